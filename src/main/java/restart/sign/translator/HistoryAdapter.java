package restart.sign.translator;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

final class HistoryAdapter extends ArrayAdapter {
	HistoryAdapter(Context context, List entries) {
		super(context, android.R.layout.simple_list_item_1, entries);
	}
}
