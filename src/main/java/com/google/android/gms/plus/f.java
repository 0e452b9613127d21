package com.google.android.gms.plus;

import android.graphics.drawable.Drawable;

/**
 * Gives the drawables that the +1 button shows.
 */
interface f {
    Drawable getDrawable(int i);

    boolean isValid();
}
