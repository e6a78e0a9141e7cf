// Plain stand-in for the ad SDK's flag store (not rebuilt).
package t1;

import com.google.android.gms.internal.ads.p10;

public final class y_2 {
    private static final y_2 INSTANCE = new y_2();

    public static y_2 c() {
        return INSTANCE;
    }

    public Object b(p10 flag) {
        return flag.e();
    }
}
