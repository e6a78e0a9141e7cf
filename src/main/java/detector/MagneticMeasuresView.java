package detector;

import android.widget.ProgressBar;

/** A level shown on a bar, the field meter's 0 to 23; the maximum is set in the layout. */
public class MagneticMeasuresView {
    private final ProgressBar bar;

    public MagneticMeasuresView(ProgressBar bar) {
        this.bar = bar;
    }

    public void setLevel(int level) {
        bar.setProgress(level);
    }
}
