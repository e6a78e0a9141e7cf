// Stand-in for AppCompat's AlertDialog and its Builder, under the names the app calls;
// android.app.AlertDialog does the work.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        public Builder j(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder f(int messageId) {
            dialog.setMessage(dialog.getContext().getText(messageId));
            return this;
        }

        /** The positive button; it closes the dialog after the listener, if any. */
        public Builder h(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder k(View view) {
            dialog.setView(view);
            return this;
        }

        public AlertDialog a() {
            return dialog;
        }
    }
}
