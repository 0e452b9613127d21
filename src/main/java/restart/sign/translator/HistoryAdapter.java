/*
 * Binds history entries to the platform two-line list row and writes "word (language)" into each
 * of its two text views.
 */
package restart.sign.translator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import sign.translator.util.HistoryEntry;

/**
 * A row for each history entry: the source word with its language over the target word with its.
 */
final class HistoryAdapter extends ArrayAdapter {
	HistoryAdapter(Context context, List entries) {
		// text1 is passed so the base getView can bind a TextView; that default text is
		// overwritten below.
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, entries);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		// The list is raw, so every item must be a HistoryEntry or this cast throws.
		HistoryEntry entry = (HistoryEntry) getItem(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(entry.sourceWord + " (" + entry.sourceLanguage + ")");
		((TextView) row.findViewById(android.R.id.text2)).setText(entry.targetWord + " (" + entry.targetLanguage + ")");
		return row;
	}
}
