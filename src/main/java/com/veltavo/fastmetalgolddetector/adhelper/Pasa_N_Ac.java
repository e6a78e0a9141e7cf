/*
 * Every ad entry point goes through load, which sends no request once Billing reports paid, so no
 * callback runs and containers keep what they hold. Banner and native ads replace a container's
 * children with a text view of the ad's response info. The interstitial puts that view in a
 * full-screen dialog. openInApp runs the purchase and reports its outcome in a toast.
 */
package com.veltavo.fastmetalgolddetector.adhelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdLoader;
import app.ads.AdLoadCallback;

import billing.Billing;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

/** The app's ads, loaded through AdLoader, and the ad-free upgrade; once paid, no ad loads. */
public class Pasa_N_Ac {
    private static void load(Context context, AdFormat format, AdLoadCallback callback) {
        if (!Billing.isPaid()) {
            // Every ad here uses the same keywords, so the request part of the query reads
            // keywords=metal detector.
            AdLoader.load(context, format, new AdRequest("metal detector"), callback);
        }
    }

    private static TextView adView(Context context, AdLoader ad) {
        TextView view = new TextView(context);
        view.setText("Ad: " + ad.getResponseInfo());
        return view;
    }

    private static void show(ViewGroup container, AdLoader ad) {
        // Clearing first means a later load replaces the earlier ad instead of stacking beside it.
        container.removeAllViews();
        container.addView(adView(container.getContext(), ad));
    }

    public static void loadBanner(FrameLayout container) {
        load(container.getContext(), AdFormat.BANNER, ad -> show(container, ad));
    }

    /** Shows a native ad in the container, then hands it to onLoaded when that is given. */
    public static void loadNative(LinearLayout container, AdLoadCallback onLoaded) {
        load(container.getContext(), AdFormat.NATIVE, ad -> {
            show(container, ad);
            // onLoaded is optional and is called only after the ad is already in the container.
            if (onLoaded != null) {
                onLoaded.onAdLoaded(ad);
            }
        });
    }

    /** Shows an interstitial over the activity; a touch closes it. */
    public static void showInterstitial(Activity activity) {
        load(activity, AdFormat.INTERSTITIAL, ad -> {
            // A new dialog is built for each loaded ad, so repeated calls show one dialog per
            // call.
            Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            TextView view = adView(activity, ad);
            view.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(view);
            dialog.show();
        });
    }

    public static void openInApp(Activity activity) {
        // purchase answers whether the product is paid, and the toast text is chosen from that
        // answer alone.
        boolean paid = Billing.purchase(activity, "remove_ads");
        Toast.makeText(activity, paid ? "Purchased: ads removed" : "Not purchased", Toast.LENGTH_LONG).show();
    }
}
