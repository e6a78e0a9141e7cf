// Plain stand-in for the app store's billing service (not rebuilt): it answers unpaid;
// only a test's own call sets it paid.
package billing;

import android.app.Activity;

public final class Billing {
    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean isPaid() {
        return paid;
    }

    public static boolean purchase(Activity activity, String productId) {
        return paid;
    }
}
