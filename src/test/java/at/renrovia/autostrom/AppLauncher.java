package at.renrovia.autostrom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import at.renrovia.autostrom.testing.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (see README, "Starting the app"): starts the stand-in servers and launches
 * the app as Android does, with Robolectric as the host. Robolectric builds the application named
 * in the manifest; this opens the launcher activity (or the activity named by -Dlaunch.activity),
 * runs it to its first idle frame and writes a PNG of the screen to target/screen.png (or
 * -Dlaunch.png). Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppLauncher {

  @Test
  public void launch() throws Exception {
    StandIns.fresh();

    Context context = RuntimeEnvironment.getApplication();
    String name = System.getProperty("launch.activity", "");
    Intent intent;
    if (name.isEmpty()) {
      intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    } else {
      // A name starting with "." is relative to the app's package, as in the manifest.
      intent = new Intent().setClassName(context, name.startsWith(".") ? context.getPackageName() + name : name);
    }
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);

    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    View screen = activity.getWindow().getDecorView();
    int width = context.getResources().getDisplayMetrics().widthPixels;
    int height = context.getResources().getDisplayMetrics().heightPixels;
    screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    screen.layout(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));

    File png = new File(System.getProperty("launch.png", "target/screen.png")).getAbsoluteFile();
    png.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen of " + type.getName() + " written to " + png);
  }
}
