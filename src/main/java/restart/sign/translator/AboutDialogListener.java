package restart.sign.translator;

import android.app.Dialog;
import android.view.View;

/**
 * The About dialog's button: remembers that the dialog was seen, closes it and goes on to the
 * capture screen.
 */
final class AboutDialogListener implements View.OnClickListener {
	final SplashActivity activity;
	final Dialog dialog;

	AboutDialogListener(SplashActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		activity.preferences.edit().putInt("checker", 1).commit();
		dialog.dismiss();
		new Thread(new SplashTask(activity)).start();
	}
}
