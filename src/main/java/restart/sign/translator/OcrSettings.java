package restart.sign.translator;

import android.content.SharedPreferences;

public final class OcrSettings {
	static final String WHITELIST = "preference_character_whitelist";
	static final String BLACKLIST = "preference_character_blacklist";

	public static void applyLanguage(SharedPreferences prefs, String code) {
	}

	public static void applyLanguageDefaults(SharedPreferences prefs, String code) {
	}
}
