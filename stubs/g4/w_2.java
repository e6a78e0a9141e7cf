// Stand-in for Kotlin's map helpers, over java.util.
package g4;

import f4.h_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class w_2 {
    /** A hash-map capacity that holds n entries without growing. */
    public static int a(int n) {
        return n < 3 ? n + 1 : (int) (n / 0.75f + 1);
    }

    public static <K, V> Map<K, V> d() {
        return Collections.emptyMap();
    }

    /** The pairs as a map, in their order; a later key replaces an earlier. */
    public static <K, V> Map<K, V> g(Iterable<h_2<K, V>> pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (h_2<K, V> pair : pairs) {
            map.put(pair.c(), pair.d());
        }
        return map;
    }
}
