// Plain stand-in for the ad SDK's flags (not rebuilt): a flag, off unless a test switches it on.
package com.google.android.gms.internal.ads;

public final class p10 {
    public static final p10 k = new p10();

    public volatile boolean on;

    public Object e() {
        return on;
    }
}
