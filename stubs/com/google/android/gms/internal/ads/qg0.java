// Plain stand-in for the ad server (not rebuilt): answers with a query made from the format,
// the request and the app's package, on the main thread.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdLoader;
import app.ads.AdLoadCallback;

import com.google.android.gms.ads.AdFormat;

import java.util.Locale;

import t1.j3_2;

public final class qg0 {
    private final String query;

    public qg0(Context context, AdFormat format, String request) {
        query = "format=" + format.name().toLowerCase(Locale.ROOT) + "&app=" + context.getPackageName()
                + (request == null ? "" : "&request=" + request);
    }

    public void b(AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AdLoader(new j3_2(query))));
    }
}
