// Plain stand-in for the ad SDK's ad request (not rebuilt): its keywords.
package com.google.android.gms.ads;

public final class AdRequest {
    private final String keywords;

    public AdRequest(String keywords) {
        this.keywords = keywords;
    }

    /** The request's parameters, as the ad server takes them. */
    public String a() {
        return "keywords=" + keywords;
    }
}
