/*
 * Robolectric tests of Splash_Activity covering the banner, the buttons, the interstitial on
 * start, the paid flag and the exit dialog. launch idles the main looper after setup because ad
 * callbacks are posted there. text follows first children down to a TextView to read what an ad
 * container shows.
 */
package com.veltavo.fastmetalgolddetector;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import billing.Billing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static Splash_Activity launch() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static String text(Object view) {
        // A view that is neither a TextView nor a ViewGroup throws ClassCastException, and an
        // empty group ends in NullPointerException.
        return view instanceof TextView ? ((TextView) view).getText().toString() : text(((ViewGroup) view).getChildAt(0));
    }

    @Test
    public void startShowsBannerAndButtons() {
        Splash_Activity splash = launch();
        // The banner's text holds the ad query, so it names the banner format.
        assertTrue(text(splash.findViewById(R.id.fbbanner)).contains("format=banner"));
        assertEquals("Remove ads", text(splash.findViewById(R.id.inapp)));
        assertEquals("Start detector", text(splash.findViewById(R.id.next)));
    }

    @Test
    public void nextOpensDetectorAndInterstitialBackReturns() {
        Splash_Activity splash = launch();
        splash.findViewById(R.id.next).performClick();
        // Idling lets the posted interstitial callback show its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).contains("format=interstitial"));
        // The detector is built from the intent the splash started, as the system would build it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity detector = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Back finishes only the detector, so the splash is still there to return to.
        detector.onBackPressed();
        assertTrue(detector.isFinishing());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void inAppIsUnpaidUntilTestPaysThenNoAdsLoad() {
        Splash_Activity splash = launch();
        splash.findViewById(R.id.inapp).performClick();
        // purchase answers from Billing's paid flag, which starts false.
        assertEquals("Not purchased", ShadowToast.getTextOfLatestToast());
        Billing.setPaid(true);
        splash.findViewById(R.id.inapp).performClick();
        assertEquals("Purchased: ads removed", ShadowToast.getTextOfLatestToast());
        // A new launch while paid must load no banner.
        ViewGroup banner = launch().findViewById(R.id.fbbanner);
        // The flag is cleared before the assertion, so it is not left set if the assertion fails.
        Billing.setPaid(false);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void backOpensExitDialogEachTime() {
        Splash_Activity splash = launch();
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Outside touches cannot dismiss the exit dialog, and it holds a native ad.
        assertFalse(shadowOf(exit).isCancelableOnTouchOutside());
        assertTrue(text(exit.findViewById(R.id.nativeads)).contains("format=native"));
        // The negative button closes the exit dialog; another dialog then shows, and the splash
        // stays open.
        exit.findViewById(R.id.btn_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(splash.isFinishing());

        // A second back shows a dialog again, and its positive button finishes the splash.
        splash.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertTrue(splash.isFinishing());
    }
}
