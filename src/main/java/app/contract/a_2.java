package app.contract;

import android.content.Context;
import android.content.Intent;

/** A contract: the intent that asks for I, an answer without launching, and O read from the result. */
public abstract class a_2<I, O> {
    public abstract Intent a(Context context, I input);

    /** An answer without launching, or null when the intent must be launched. */
    public a_3<O> b(Context context, I input) {
        return null;
    }

    public abstract O c(int resultCode, Intent intent);

    public static final class a_3<T> {
        private final T value;

        public a_3(T value) {
            this.value = value;
        }

        public T a() {
            return value;
        }
    }
}
