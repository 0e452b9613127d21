package restart.sign.translator;

import android.content.SharedPreferences;

/**
 * Stores the OCR engine's character lists for a language.
 */
public final class OcrSettings {
	static final String WHITELIST = "preference_character_whitelist";
	static final String BLACKLIST = "preference_character_blacklist";

	/** Digits, and the language's alphabet with its accented letters. */
	public static void applyLanguage(SharedPreferences prefs, String code) {
		String accented = code.equals("spa") ? "ÁÉÍÓÚÜÑáéíóúüñ"
				: code.equals("fra") ? "ÀÂÆÇÈÉÊËÎÏÔŒÙÛÜŸàâæçèéêëîïôœùûüÿ"
				: code.equals("deu") ? "ÄÖÜäöüß" : "";
		prefs.edit().putString(WHITELIST, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" + accented)
				.commit();
	}

	/** The signs that no language's words hold. */
	public static void applyLanguageDefaults(SharedPreferences prefs, String code) {
		prefs.edit().putString(BLACKLIST, "!@#$%^&*_+=[]{}|\\;:\"<>/?~`").commit();
	}
}
