// Stand-in for AppCompat's AppCompatActivity: the framework Activity does the work.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
