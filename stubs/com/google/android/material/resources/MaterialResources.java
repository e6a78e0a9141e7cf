// Stand-in for Material's dimension reader.
package com.google.android.material.resources;

import android.content.Context;
import android.content.res.TypedArray;

public final class MaterialResources {
    /** The dimension at index in pixels, else def. */
    public static int getDimensionPixelSize(Context context, TypedArray a, int index, int def) {
        return a.getDimensionPixelSize(index, def);
    }
}
