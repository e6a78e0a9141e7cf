// Stand-in for Kotlin's default-constructor marker: an empty type.
package q4;

public final class e_2 {
}
