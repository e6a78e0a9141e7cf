package detector;

import android.widget.ProgressBar;

/** The depth bar, levels 0 to 5, shown the same way as the field meter. */
public class DepthView extends MagneticMeasuresView {
    public DepthView(ProgressBar bar) {
        super(bar);
    }
}
