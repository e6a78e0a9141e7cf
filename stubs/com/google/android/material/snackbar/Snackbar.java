// Stand-in for Material's Snackbar: a bar with the text and one action at the bottom of the view's layout.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final Button action;
    private final Runnable hide;

    private Snackbar(View view, CharSequence text) {
        parent = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        bar = new LinearLayout(view.getContext());
        bar.setBackgroundColor(0xFF323232);
        TextView message = new TextView(view.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        action = new Button(view.getContext());
        action.setBackgroundColor(Color.TRANSPARENT);
        hide = () -> parent.removeView(bar);
    }

    /**
     * The duration argument is ignored, so show always hides after 2750 ms, unlike Material, whose
     * make keeps the given duration.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text);
    }

    /**
     * Unlike Material, which hides the action for empty text or a null listener, this stub always
     * adds it.
     */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        action.setText(text);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            hide.run();
        });
        bar.addView(action);
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        action.setTextColor(color);
        return this;
    }

    /** Shows the bar for the long duration. */
    public void show() {
        bar.removeCallbacks(hide);
        hide.run();
        parent.addView(bar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.postDelayed(hide, 2750);
    }
}
