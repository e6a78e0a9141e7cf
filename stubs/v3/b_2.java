// Stand-in for Material's theme attribute reader.
package v3;

import android.content.Context;
import android.util.TypedValue;

public final class b_2 {
    /** The attribute's boolean in the context's theme, else def. */
    public static boolean b(Context context, int attr, boolean def) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return def;
    }
}
