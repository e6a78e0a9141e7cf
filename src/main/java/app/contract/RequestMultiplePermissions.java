package app.contract;

import android.content.Context;
import android.content.Intent;

import app.contract.a_2;

import f4.h_2;
import f4.l_2;

import g4.w_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import q4.e_2;
import q4.g_2;

import t4.d_2;

public final class RequestMultiplePermissions extends a_2<String[], Map<String, Boolean>> {
  public static final Companion companion = new Companion(null);
    @Override
    public Intent a(Context context, String[] input) {
        // The call for a request returns an Intent whose permission list is stored under the same
        // extra key that the result parsing reads.
        g_2.e(context, "context");
        g_2.e(input, "input");
        return companion.createIntent(input);
    }

    @Override
    public a_2.a_3<Map<String, Boolean>> b(Context context, String[] input) {
        g_2.e(context, "context");
        g_2.e(input, "input");
        // An empty request is answered at once with an empty map and nothing is launched.
        if (!(input.length == 0)) {
            boolean isEmpty = true;
            for (String permission : input) {
                if (androidx.core.content.a_2.a(context, permission) != 0) { // PERMISSION_GRANTED is 0
                    isEmpty = false;
                    break;
                }
            }
            // If every permission is already granted, all map to true and the request is skipped.
            // One missing grant returns null, so the request is launched.
            if (isEmpty) {
                int i = w_2.a(input.length);
                // LinkedHashMap keeps the input order. A permission listed twice becomes a single
                // key.
                LinkedHashMap linkedHashMap = new LinkedHashMap(d_2.a(i, 16));
                for (String element : input) {
                    h_2 pair = l_2.a(element, Boolean.TRUE);
                    linkedHashMap.put(pair.c(), pair.d());
                }
                return new a_2.a_3(linkedHashMap);
            }
            return null;
        }
        return new a_2.a_3(w_2.d());
    }

    @Override
    public Map<String, Boolean> c(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK. Any other code, or a missing extra, gives an empty map instead
        // of null.
        if (resultCode != -1) {
            return w_2.d();
        }
        if (intent == null) {
            return w_2.d();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return w_2.d();
        }
        ArrayList arrayList = new ArrayList(intArrayExtra.length);
        for (int i : intArrayExtra) {
            // Each grant result becomes a Boolean, in the order they arrived.
            arrayList.add(Boolean.valueOf(i == 0)); // PERMISSION_GRANTED is 0
        }
        return w_2.g(g4.g_2.m(g4.a_2.d(stringArrayExtra), arrayList));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored. It only exists so the static companion instance can be
         * built.
         */
        public Companion(e_2 marker) {
          this();
        }

        public final Intent createIntent(String[] input) {
            g_2.e(input, "input");
            Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
            g_2.d(putExtra, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
            return putExtra;
        }
    }
}
