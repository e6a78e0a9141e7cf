/*
 * Boots the app's launcher activity under Robolectric and writes its drawn screen to
 * target/screen.png, with main running that single test through JUnitCore. The activity class
 * comes from the launch intent rather than being named. The main looper is drained before drawing,
 * so posted work shows in the picture.
 */
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/** The start: launches the launcher activity in Robolectric and saves its screen to target/screen.png. */
public class Start {
    public static void main(String[] args) {
        // The exit status is 0 when the test passed and 1 otherwise, so a script can check it.
        System.exit(JUnitCore.runClasses(Launch.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // getLaunchIntentForPackage returns null when there is no launcher activity, and the
            // next line then throws NullPointerException.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            View screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(android.app.Activity.class), intent).setup().get().getWindow().getDecorView();
            shadowOf(Looper.getMainLooper()).idle();
            // The bitmap takes the size the decor view got from setup's layout; a zero width or
            // height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The target directory must already exist, or FileOutputStream throws
            // FileNotFoundException.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
