// Plain stand-in for the ad SDK's ad formats (not rebuilt).
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, NATIVE
}
