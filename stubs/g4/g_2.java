// Stand-in for Kotlin's zip.
package g4;

import f4.h_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class g_2 {
    /** Pairs of the elements at the same position, as long as the shorter. */
    public static <A, B> List<h_2<A, B>> m(Iterable<A> first, Iterable<B> second) {
        List<h_2<A, B>> pairs = new ArrayList<>();
        Iterator<B> b = second.iterator();
        for (A a : first) {
            if (!b.hasNext()) {
                break;
            }
            pairs.add(new h_2<>(a, b.next()));
        }
        return pairs;
    }
}
