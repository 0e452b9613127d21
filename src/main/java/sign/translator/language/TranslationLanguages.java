package sign.translator.language;

import com.google.b.a.a_2;

import java.util.Locale;

public final class TranslationLanguages {
	/** The translation code of a language name, such as "es" for "Spanish". */
	public static String getLanguageCode(String name) {
		return a_2.valueOf(name.toUpperCase(Locale.ROOT)).code;
	}
}
