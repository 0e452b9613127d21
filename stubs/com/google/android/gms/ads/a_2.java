// Stand-in for Google Play Services ads, which no registry here serves: the ad listener base class.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** Called when an ad has loaded. */
    public void aB() {
    }
}
