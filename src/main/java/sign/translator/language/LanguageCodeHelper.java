package sign.translator.language;

import android.content.Context;

public final class LanguageCodeHelper {
	public static String getOcrLanguageName(Context context, String code) {
		return code;
	}

	public static String getTranslationLanguageName(Context context, String code) {
		return code;
	}
}
