/*
 * Keeps Settings.sensitivity equal to the wrapped bar's progress by registering itself as the
 * bar's listener.
 */
package detector;

import android.widget.SeekBar;

/** The sensitivity, 0 to 100; each change is written to Settings.sensitivity. */
public class SensitivitySlider implements SeekBar.OnSeekBarChangeListener {
    private final SeekBar bar;

    public SensitivitySlider(SeekBar bar) {
        this.bar = bar;
        bar.setOnSeekBarChangeListener(this);
    }

    public int getValue() {
        return bar.getProgress();
    }

    public void setValue(int value) {
        bar.setProgress(value);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so setValue calls and restored progress write the setting just as
        // drags do.
        Settings.sensitivity = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
