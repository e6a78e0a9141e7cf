/*
 * Runnable that loads one ad for the held format and request and hands it to the callback.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.qg0;

/** The load of AdLoader's inline path, run on the executor's thread. */
public class AdLoadTask implements Runnable {
    private final Context context;
    private final AdFormat format;
    private final AdRequest request;
    private final AdLoadCallback callback;

    public AdLoadTask(Context context, AdFormat format, AdRequest request, AdLoadCallback callback) {
        this.context = context;
        this.format = format;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null request gives a query with no request part. b posts the callback to the main
        // looper, so the callback runs on the main thread whichever thread calls run.
        new qg0(context, format, request == null ? null : request.a()).b(callback);
    }
}
