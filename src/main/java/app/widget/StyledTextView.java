/*
 * TextView that is built on a context wrapped with the Material theme overlay and then applies a
 * line height taken from its text appearance. At construction, applyDefaultTextAppearance checks a
 * theme flag and skips the step if the view's own attributes already give a line height. Otherwise
 * it reads the line height from the textAppearance style. setTextAppearance repeats the
 * line-height step whenever the appearance changes. getFirstAttrValue is the shared reader, and it
 * tries the platform attribute before the Material one.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme.ThemeUtils;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

public class StyledTextView extends AppCompatTextView {
  public StyledTextView(Context context, AttributeSet attrs) {
    // Uses the platform textViewStyle as the default style, so TextView styling set in the theme
    // applies.
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public StyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    // The overlay is applied inside the super argument because no statement may run before super;
    // later getContext() calls return the wrapped context.
    super(ThemeUtils.wrapWithThemeOverlay(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
    applyDefaultTextAppearance(attrs, defStyleAttr, 0);
  }

  private void applyTextAppearance(Resources.Theme theme, int resId) {
    TypedArray a = theme.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
    int lineHeight =
        getFirstAttrValue(
            getContext(),
            a,
            R.styleable.MaterialTextAppearance_android_lineHeight,
            R.styleable.MaterialTextAppearance_lineHeight);
    a.recycle();
    // A negative value means neither attribute was set, so the current line height is left
    // unchanged.
    if (lineHeight >= 0) {
      setLineHeight(lineHeight);
    }
  }

  private static boolean shouldApplyTextAppearance(Context context) {
    // Defaults to true when the theme does not define the flag.
    return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
  }

  private static int getTextAppearanceResId(
      Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
    // -1 marks a missing textAppearance, and the caller tests for that value.
    int resId = a.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
    a.recycle();
    return resId;
  }

  private void applyDefaultTextAppearance(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    Context context = getContext();
    if (!shouldApplyTextAppearance(context)) {
      return;
    }

    Resources.Theme theme = context.getTheme();
    // A line height given directly on the view or its style takes precedence, so the appearance's
    // value is not applied over it.
    if (hasLineHeightOverride(context, theme, attrs, defStyleAttr, defStyleRes)) {
      return;
    }

    int resId = getTextAppearanceResId(theme, attrs, defStyleAttr, defStyleRes);
    if (resId != -1) {
      applyTextAppearance(theme, resId);
    }
  }

  /**
   * @return the first non-negative value read for the given attributes, or -1 if there is none
   */
  private static int getFirstAttrValue(
      Context context, TypedArray a, int... attributeResourceIds) {
    int value = -1;
    // Stops at the first attribute that yields a non-negative size; for example, if
    // android:lineHeight gives 24px, the Material lineHeight is never read.
    for (int i = 0; i < attributeResourceIds.length && value < 0; i++) {
      int id = attributeResourceIds[i];
      value = MaterialResources.getDimensionPixelSize(context, a, id, -1);
    }

    return value;
  }

  private static boolean hasLineHeightOverride(
      Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
    int value =
        getFirstAttrValue(
            context,
            a,
            R.styleable.MaterialTextView_android_lineHeight,
            R.styleable.MaterialTextView_lineHeight);
    a.recycle();
    return value != -1;
  }

  @Override
  public void setTextAppearance(Context context, int resId) {
    // After the platform applies the appearance, the line height from the same style is set here,
    // gated by the same theme flag. Unlike at construction, there is no check for a view-level
    // override.
    super.setTextAppearance(context, resId);
    if (shouldApplyTextAppearance(context)) {
      applyTextAppearance(context.getTheme(), resId);
    }
  }
}
