// Stand-in for Kotlin's asList.
package g4;

import java.util.Arrays;
import java.util.List;

public final class a_2 {
    public static <T> List<T> d(T[] array) {
        return Arrays.asList(array);
    }
}
