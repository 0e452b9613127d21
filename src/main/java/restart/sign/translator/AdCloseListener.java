/*
 * Ad listener whose aB callback, after the base handling, shows the activity's interstitial ad and
 * then leaves through onBackPressed.
 */
package restart.sign.translator;

final class AdCloseListener extends com.google.android.gms.ads.a_2 {
	final CaptureActivity activity;

	AdCloseListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void aB() {
        super.aB();
        // The interstitial is shown before onBackPressed, so it is requested while the activity is
        // still in front.
        activity.interstitialAd.show();
	    activity.onBackPressed();
    }
}
