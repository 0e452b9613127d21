/*
 * Drawable source that ignores the requested id and always returns the platform default button
 * drawable from the context's resources. isValid always reports true.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.graphics.drawable.Drawable;

final class c implements f {
    private Context mContext;

    private c(Context context) {
        this.mContext = context;
    }

    /**
     * The byte argument is discarded; this only forwards to the private constructor.
     */
    c(Context context, byte ignored) {
        this(context);
    }

    @Override
    public final Drawable getDrawable(int i) {
        return this.mContext.getResources().getDrawable(android.R.drawable.btn_default);
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}
