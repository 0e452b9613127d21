/*
 * Checks both launch paths. With no "checker" preference, the About dialog blocks the way until
 * its button is pressed. With it set, the capture screen opens directly. In both cases the splash
 * finishes after SplashTask's delay.
 */
package restart.sign.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Test
	public void firstLaunchShowsAboutDialogWhoseButtonGoesOn() throws Exception {
		SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog is not cancelable, so only its button can move past it.
		assertFalse(shadowOf(dialog).isCancelable());
		assertNull(shadowOf(activity).peekNextStartedActivity());

		// The button stores checker 1, dismisses the dialog and starts SplashTask on a new thread.
		dialog.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, activity.preferences.getInt("checker", 0));
		// SplashTask sleeps a second off the main thread before starting the capture screen, so
		// the test polls until the splash is finishing.
		Poll.until(activity::isFinishing);
		assertEquals(CaptureActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void laterLaunchOpensCaptureScreen() throws Exception {
		// Setting checker to 1 beforehand is what skips the dialog.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("checker", 1).commit();
		SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertNull(ShadowDialog.getLatestDialog());
		Poll.until(activity::isFinishing);
		assertEquals(CaptureActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
