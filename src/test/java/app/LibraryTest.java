/*
 * Robolectric tests of four library pieces through their public calls: the multiple-permissions
 * contract, the theme-overlay wrapper, StyledTextView's line height and AdLoader's two load paths.
 * The ad test drives shared static state, namely the flags p10.k and a00.n9 and the single-thread
 * executor nn0.b, and sets the flags back off at its end.
 */
package app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import app.ads.AdLoader;
import app.contract.RequestMultiplePermissions;
import app.theme.ThemeUtils;
import app.widget.StyledTextView;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.a00;
import com.google.android.gms.internal.ads.nn0;
import com.google.android.gms.internal.ads.p10;
import com.veltavo.fastmetalgolddetector.MainActivity;
import com.veltavo.fastmetalgolddetector.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private static final String A = "android.permission.CAMERA";
    private static final String B = "android.permission.VIBRATE";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the expected colorBackground values of the dark and light Material overlays; wrap
     * also uses them as tags to pick the overlay.
     */
    private static final int DARK = 0xff303030;
    private static final int LIGHT = 0xfffafafa;
    private final RequestMultiplePermissions permissions = new RequestMultiplePermissions();

    @Test
    public void permissionsRequestAndAnswersWithoutLaunch() {
        // A is asked twice. The intent keeps the array as given, while the answers below hold each
        // name once.
        String[] asked = {A, B, A};
        assertArrayEquals(asked, permissions.createIntent(app, asked).getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"));
        // An empty request is answered at once with an empty map, leaving nothing to launch.
        assertTrue(permissions.getSynchronousResult(app, new String[0]).getValue().isEmpty());
        shadowOf(app).grantPermissions(A);
        // With only A granted, the contract gives null, meaning the intent must be launched.
        assertNull(permissions.getSynchronousResult(app, asked));
        shadowOf(app).grantPermissions(B);
        Map<String, Boolean> answer = permissions.getSynchronousResult(app, asked).getValue();
        // Keys come in first-asked order, A then B, with the repeated A collapsed into one.
        assertEquals(List.of(A, B), new ArrayList<>(answer.keySet()));
        assertEquals(List.of(true, true), new ArrayList<>(answer.values()));
    }

    @Test
    public void permissionsResultParsing() {
        // The intent carries names but no grant results yet, so even result code -1 (RESULT_OK)
        // parses to an empty map.
        Intent result = RequestMultiplePermissions.companion.createIntent(new String[] {A, B});
        assertTrue(permissions.parseResult(-1, result).isEmpty());
        // Grant results pair with names by position: 0 (PERMISSION_GRANTED) gives true and -1
        // gives false.
        result.putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        assertEquals(Map.of(A, true, B, false), permissions.parseResult(-1, result));
        // Result code 0 (RESULT_CANCELED) or a null intent yields an empty map whatever the extras
        // hold.
        assertTrue(permissions.parseResult(0, result).isEmpty());
        assertTrue(permissions.parseResult(-1, null).isEmpty());
    }

    /** Wraps with the attributes set to the overlay whose background is given after each. */
    private Context wrap(Context context, int... attributes) {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet();
        // Attributes come in pairs of attribute id and colour, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last pair.
        for (int i = 0; i < attributes.length; i += 2) {
            // Only DARK picks the dark overlay; any other colour picks the light one.
            attrs.addAttribute(attributes[i], attributes[i + 1] == DARK ? "@android:style/ThemeOverlay.Material.Dark"
                    : "@android:style/ThemeOverlay.Material.Light");
        }
        return ThemeUtils.wrapWithThemeOverlay(context, attrs.build(), 0, 0);
    }

    private static int background(Context context) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed, so data holds the colour itself.
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    @Test
    public void themeOverlayWrapsOnceWithThemeOnTop() {
        Context wrapped = wrap(app, R.attr.materialThemeOverlay, DARK);
        // The wrapper records the overlay's style id, which shows which overlay was applied.
        assertEquals(android.R.style.ThemeOverlay_Material_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertEquals(DARK, background(wrapped));
        // Wrapping an already wrapped context with the same overlay returns that context rather
        // than wrapping twice.
        assertSame(wrapped, wrap(wrapped, R.attr.materialThemeOverlay, DARK));
        // A theme attribute overrides materialThemeOverlay, so LIGHT wins over DARK.
        assertEquals(LIGHT, background(wrap(app, R.attr.materialThemeOverlay, DARK, R.attr.theme, LIGHT)));
        // When both are present, android:theme (LIGHT) wins over the app's own theme attribute
        // (DARK).
        assertEquals(LIGHT, background(wrap(app, R.attr.materialThemeOverlay, DARK, android.R.attr.theme, LIGHT, R.attr.theme, DARK)));
        // With no attributes, the context comes back as is.
        assertSame(app, wrap(app));
    }

    @Test
    public void styledTextViewTakesAppearanceLineHeightUnlessViewSetsOne() {
        MainActivity detector = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is 28sp converted to pixels for the current display metrics and rounded; at density
        // 1 and font scale 1 it is 28.
        int appearance = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, app.getResources().getDisplayMetrics()));
        // smBtn has no line height of its own in the layout, so its value must come from its text
        // appearance.
        assertEquals(appearance, ((StyledTextView) detector.findViewById(R.id.smBtn)).getLineHeight());

        AttributeSet own = Robolectric.buildAttributeSet().addAttribute(android.R.attr.textAppearance, "@style/Label")
                .addAttribute(android.R.attr.lineHeight, "40px").build();
        // A lineHeight set on the view itself, here 40px, beats the one from the appearance.
        assertEquals(40, new StyledTextView(detector, own).getLineHeight());
        StyledTextView runtime = new StyledTextView(detector, null);
        // A text appearance applied after construction still brings its line height when the view
        // set none.
        runtime.setTextAppearance(R.style.Label);
        assertEquals(appearance, runtime.getLineHeight());
    }

    @Test
    public void adLoaderAnswersInlineOrThroughExecutor() throws Exception {
        List<String> answers = new ArrayList<>();
        // A null request gives a query without the request part, as the last two expected answers
        // show.
        Runnable load = () -> AdLoader.load(app, AdFormat.NATIVE, null, ad -> answers.add(ad.getResponseInfo()));
        AdLoader.load(app, AdFormat.NATIVE, new AdRequest("gold"), ad -> answers.add(ad.getResponseInfo()));
        load.run();
        // With zero permits, the task queued next blocks the executor's single thread until the
        // release further down.
        Semaphore executorFree = new Semaphore(0);
        nn0.b.execute(executorFree::acquireUninterruptibly);
        p10.k.on = true;
        load.run();
        // Callbacks are posted to the main looper, so nothing lands in answers until the looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        String query = "format=native&app=" + app.getPackageName();
        // Answers arrive in call order, and only the first carries the gold keywords.
        assertEquals(List.of(query + "&request=keywords=gold", query, query), answers);

        // With n9 also on, the load waits behind the blocked executor, so no answer arrives yet.
        a00.n9.on = true;
        load.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, answers.size());
        executorFree.release();
        // get waits for this no-op task. On a single thread it runs only after the freed task and
        // the queued load have finished.
        nn0.b.submit(() -> { }).get();
        // The flags are static, so switching them off keeps other tests from seeing them on.
        p10.k.on = a00.n9.on = false;
        // The executor's load posted its callback to the main looper, and idling delivers the
        // fourth answer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, answers.size());
    }
}
