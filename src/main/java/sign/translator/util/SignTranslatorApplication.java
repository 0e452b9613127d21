/*
 * Creates one Google Analytics Tracker per TrackerType on first request and caches it in a map, so
 * later calls return that same instance. getTracker is synchronized, so two threads asking for a
 * new type at once cannot build two trackers for it.
 */
package sign.translator.util;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

import restart.sign.translator.R;

public class SignTranslatorApplication extends Application {
    public static int launchCount = 0;
    //der Tracker
    HashMap trackers = new HashMap();

    //versucht den Tracker-Wert für AnalyticsTrackers auszuwerten
    public final synchronized Tracker getTracker(TrackerType type) {
        if (!trackers.containsKey(type)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;

            // App and ecommerce trackers are built from XML configuration and the global one from
            // a property ID string; any other type falls through to the ecommerce configuration.
            if (type == TrackerType.APP_TRACKER) {
                t = analytics.newTracker(R.xml.app_tracker);
            } else if (type == TrackerType.GLOBAL_TRACKER) {
                t = analytics.newTracker("UA-00000000-0");
            } else {
                t = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            trackers.put(type, t);
        }
        return (Tracker) trackers.get(type);
    }
}
