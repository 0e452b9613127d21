// Stand-in for Google Play Services ads: the full-screen ad. It loads a blank ad at once and shows
// it as a plain dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;

public final class InterstitialAd {
    private final Context context;
    private a_2 listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.aB();
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.setTitle("Ad");
        dialog.show();
    }
}
