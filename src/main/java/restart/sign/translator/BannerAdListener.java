/*
 * Ad listener whose aB callback, after the base handling, makes the activity's banner adView
 * visible.
 */
package restart.sign.translator;

import android.view.View;

final class BannerAdListener extends com.google.android.gms.ads.a_2 {
	final CaptureActivity activity;

	BannerAdListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void aB() {
        super.aB();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
