// Stand-in for Kotlin's Pair.
package f4;

public final class h_2<A, B> {
    private final A first;
    private final B second;

    public h_2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A c() {
        return first;
    }

    public B d() {
        return second;
    }
}
