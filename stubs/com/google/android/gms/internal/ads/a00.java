// Plain stand-in for the ad SDK's flag registry (not rebuilt).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class a00 {
    public static final p10 n9 = new p10();

    /** Readies the flags; the stand-in's flags need no loading. */
    public static void c(Context context) {
    }
}
