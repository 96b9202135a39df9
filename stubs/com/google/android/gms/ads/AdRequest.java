// Stand-in for the Google Mobile Ads SDK's AdRequest: the request a banner is asked to load.
// The ad service itself is not rebuilt, so test devices change nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            // Holds no builder settings, unlike the SDK's request.
            return new AdRequest();
        }
    }
}
