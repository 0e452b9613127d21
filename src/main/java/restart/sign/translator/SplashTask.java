package restart.sign.translator;

import android.content.Intent;

/**
 * Shows the splash screen for a second, then opens the capture screen and ends the splash screen.
 */
final class SplashTask implements Runnable {
	final SplashActivity activity;

	SplashTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			// Goes on at once.
		}
		activity.startActivity(new Intent(activity, CaptureActivity.class));
		activity.finish();
	}
}
