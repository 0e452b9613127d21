/*
 * Checks the history screen's rows, long-press deletion and clearing against a real history store.
 * It also checks the settings screen's summaries, its rewrite of a three-letter target code, and
 * the character lists it stores when the OCR language changes.
 */
package restart.sign.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sign.translator.util.HistoryDatabaseHelper;
import sign.translator.util.HistoryEntry;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndSettingsTest {
	@Test
	public void historyListsEntriesLongPressRemovesWordAndMenuClears() {
		HistoryDatabaseHelper store = new HistoryDatabaseHelper(RuntimeEnvironment.getApplication());
		// Two of the three entries share the source word EXIT, so a long press on one must remove
		// both.
		store.insertEntry(new HistoryEntry("EXIT", "English", "SALIDA", "Spanish"));
		store.insertEntry(new HistoryEntry("PUSH", "English", "DRÜCKEN", "German"));
		store.insertEntry(new HistoryEntry("EXIT", "English", "SORTIE", "French"));
		HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
		ListView list = activity.listView;
		// The checks expect the rows in insertion order.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("PUSH (English)", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
		assertEquals("DRÜCKEN (German)", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

		// Position 2 is the French EXIT entry; after the press, only PUSH must remain.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(2, null, list), 2, 2);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("PUSH", ((HistoryEntry) list.getItemAtPosition(0)).sourceWord);

		// Menu item 0 must empty both the list and the store.
		shadowOf(activity).clickMenuItem(0);
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(store.getAllEntries().isEmpty());
	}

	@Test
	public void settingsShowNamesNormalizeTargetAndApplyOcrLanguage() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// A three-letter code is stored before the screen opens; the screen must show German and
		// rewrite the value to "de".
		prefs.edit().putString("targetLanguageCodeTranslationPref", "deu").commit();
		PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		ListPreference source = (ListPreference) activity.findPreference("sourceLanguageCodeOcrPref");
		ListPreference target = (ListPreference) activity.findPreference("targetLanguageCodeTranslationPref");
		assertEquals("English", source.getSummary());
		assertEquals("German", target.getSummary());
		assertEquals("de", target.getValue());
		assertEquals("de", prefs.getString("targetLanguageCodeTranslationPref", null));

		// Picking French must fill the whitelist with digits, Latin letters and French accents
		// such as ç but not the Spanish ñ, and store a blacklist holding @.
		source.setValue("fra");
		assertEquals("French", source.getSummary());
		String whitelist = prefs.getString(OcrSettings.WHITELIST, "");
		assertTrue(whitelist.contains("7") && whitelist.contains("q") && whitelist.contains("ç"));
		assertFalse(whitelist.contains("ñ"));
		assertTrue(prefs.getString(OcrSettings.BLACKLIST, "").contains("@"));
	}
}
