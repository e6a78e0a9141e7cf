/*
 * Starts an ad load for a context, format and request that reports to an AdLoadCallback, and wraps
 * a j3_2 whose a() result is returned as response info. The static load either queues an
 * AdLoadTask on nn0.b or passes the request straight to a new qg0, depending on two boolean
 * checks.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.a00;
import com.google.android.gms.internal.ads.nn0;
import com.google.android.gms.internal.ads.p10;
import com.google.android.gms.internal.ads.qg0;

import t1.j3_2;
import t1.y_2;

public class AdLoader {

    private final j3_2 delegate;

    public AdLoader(j3_2 delegate) {
        this.delegate = delegate;
    }

    public static void load(final Context context, final AdFormat format, AdRequest request, final AdLoadCallback callback) {
        a00.c(context);
        // Both flags must read true for the task to be queued; the return after queueing keeps the
        // direct qg0 path from also running.
        if (((Boolean) p10.k.e()).booleanValue()) {
            if (((Boolean) y_2.c().b(a00.n9)).booleanValue()) {
                nn0.b.execute(new AdLoadTask(context, format, request, callback));
                return;
            }
        }
        // A null request passes null to qg0 instead of calling a() on it.
        new qg0(context, format, request == null ? null : request.a()).b(callback);
    }

    public String getResponseInfo() {
        return this.delegate.a();
    }
}
