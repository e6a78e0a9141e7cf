// Stand-in for androidx.core's permission check.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    /** 0 (PERMISSION_GRANTED) when this app holds the permission, -1 when not. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
