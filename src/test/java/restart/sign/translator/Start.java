/*
 * Builds the launcher activity with show, prints any dialog it opened, and dismisses that dialog
 * through its button1. Once the splash has queued the next activity's intent, that activity is
 * built and printed as well. Printing walks the view tree depth-first and writes the text of each
 * visible TextView.
 */
package restart.sign.translator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, outside the normal test run: launches the app through its manifest's launcher intent,
 * with Robolectric as the host, and prints each screen that shows with the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity splash = show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		Dialog about = ShadowDialog.getLatestDialog();
		if (about != null) {
			print("About dialog", about.getWindow().getDecorView());
			about.findViewById(R.id.button1).performClick();
		}
		// Waits until the splash has queued an intent to start another activity; peeking leaves
		// the intent queued so the next line can take it.
		Poll.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
		show(shadowOf(splash).getNextStartedActivity());
	}

	private static Activity show(Intent intent) throws ClassNotFoundException {
		// setup() takes the activity through create, start and resume and makes it visible, so its
		// decor view holds the laid-out screen before it is printed.
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
		return activity;
	}

	private static void print(String screen, View view) {
		System.out.println("Screen: " + screen);
		texts(view);
	}

	private static void texts(View view) {
		// A TextView subclass such as Button is printed and not searched further; children of a
		// hidden ViewGroup are still visited, but isShown is false for them, so they print
		// nothing.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
