/*
 * On a long press, deletes the store's entries that share the pressed row's source word, then
 * refreshes the list.
 */
package restart.sign.translator;

import android.view.View;
import android.widget.AdapterView;

import sign.translator.util.HistoryEntry;

/**
 * A long press on a row removes every entry with its source word.
 */
final class HistoryLongClickListener implements AdapterView.OnItemLongClickListener {
	final HistoryActivity activity;

	HistoryLongClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		activity.historyStore.deleteBySourceWord(((HistoryEntry) parent.getItemAtPosition(position)).sourceWord);
		// A new adapter over a fresh read from the store is what makes the deleted rows disappear.
		activity.listView.setAdapter(new HistoryAdapter(activity, activity.historyStore.getAllEntries()));
		return true;
	}
}
