package at.renrovia.autostrom.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.core.content.FileProvider;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * What the tests of the app's screens share: running the main looper while the app's background
 * work (use cases, HTTP to the stand-in servers) finishes, and taps.
 */
public final class AppScreens {

  private AppScreens() {
  }

  /**
   * Installs the content providers that the manifest names (Picasso's, the media FileProvider), as
   * Android does when it starts the app; Robolectric makes them only when a uri asks for one.
   */
  public static void installProviders() {
    // FileProvider keeps its roots process-wide; each test's app has its own data folders.
    ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    Context context = RuntimeEnvironment.getApplication();
    try {
      for (ProviderInfo provider : context.getPackageManager()
          .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
        Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
      }
    } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Runs the main looper until the condition holds. The clock moves on with each turn, so delayed
   * posts (a list's refresh, Picasso's batched results) run too.
   */
  public static void waitUntil(BooleanSupplier condition) {
    for (int i = 0; i < 750; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      if (condition.getAsBoolean()) {
        return;
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
    fail("condition not reached in 15 s");
  }

  /** Lets background work finish that the screen may not show. */
  public static void settle() {
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** A tap, and what the main looper then has to do. */
  public static void click(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
