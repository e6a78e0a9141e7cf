// Stand-in for Kotlin's `to`, which makes a Pair.
package f4;

public final class l_2 {
    public static <A, B> h_2<A, B> a(A first, B second) {
        return new h_2<>(first, second);
    }
}
