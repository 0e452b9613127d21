package restart.sign.translator;

import android.content.SharedPreferences;

public final class OcrSettings {
	public static void applyLanguage(SharedPreferences prefs, String code) {
	}

	public static void applyLanguageDefaults(SharedPreferences prefs, String code) {
	}
}
