package at.renrovia.autostrom.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.melvitra.support.connectivity.ConnectivityOverwatch;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * What the tests of the app's screens share: running the main looper while the app's background
 * work (use cases, HTTP to the stand-in servers) finishes, and taps.
 */
public final class AppScreens {

  private AppScreens() {
  }

  /** Runs the main looper until the condition holds. */
  public static void waitUntil(BooleanSupplier condition) {
    for (int i = 0; i < 500; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
    fail("condition not reached in 10 s");
  }

  /** A tap, and what the main looper then has to do. */
  public static void click(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The connectivity stand-in keeps one instance a process, bound to the application it was first
   * made with; each test has a new application, so a test drops it when done.
   */
  public static void forgetConnectivity() {
    ReflectionHelpers.setStaticField(ConnectivityOverwatch.class, "overwatch", null);
  }
}
