/*
 * Builds a themed Context for a view from the materialThemeOverlay style attribute and can layer
 * the view's own theme attribute on top. wrapWithThemeOverlay reads the overlay id first. Only
 * when it creates a wrapper does it read the theme id from the original context and apply it to
 * that wrapper.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeUtils {
  /**
   * Index 0 is the platform theme attribute and index 1 the Material one; readThemeOverlayId
   * depends on this order.
   */
  private static final int[] THEME_ATTRS = new int[] {
          android.R.attr.theme,
          R.attr.theme
  };
  private static final int[] STYLE_ATTRS = new int[] {
          R.attr.materialThemeOverlay
  };

  private static int readThemeOverlayId(Context context, AttributeSet attrs) {
    TypedArray themeA = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    int theme = themeA.getResourceId(0, 0);
    int materialTheme = themeA.getResourceId(1, 0);
    themeA.recycle();

    // The platform theme wins when it is set; 0 from both means there is no theme.
    return theme == 0 ? materialTheme : theme;
  }

  private static int readStyleOverlayId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // Unlike the theme read, this one uses the default style attribute and resource, so the
    // overlay can come from a style.
    TypedArray styleA = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
    int style = styleA.getResourceId(0, 0);
    styleA.recycle();

    return style;
  }

  /**
   * Wraps the context with the overlay style from the attributes, unless it is already wrapped with it.
   */
  public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    int styleId = readStyleOverlayId(context, attrs, defStyleAttr, defStyleRes);
    // Comparing theme resource ids stops repeated calls from stacking the same overlay: a context
    // already wrapped with this id is returned as is.
    boolean alreadyWrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper)context).getThemeResId() == styleId;

    if (styleId != 0 && !alreadyWrapped) {
      Context themedContext = new ContextThemeWrapper(context, styleId);
      int themeId = readThemeOverlayId(context, attrs);
      if (themeId != 0) {
        // force is true, so the view's theme replaces values the overlay set for the same
        // attributes.
        themedContext.getTheme().applyStyle(themeId, true);
      }
      return themedContext;
    } else {
      return context;
    }
  }
}
