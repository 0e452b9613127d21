/*
 * Handles clicks for a PlusOneButton by reading an Intent from the tag of PB.Pw. The Intent goes
 * to the listener passed to the constructor when there is one. Otherwise this object's own b
 * method starts the Intent for a result.
 */
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class a_2 implements View.OnClickListener, b {
    final PlusOneButton PB;
    private final b PA;

    public a_2(PlusOneButton plusOneButton, b listener) {
        this.PB = plusOneButton;
        this.PA = listener;
    }

    @Override
    public final void b(Intent intent) {
        Context context = this.PB.getContext();
        // Nothing happens when the button's context is not an Activity or the tag held no Intent.
        // When it runs, the request code comes from PB.Py.
        if ((context instanceof Activity) && intent != null) {
            ((Activity) context).startActivityForResult(intent, this.PB.Py);
        }
    }

    @Override
    public final void onClick(View view) {
        Intent intent = (Intent) this.PB.Pw.getTag();
        // A supplied listener fully replaces the default start-for-result behaviour.
        if (this.PA != null) {
            this.PA.b(intent);
        } else {
            b(intent);
        }
    }
}
