/*
 * Settings screen, loaded from R.xml.preferences, for the OCR source language and the translation
 * target language. onCreate rewrites the stored target code through a name lookup. onResume fills
 * both summaries with readable language names and registers for preference changes, and onPause
 * unregisters. When the source language changes, OcrSettings applies that language and its
 * defaults to the shared preferences.
 */
package restart.sign.translator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import sign.translator.language.LanguageCodeHelper;
import sign.translator.language.TranslationLanguages;

public class PreferencesActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
  /**
   * This field is static and assigned in onCreate, which onResume relies on having run. Missing
   * keys fall back to "eng" for the source and "es" for the target.
   */
  private static SharedPreferences preferences;
  private ListPreference sourceLanguagePref;
  private ListPreference targetLanguagePref;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.preferences);
    preferences = PreferenceManager.getDefaultSharedPreferences(this);
    sourceLanguagePref = (ListPreference) getPreferenceScreen()
        .findPreference("sourceLanguageCodeOcrPref");
    targetLanguagePref = (ListPreference) getPreferenceScreen()
        .findPreference("targetLanguageCodeTranslationPref");
    // The stored code is turned into a language name, and the name back into a code with
    // TranslationLanguages. A stored code is thus replaced by whatever code that lookup gives for
    // its name; with nothing stored, "es" goes through the same round trip.
    String targetLanguageISO6393 = preferences
        .getString("targetLanguageCodeTranslationPref", "es");
    String targetLanguage = LanguageCodeHelper.getTranslationLanguageName(getBaseContext(), targetLanguageISO6393);
    // The entry arrays are replaced before setValue, so the chosen code is matched against this
    // target list when the dialog opens.
    targetLanguagePref.setEntries(R.array.translationtargetlanguagenames_google);
    targetLanguagePref.setEntryValues(R.array.translationtargetiso6391_google);
    String googleCode = TranslationLanguages.getLanguageCode(targetLanguage);
    String googleLang = LanguageCodeHelper.getTranslationLanguageName(getBaseContext(), googleCode);
    targetLanguagePref.setValue(googleCode);
    // This write happens before the change listener is registered in onResume, so it does not
    // trigger onSharedPreferenceChanged.
    preferences.edit().putString("targetLanguageCodeTranslationPref", googleCode).commit();
    targetLanguagePref.setSummary(googleLang);
  }

  @Override
  protected void onPause() {
    super.onPause();
    getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void onResume() {
    super.onResume();
    String sourceLanguage = LanguageCodeHelper.getOcrLanguageName(getBaseContext(), preferences.getString("sourceLanguageCodeOcrPref", "eng"));
    sourceLanguagePref.setSummary(sourceLanguage);
    String targetLanguage = LanguageCodeHelper.getTranslationLanguageName(getBaseContext(), preferences.getString("targetLanguageCodeTranslationPref", "es"));
    targetLanguagePref.setSummary(targetLanguage);
    // Registration is paired with the unregister in onPause, so no change callbacks reach this
    // screen while it is paused.
    getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Only a source-language change updates OCR settings; a target change just refreshes its
    // summary.
    if (key.equals("sourceLanguageCodeOcrPref")) {
      String sourceLanguage = LanguageCodeHelper.getOcrLanguageName(getBaseContext(), sharedPreferences.getString(key, "eng"));
      sourceLanguagePref.setSummary(sourceLanguage);
      OcrSettings.applyLanguage(sharedPreferences, sourceLanguagePref.getValue());
      OcrSettings.applyLanguageDefaults(sharedPreferences, sourceLanguagePref.getValue());
    } else if (key.equals("targetLanguageCodeTranslationPref")) {
      String targetLanguage = LanguageCodeHelper.getTranslationLanguageName(getBaseContext(), sharedPreferences.getString(key, "es"));
      targetLanguagePref.setSummary(targetLanguage);
    }
  }
}
