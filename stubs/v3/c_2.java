// Stand-in for Material's dimension reader.
package v3;

import android.content.Context;
import android.content.res.TypedArray;

public final class c_2 {
    /** The dimension at index in pixels, else def. */
    public static int c(Context context, TypedArray a, int index, int def) {
        return a.getDimensionPixelSize(index, def);
    }
}
