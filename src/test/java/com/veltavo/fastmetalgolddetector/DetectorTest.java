/*
 * Robolectric tests of MainActivity driven by fake magnetic-field events. Each event's x, y and z
 * yield a reading, a meter level, a depth level and a depth text, and a reading of 90 raises the
 * alarm when sound and vibration are on while 89 does not. Switch and slider choices must survive
 * a rebuilt activity. Every test starts from open, which registers the sensor and the sound's
 * media info before setup builds the activity.
 */
package com.veltavo.fastmetalgolddetector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetectorTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private final Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    private ActivityController<MainActivity> screen;

    @Before
    public void open() {
        // The sensor is added before setup so that it exists when the activity is built.
        shadowOf(sensors).addSensor(magnetic);
        // Media info for the raw sound, 250 ms long with no preparation delay, lets the player
        // prepare that resource.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.sound), new ShadowMediaPlayer.MediaInfo(250, 0));
        screen = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private View view(int id) {
        return screen.get().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int level(int id) {
        return ((ProgressBar) view(id)).getProgress();
    }

    /**
     * Sends one event to every registered listener, as the real sensor would.
     */
    private void field(float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(magnetic, new float[] {x, y, z}).build());
    }

    private void slideRight(int steps) {
        for (int i = 0; i < steps; i++) {
            // Each right key press raises the slider by one, as five presses taking the default 50
            // to 55 show below.
            view(R.id.sensitivity_slider).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
    }

    @Test
    public void fieldGivesReadingMeterAndDepth() {
        // The magnitude is sqrt(27² + 36²) = 45, shown with two decimals.
        field(27, 36, 0);
        assertEquals("45.00", text(R.id.mag_mes_value));
        // The background text stays the fixed 88.88 pattern.
        assertEquals("88.88", text(R.id.mag_mes_bg));
        Spanned reading = (Spanned) ((TextView) view(R.id.mag_mes_value)).getText();
        // The size span starts at index 3 of "45.00", just after the decimal point.
        assertEquals(3, reading.getSpanStart(reading.getSpans(0, 5, RelativeSizeSpan.class)[0]));
        // A reading of 45 puts the meter at 8 and the depth at 1.
        assertEquals(8, level(R.id.magnetic_measures));
        assertEquals(1, level(R.id.depth_view));

        field(1, 0, 0);
        // A magnitude of 1 still reads 20.00.
        assertEquals("20.00", text(R.id.mag_mes_value));
        field(0, 0, 500);
        // A magnitude of 500 reads 90.00, with the meter at 23 and the depth at 5.
        assertEquals("90.00", text(R.id.mag_mes_value));
        assertEquals(23, level(R.id.magnetic_measures));
        assertEquals(5, level(R.id.depth_view));
    }

    @Test
    public void unitSelectsDepthTextOverItsRanges() {
        // The five fields pair by index with the expected centimetre and inch depth texts.
        float[] fields = {10, 30, 45, 70, 85};
        String[] cm = {"> 100", "< 100", "< 60", "< 30", "< 10"};
        String[] inch = {"> 40", "< 40", "< 24", "< 12", "< 4"};
        for (int i = 0; i < fields.length; i++) {
            // The unit is switched before each reading, so every field is read in both units.
            view(R.id.smBtn).performClick();
            field(fields[i], 0, 0);
            assertEquals(cm[i], text(R.id.depth_value));
            view(R.id.inchBtn).performClick();
            field(fields[i], 0, 0);
            assertEquals(inch[i], text(R.id.depth_value));
        }
        // The last click leaves inch selected and centimetres deselected.
        assertTrue(view(R.id.inchBtn).isSelected());
        assertFalse(view(R.id.smBtn).isSelected());
        field(40, 0, 0);
        assertEquals("< 4", text(R.id.depth_value));
    }

    @Test
    public void alarmAtNinetyWhenSwitchedOn() {
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        // The activity's private mediaPlayer is read by reflection so its play state can be
        // checked.
        MediaPlayer sound = ReflectionHelpers.getField(screen.get(), "mediaPlayer");
        field(89, 0, 0);
        assertFalse(vibrator.isVibrating() || sound.isPlaying());
        // At 90, the phone vibrates for 500 ms and the sound loops.
        field(90, 0, 0);
        assertEquals(500, vibrator.getMilliseconds());
        assertTrue(sound.isPlaying() && sound.isLooping());
        // Dropping to 50 stops the sound.
        field(50, 0, 0);
        assertFalse(sound.isPlaying());
        field(90, 0, 0);
        // Pausing the activity stops a playing alarm.
        screen.pause();
        assertFalse(sound.isPlaying());
        screen.resume();

        view(R.id.soundBtn).performClick();
        view(R.id.vibrateBtn).performClick();
        // Clears the earlier vibration so the next check sees only what follows.
        vibrator.reset();
        field(90, 0, 0);
        assertFalse(vibrator.isVibrating() || sound.isPlaying());
        // Destroying the activity releases the player, which leaves it in the END state.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
    }

    @Test
    public void switchesFlip() {
        view(R.id.soundBtn).performClick();
        // Each switch marks its Off label selected and clears its On label.
        assertTrue(view(R.id.soundOffTxt).isSelected());
        assertFalse(view(R.id.soundOnTxt).isSelected());
        view(R.id.vibrateBtn).performClick();
        assertTrue(view(R.id.vibrateOffTxt).isSelected());
        assertFalse(view(R.id.vibrateOnTxt).isSelected());
    }

    @Test
    public void sliderChangesNextReading() {
        slideRight(10);
        field(45, 0, 0);
        // At the default sensitivity, a 45 field reads 45.00; after ten presses, the same field
        // must read 54.00.
        assertEquals("54.00", text(R.id.mag_mes_value));
    }

    @Test
    public void settingsKeptAcrossReopen() {
        view(R.id.inchBtn).performClick();
        view(R.id.soundBtn).performClick();
        view(R.id.vibrateBtn).performClick();
        slideRight(5);
        // The fresh activity must rebuild its state from saved preferences, not from the destroyed
        // instance.
        screen.pause().stop().destroy();
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(view(R.id.inchBtn).isSelected());
        assertTrue(view(R.id.soundOffTxt).isSelected());
        assertTrue(view(R.id.vibrateOffTxt).isSelected());
        // The default 50 plus five presses gives 55.
        assertEquals(55, level(R.id.sensitivity_slider));
    }

    private View tips() {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text containing TIPS without regard to case; null means no
        // tips view is shown.
        view(R.id.rootView).findViewsWithText(found, "TIPS", View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void lowOrMediumAccuracyOffersCalibrationTips() {
        MainActivity detector = screen.get();
        // Accuracy changes from an accelerometer are ignored. For the magnetic sensor, high and
        // unreliable show no tips.
        detector.onAccuracyChanged(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        detector.onAccuracyChanged(magnetic, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        detector.onAccuracyChanged(magnetic, SensorManager.SENSOR_STATUS_UNRELIABLE);
        assertNull(tips());
        // Medium accuracy shows the tips view, and clicking it opens the alert checked at the end.
        detector.onAccuracyChanged(magnetic, SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM);
        tips().performClick();
        // Low accuracy keeps the tips view shown.
        detector.onAccuracyChanged(magnetic, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        assertNotNull(tips());
        assertEquals(app.getString(R.string.tips_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
