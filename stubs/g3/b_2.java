// Stand-in for the Material attribute ids the theme code reads; they point at the app's res/values/attrs.xml.
package g3;

import com.veltavo.fastmetalgolddetector.R;

public final class b_2 {
    /** Boolean: take the line height from the text appearance (unset = true). */
    public static final int T = R.attr.textAppearanceLineHeightEnabled;
    /** The app-level theme, read after android:theme. */
    public static final int V = R.attr.theme;
    /** The theme-overlay style. */
    public static final int w = R.attr.themeOverlay;
}
