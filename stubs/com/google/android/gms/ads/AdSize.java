// Stand-in for the Google Mobile Ads SDK's AdSize: only the banner size the project asks for.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * No dimensions, unlike the SDK's 320x50 banner.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
