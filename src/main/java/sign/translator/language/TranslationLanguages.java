package sign.translator.language;

public final class TranslationLanguages {
	public static String getLanguageCode(String name) {
		return name;
	}
}
