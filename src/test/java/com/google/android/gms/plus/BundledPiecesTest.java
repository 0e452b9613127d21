/*
 * Checks two bundled library pieces: the +1 button's click handling and the application's tracker
 * cache.
 */
package com.google.android.gms.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import sign.translator.util.SignTranslatorApplication;
import sign.translator.util.TrackerType;

@RunWith(RobolectricTestRunner.class)
public class BundledPiecesTest {
	@Test
	public void plusOneClickHandsIntentToListenerElseStartsItForResult() {
		// A fully set-up activity gives the button a context whose started activities the shadow
		// records.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PlusOneButton button = new PlusOneButton(activity, 7);
		Intent intent = new Intent("plus.one");
		button.Pw.setTag(intent);
		Intent[] handed = new Intent[1];
		// With a listener, the intent tagged on the button's view is handed to it and no activity
		// starts.
		new a_2(button, given -> handed[0] = given).onClick(button);
		assertSame(intent, handed[0]);
		assertNull(shadowOf(activity).getNextStartedActivity());

		// With a null listener, the same intent is started for result under the request code 7
		// that was given to the button.
		new a_2(button, null).onClick(button);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertSame(intent, started.intent);
		assertEquals(7, started.requestCode);
		assertNotNull(new c(activity, (byte) 0).getDrawable(12345));
	}

	@Test
	public void getTrackerKeepsOneTrackerForEachType() {
		SignTranslatorApplication application = (SignTranslatorApplication) RuntimeEnvironment.getApplication();
		// Repeated requests for one type must return the same Tracker, and each other type must
		// get a different one.
		Tracker tracker = application.getTracker(TrackerType.APP_TRACKER);
		assertSame(tracker, application.getTracker(TrackerType.APP_TRACKER));
		assertNotSame(tracker, application.getTracker(TrackerType.ECOMMERCE_TRACKER));
		assertNotSame(tracker, application.getTracker(TrackerType.GLOBAL_TRACKER));
	}
}
