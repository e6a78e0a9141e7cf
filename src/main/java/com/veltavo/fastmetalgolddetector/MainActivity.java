/*
 * Screen that turns magnetic field sensor readings into a detector-style display: a clamped
 * intensity number, level bars, a depth estimate, and looping sound and vibration at the top of
 * the range. onCreate binds the views, restores Settings, and builds the calibration dialog, the
 * snackbar and the number format. onResume registers this activity as the magnetic sensor
 * listener; onPause unregisters it, pauses the sound and saves Settings. Each sensor event passes
 * through onSensorChanged, which reads the slider's sensitivity and the sound, vibration and unit
 * flags held in Settings.
 */
package com.veltavo.fastmetalgolddetector;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import detector.DepthView;
import detector.MagneticMeasuresView;
import detector.SensitivitySlider;
import detector.Settings;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements SensorEventListener {
    private MagneticMeasuresView magneticMeasures;
    private DepthView depthView;
    private SensitivitySlider sensitivitySlider;
    private Vibrator vibrator;


    /**
     * Static and set in onCreate; onSensorChanged formats every reading with it, so it has to
     * exist before onResume registers the listener.
     */
    public static DecimalFormat decimalFormat;

    /**
     * The selected state of these on/off labels mirrors Settings.sound; the sound button reads
     * soundOffText to choose the next value.
     */
    private View soundOnText;
    private View soundOffText;

    private View vibrateOnText;
    private View vibrateOffText;

    private View smButton;
    private View inchButton;
    private View soundButton;
    private View rootView;
    private View vibrateButton;

    private TextView magneticBackground;
    private TextView depthValue;
    private TextView magneticValue;
    private MediaPlayer mediaPlayer;

    private SensorManager sensorManager;
    private AlertDialog calibrationDialog;
    private Snackbar tipsSnackbar;

    /**
     * Puts a space before every '1' and shrinks everything after the first '.' to 70%; for
     * example, "41.25" becomes "4 1.25" with "25" smaller. With no '.', indexOf gives -1, so the
     * span starts at 0 and the whole string is shrunk.
     */
    private SpannableString styleDecimalPart(String text) {
        String input = text.replaceAll("1", " 1");
        SpannableString ss = new SpannableString(input);
        ss.setSpan(
                new RelativeSizeSpan(0.7f),
                ss.toString().indexOf(".") + 1,
                ss.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Each update method keeps its two toggle views mutually exclusive and writes the choice into
     * Settings, which onPause passes to Settings.save.
     */
    private void updateUnitSelection(boolean metric) {
        smButton.setSelected(metric);
        inchButton.setSelected(!metric);
        Settings.metric = metric;
    }

    private void updateSoundSelection(boolean sound) {
        soundOnText.setSelected(sound);
        soundOffText.setSelected(!sound);
        Settings.sound = sound;
    }

    private void updateVibrationSelection(boolean vibration) {
        vibrateOnText.setSelected(vibration);
        vibrateOffText.setSelected(!vibration);
        Settings.vibration = vibration;
    }

    /**
     * Vibrates for 500 ms, using VibrationEffect on API 26 and later and the older call below
     * that; does nothing when no vibrator service was returned.
     */
    private void triggerVibration() {
        if (vibrator == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(
                500, 
                VibrationEffect.DEFAULT_AMPLITUDE)
            );
        } else {
            vibrator.vibrate(500);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD) return;
        // Only low or medium accuracy of the magnetic sensor shows the calibration snackbar; other
        // accuracy values do nothing.
        switch (accuracy) {
            case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
            case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                tipsSnackbar.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Settings are loaded before the toggles and slider below read them.
        Settings.load(this);
        // MediaPlayer.create can return null, so every later use of mediaPlayer checks for null.
        mediaPlayer = MediaPlayer.create(this, R.raw.sound);

        smButton = findViewById(R.id.smBtn);
        inchButton = findViewById(R.id.inchBtn);

        soundButton = findViewById(R.id.soundBtn);
        rootView = findViewById(R.id.rootView);
        vibrateButton = findViewById(R.id.vibrateBtn);

        soundOnText = findViewById(R.id.soundOnTxt);
        soundOffText = findViewById(R.id.soundOffTxt);
        vibrateOnText = findViewById(R.id.vibrateOnTxt);
        vibrateOffText = findViewById(R.id.vibrateOffTxt);

        magneticBackground = findViewById(R.id.mag_mes_bg);
        depthValue = findViewById(R.id.depth_value);
        Typeface magBgTypeface = Typeface.createFromAsset(getAssets(), "fonts/digital_7.ttf");
        magneticBackground.setTypeface(magBgTypeface);
        depthValue.setTypeface(magBgTypeface);


        magneticValue = findViewById(R.id.mag_mes_value);
        Typeface magValueTypeface = Typeface.createFromAsset(getAssets(), "fonts/digital_7.ttf");
        magneticValue.setTypeface(magValueTypeface);

        calibrationDialog = new AlertDialog.Builder(this)
                .setTitle("How to calibrate")
                .setMessage(R.string.tips_message)
                .setPositiveButton("OK", null)
                .create();

        tipsSnackbar = Snackbar.make(
                rootView,
                "Calibrate your phone",
                Snackbar.LENGTH_LONG)
                .setAction("TIPS", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        calibrationDialog.show();
                    }
                })
                .setActionTextColor(getResources().getColor(R.color.colorAccent));

        magneticMeasures = new MagneticMeasuresView(findViewById(R.id.magnetic_measures));
        depthView = new DepthView(findViewById(R.id.depth_view));
        sensitivitySlider = new SensitivitySlider(findViewById(R.id.sensitivity_slider));
        // The background text has the value's shape with every digit replaced by 8;
        // onSensorChanged rebuilds it the same way for each reading.
        magneticBackground.setText(styleDecimalPart("88.88"));
        magneticValue.setText(styleDecimalPart("00.00"));

        updateSoundSelection(Settings.sound);
        updateVibrationSelection(Settings.vibration);
        updateUnitSelection(Settings.metric);

        sensitivitySlider.setValue(Settings.sensitivity);

        smButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateUnitSelection(true);
            }
        });

        inchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateUnitSelection(false);
            }
        });

        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click flips the state: if "off" is selected, sound turns on, and the other
                // way round.
                updateSoundSelection(soundOffText.isSelected());
            }
        });

        vibrateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateVibrationSelection(vibrateOffText.isSelected());
            }
        });

        // Locale.US with a '.' separator makes the output use the '.' that styleDecimalPart looks
        // for; "#.00" gives two decimals, so 20.0 becomes "20.00".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        decimalFormat = new DecimalFormat("#.00", symbols);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops sensor callbacks while the activity is not in front; onResume registers again.
        sensorManager.unregisterListener(this);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        Settings.save(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener
            (this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD) return;

        // The values are the field along x, y and z in microtesla; their magnitude is the total
        // field strength.
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        double magnitude = Math.sqrt((x * x + y * y + z * z));
        // Scaled by the slider value and 0.02, then clamped to 20..90; for example, magnitude 50
        // with sensitivity 50 gives 50*50*0.02 = 50.
        double intensity = magnitude * sensitivitySlider.getValue() * 0.02d;

        if (intensity > 90.0d) {
            intensity = 90.0d;
        } else if (intensity < 20.0d) {
            intensity = 20.0d;
        }

        // Maps 20..90 onto 0..23 for the measure bars and 0..5 for depth; intensity 50 gives 30/3
        // = 10 and 30/14 = 2.
        magneticMeasures.setLevel((int) ((intensity - 20) / 3));
        depthView.setLevel((int) ((intensity - 20) / 14));

        String formatedIntensity = decimalFormat.format(intensity);
        magneticValue.setText(styleDecimalPart(formatedIntensity));
        // Every character except '.' becomes '8', so the background matches the value's length:
        // "50.00" gives "88.88".
        magneticBackground.setText(styleDecimalPart(formatedIntensity.replaceAll("[^.]", "8")));

        // Exact equality works because the clamp sets exactly 90.0 at the top. Vibration is
        // triggered on every event while the reading stays at the cap.
        if (intensity == 90.0d) {
            if (Settings.vibration) {
                triggerVibration();
            }
            // Sound loops while the reading stays capped. Turning sound off while capped pauses
            // it, and any reading below the cap also pauses it.
            if (Settings.sound && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            } else if (!Settings.sound && mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } else {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }

        // Exactly 20, the lower clamp, shows the deepest text; higher intensity bands show smaller
        // depths, in metric or inch text depending on Settings.metric.
        if (intensity == 20) {
            depthValue.setText(Settings.metric ? "> 100" : "> 40");
        } else if (intensity > 20 && intensity < 40) {
            depthValue.setText(Settings.metric ? "< 100" : "< 40");
        } else if (intensity > 40 && intensity < 60) {
            depthValue.setText(Settings.metric ? "< 60" : "< 24");
        } else if (intensity > 60 && intensity < 80) {
            depthValue.setText(Settings.metric ? "< 30" : "< 12");
        } else if (intensity > 80) {
            depthValue.setText(Settings.metric ? "< 10" : "< 4");
        }
    }
}
