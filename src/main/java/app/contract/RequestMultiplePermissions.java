/*
 * Activity-result contract that asks for several runtime permissions at once and reports a map
 * from each permission name to whether it was granted. createIntent builds the request intent
 * through the Companion, and getSynchronousResult gives an answer without launching when one is
 * already known. parseResult pairs the returned permission names with their grant codes. The
 * intent builder and the parser use the same permissions extra key.
 */
package app.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {
  /**
   * Shared instance that builds the request intent; createIntent delegates to it.
   */
  public static final Companion companion = new Companion(null);
    @Override
    public Intent createIntent(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return companion.createIntent(input);
    }

    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // An empty request is answered at once with an empty map.
        if (!(input.length == 0)) {
            boolean allGranted = true;
            // Stops at the first permission not yet granted; one missing grant means null is
            // returned, and a result is given only when every permission is already held.
            for (String permission : input) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                // The capacity is mapCapacity(n) with a floor of 16, so for 3 permissions the
                // floor applies. Entries keep the order of the input array.
                LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(input.length), 16));
                for (String element : input) {
                    linkedHashMap.put(element, Boolean.TRUE);
                }
                return new SynchronousResult(linkedHashMap);
            }
            return null;
        }
        return new SynchronousResult(MapsKt.emptyMap());
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // A code other than RESULT_OK, or a missing extra, gives an empty map instead of null.
        if (resultCode != Activity.RESULT_OK) {
            return MapsKt.emptyMap();
        }
        if (intent == null) {
            return MapsKt.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // Both arrays must be present; if either is missing, the result is empty.
        if (intArrayExtra == null || stringArrayExtra == null) {
            return MapsKt.emptyMap();
        }
        // Each grant code becomes true only when it equals PERMISSION_GRANTED.
        ArrayList arrayList = new ArrayList(intArrayExtra.length);
        for (int i : intArrayExtra) {
            arrayList.add(Boolean.valueOf(i == PackageManager.PERMISSION_GRANTED));
        }
        // zip stops at the shorter list, so unpaired names or codes are dropped. A name repeated
        // in the array keeps the value of its last pair.
        return MapsKt.toMap(CollectionsKt.zip(ArraysKt.asList(stringArrayExtra), arrayList));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
          this();
        }

        public final Intent createIntent(String[] input) {
            Intrinsics.checkNotNullParameter(input, "input");
            // The action and extra key here match the ones parseResult reads back.
            Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
            Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
            return putExtra;
        }
    }
}
