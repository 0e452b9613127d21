/*
 * Callback that receives an Intent; a_2 implements it and also delegates to it.
 */
package com.google.android.gms.plus;

import android.content.Intent;

public interface b {
    void b(Intent intent);
}
