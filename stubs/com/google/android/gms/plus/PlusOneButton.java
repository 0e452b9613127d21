// Stand-in for the Google+ sign-in service's +1 button: Pw is the view whose tag holds the intent
// to launch, Py the request code to launch it with.
package com.google.android.gms.plus;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PlusOneButton extends FrameLayout {
    final View Pw;
    final int Py;

    public PlusOneButton(Context context, int requestCode) {
        super(context);
        Pw = new View(context);
        Py = requestCode;
        addView(Pw);
    }
}
