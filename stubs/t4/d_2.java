// Stand-in for Kotlin's coerceAtLeast.
package t4;

public final class d_2 {
    public static int a(int value, int min) {
        return Math.max(value, min);
    }
}
