// Stand-in for Kotlin's coerceAtLeast.
package t4;

public final class d_2 {
    /** The value, or min when the value is lower. */
    public static int a(int value, int min) {
        return Math.max(value, min);
    }
}
