/*
 * Lists saved history entries from HistoryDatabaseHelper and lets the user clear them. The list
 * adapter is rebuilt from getAllEntries in onCreate, onResume and after clearing, so the list
 * shows the database's current contents each time. Long presses on entries go to
 * HistoryLongClickListener.
 */
package restart.sign.translator;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import sign.translator.util.HistoryDatabaseHelper;

public class HistoryActivity extends Activity {
	HistoryDatabaseHelper historyStore;
	ListView listView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
		historyStore = new HistoryDatabaseHelper(getApplicationContext());
		listView = findViewById(R.id.listViewHistory);
		listView.setAdapter(new HistoryAdapter(this, historyStore.getAllEntries()));
		listView.setOnItemLongClickListener(new HistoryLongClickListener(this));
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("Clear history");
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The selected item is not checked, so selecting any menu item clears the whole history.
		historyStore.clearHistory();
		listView.setAdapter(new HistoryAdapter(this, historyStore.getAllEntries()));
		return true;
	}
	@Override
	protected void onResume() {
		super.onResume();
		listView.setAdapter(new HistoryAdapter(this, historyStore.getAllEntries()));
	}
}
