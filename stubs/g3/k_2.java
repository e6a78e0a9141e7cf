// Stand-in for the Material styleables StyledTextView reads; they come from the app's res/values/attrs.xml.
package g3;

import com.veltavo.fastmetalgolddetector.R;

public final class k_2 {
    public static final int[] q3 = R.styleable.TextAppearanceLineHeight;
    public static final int s3 = R.styleable.TextAppearanceLineHeight_android_lineHeight;
    public static final int t3 = R.styleable.TextAppearanceLineHeight_lineHeight;
    public static final int[] u3 = R.styleable.StyledTextView;
    public static final int v3 = R.styleable.StyledTextView_android_textAppearance;
    public static final int w3 = R.styleable.StyledTextView_android_lineHeight;
    public static final int x3 = R.styleable.StyledTextView_lineHeight;
}
