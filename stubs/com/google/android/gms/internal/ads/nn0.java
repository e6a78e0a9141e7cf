// Plain stand-in for the ad SDK's background executor (not rebuilt).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class nn0 {
    public static final ExecutorService b = Executors.newSingleThreadExecutor();
}
