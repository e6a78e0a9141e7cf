/*
 * Holds the detector's choices in static fields shared by every caller. load fills them from
 * private preferences, and save writes all four back. Fields read before load hold Java's
 * defaults, false and 0.
 */
package detector;

import android.content.Context;
import android.content.SharedPreferences;

/** The detector's choices, kept in SharedPreferences. */
public class Settings {
    public static boolean metric;
    public static boolean sound;
    public static boolean vibration;
    public static int sensitivity;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void load(Context context) {
        SharedPreferences prefs = prefs(context);
        // Stored values win. On first run, metric, sound and vibration start on, and sensitivity
        // starts at 50.
        metric = prefs.getBoolean("metric", true);
        sound = prefs.getBoolean("sound", true);
        vibration = prefs.getBoolean("vibration", true);
        sensitivity = prefs.getInt("sensitivity", 50);
    }

    public static void save(Context context) {
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // reporting no failure.
        prefs(context).edit()
                .putBoolean("metric", metric)
                .putBoolean("sound", sound)
                .putBoolean("vibration", vibration)
                .putInt("sensitivity", sensitivity)
                .apply();
    }
}
