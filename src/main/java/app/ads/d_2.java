package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.qg0;

import l1.b_2;
import l1.f_2;

/** The load of AdLoader's inline path, run on the executor's thread. */
public class d_2 implements Runnable {
    private final Context context;
    private final b_2 format;
    private final f_2 request;
    private final c_2 callback;

    public d_2(Context context, b_2 format, f_2 request, c_2 callback) {
        this.context = context;
        this.format = format;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new qg0(context, format, request == null ? null : request.a()).b(callback);
    }
}
