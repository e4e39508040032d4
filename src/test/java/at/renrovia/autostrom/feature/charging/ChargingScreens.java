/*
 * Shared helpers for the charging tests. Hosts are built through host() or handed to opened(),
 * which records them in a static list that closeScreens() tears down after each test. Account and
 * session setup goes through the application's Repository and blocks with waitUntil until its
 * callbacks answer. Device input is simulated with Robolectric shadows: location fixes through the
 * LocationManager shadow, and camera frames built by qrFrame and pushed into the preview's camera
 * by scan. Dialog text is read from the latest dialog only while it is showing.
 */
package at.renrovia.autostrom.feature.charging;

import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.CameraSource;
import at.renrovia.autostrom.common.ChargingParameterItem;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.autostrom.testing.AppScreens;
import at.renrovia.autostrom.testing.HostActivity;
import at.renrovia.autostrom.widget.CameraSourcePreview;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What the charging tests share: the host, the user of the stand-in server, and the device's part
 * (location fixes, the camera's frames, granted permissions).
 */
final class ChargingScreens {

  /**
   * login() signs in with USER and PASSWORD; startSession, stopSession and chargingSince all use
   * CONTRACT and PIN, so every session belongs to this one contract.
   */
  static final String USER = "anna.berger@example.at";
  static final String PASSWORD = "Strom-2024";
  static final String CONTRACT = "AT-KEL-C10000001-1";
  static final String PIN = "1234";
  /** A spot of the station Heiligengeistplatz, Klagenfurt. */
  static final String EVSE_ID = "AT*KEL*E1001*1";
  /**
   * chargingSince stores these as the charging location, and tests pass them to locate() to stand
   * at the station.
   */
  static final double STATION_LAT = 46.624;
  static final double STATION_LNG = 14.305;

  private ChargingScreens() {
  }

  static Repository repository() {
    return ETFMobilityApplication.get().repository();
  }

  /**
   * Providers are installed before the activity is built, and the host is recorded so
   * closeScreens() can destroy it.
   */
  static ActivityController<HostActivity> host() {
    AppScreens.installProviders();
    return opened(Robolectric.buildActivity(HostActivity.class).setup());
  }

  private static final List<ActivityController<? extends FragmentActivity>> screens = new ArrayList<>();

  static <A extends FragmentActivity> ActivityController<A> opened(ActivityController<A> screen) {
    screens.add(screen);
    return screen;
  }

  /** Closes the screens a test left open, so none stays registered for connectivity changes. */
  static void closeScreens() {
    for (ActivityController<? extends FragmentActivity> screen : screens) {
      // The state is read once, and then each step it allows is applied in order. A resumed host
      // gets pause, stop and destroy. A host paused by the test is STARTED, so it gets only stop
      // and destroy. A destroyed host gets nothing.
      Lifecycle.State state = screen.get().getLifecycle().getCurrentState();
      if (state.isAtLeast(Lifecycle.State.RESUMED)) screen.pause();
      if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop();
      if (state != Lifecycle.State.DESTROYED) screen.destroy();
    }
    screens.clear();
  }

  /** Shows the screen the way the app's presenters do. */
  static <F extends Fragment> F show(F fragment) {
    ETFMobilityApplication.get().navigator().showFragment(fragment, R.id.container, false, false);
    // Idling runs the fragment transaction, so the returned fragment is attached with its views
    // bound.
    shadowOf(Looper.getMainLooper()).idle();
    return fragment;
  }

  /**
   * Returns the first fragment of the given type in the activity's own fragment manager, or null;
   * child fragments are not searched.
   */
  static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(fragment)) return type.cast(fragment);
    }
    return null;
  }

  static void login() {
    AtomicReference<Boolean> done = new AtomicReference<>();
    repository().mobilityLogin(USER, PASSWORD, result -> done.set(result.success()));
    // The success flag is stored but not checked. The wait ends only once a callback has arrived
    // and an active contract is saved, so tests can rely on the contract right after login().
    waitUntil(() -> done.get() != null && repository().isActiveContractSaved());
  }

  /** A session the server runs for the user's contract. */
  static String startSession(String evseId) {
    AtomicReference<String> sessionId = new AtomicReference<>();
    // Blocks until the callback hands back a session id.
    repository().startCharging(CONTRACT, PIN, evseId, result -> sessionId.set(result.result().sessionId()));
    waitUntil(() -> sessionId.get() != null);
    return sessionId.get();
  }

  /** The server's error code for the stop, 0 when it stopped the session. */
  static int stopSession(String evseId, String sessionId) {
    AtomicReference<Integer> errorCode = new AtomicReference<>();
    // errorCode is boxed so that null means the callback has not arrived yet.
    repository().stopCharging(evseId, sessionId, CONTRACT, PIN, result -> errorCode.set(result.errorCode()));
    waitUntil(() -> errorCode.get() != null);
    return errorCode.get();
  }

  /** What the app stores once charging started at the station. */
  static void chargingSince(long startMillis, String evseId, String sessionId) {
    // The stored location is the station's, so the app sees a charge that started at the station
    // at startMillis.
    ChargingParameterItem parameters = new ChargingParameterItem(evseId, CONTRACT, PIN, sessionId);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(STATION_LAT);
    location.setLongitude(STATION_LNG);
    parameters.setLatLng(location);
    ETFMobilityApplication.get().preferenceStorage().saveChargingParameters(parameters);
    ETFMobilityApplication.get().preferenceStorage().saveChargingStartTime(startMillis);
  }

  /** Answers the screen's last permission request, which asks for the camera, by granting it. */
  static void grantRequestedCamera(HostActivity host) {
    ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
    // The test fails here if the last request was not for the camera first.
    assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
    // The shadow application is granted the permission before the result is delivered, so a later
    // permission check agrees with the granted result.
    shadowOf(ETFMobilityApplication.get()).grantPermissions(Manifest.permission.CAMERA);
    host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_GRANTED});
  }

  static void grantLocation() {
    // Grants both location permissions and enables the GPS provider; a test can turn the provider
    // off again afterwards.
    shadowOf(ETFMobilityApplication.get()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
  }

  /** The GPS fix the device gets, handed to whoever asks. */
  static void locate(double lat, double lng) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(lat);
    location.setLongitude(lng);
    location.setAccuracy(5);
    location.setTime(System.currentTimeMillis());
    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    // Robolectric's shadow hands the fix to registered listeners; it is stamped with the current
    // wall-clock and elapsed-realtime times and 5 m accuracy.
    shadowOf(locationManager()).simulateLocation(location);
  }

  private static LocationManager locationManager() {
    return (LocationManager) ETFMobilityApplication.get().getSystemService(Context.LOCATION_SERVICE);
  }

  /** A preview frame (640 x 480, NV21, the camera's default) showing the given QR codes side by side. */
  static byte[] qrFrame(String... contents) {
    int width = 640;
    int height = 480;
    // NV21 holds a luminance plane of width * height = 307200 bytes followed by interleaved chroma
    // of half that, 153600 bytes, for 460800 in all.
    byte[] frame = new byte[width * height * 3 / 2];
    Arrays.fill(frame, (byte) 255);
    // The luminance plane is filled with 255 (white) and the chroma with 128 (neutral), giving a
    // plain white frame.
    Arrays.fill(frame, width * height, frame.length, (byte) 128);
    int size = 200;
    // Centres the row of codes. One code gives left = 220, two give 120 (codes at x 120 and 320),
    // three give 20.
    int left = (width - contents.length * size) / 2;
    for (String content : contents) {
      BitMatrix code;
      try {
        code = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
      } catch (WriterException e) {
        throw new IllegalStateException(e);
      }
      // (480 - 200) / 2 = 140, so every code is centred vertically.
      int top = (height - size) / 2;
      for (int y = 0; y < size; y++) {
        for (int x = 0; x < size; x++) {
          // Only the luminance plane is written: dark modules become 0 (black) on the white
          // ground.
          if (code.get(x, y)) frame[(top + y) * width + left + x] = 0;
        }
      }
      left += size;
    }
    return frame;
  }

  /** The device's part of a scan: the preview surface exists and the back camera sends a frame. */
  static void scan(View screen, byte[] frame) {
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    back.orientation = 90;
    // The back camera's info is registered as id 0 before the surface callbacks run, so a camera
    // opened by them finds it.
    ShadowCamera.addCameraInfo(0, back);

    CameraSourcePreview preview = screen.findViewById(R.id.container_camera_source_preview);
    SurfaceView surface = (SurfaceView) preview.getChildAt(0);
    ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
    // Iterates over a copy, so a callback that changes the holder's callback list does not break
    // the loop.
    for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
      callback.surfaceCreated(holder);
    }
    // The camera is reached through fields read reflectively by name, so renaming cameraSource or
    // camera breaks this helper.
    CameraSource cameraSource = ReflectionHelpers.getField(preview, "cameraSource");
    Camera camera = ReflectionHelpers.getField(cameraSource, "camera");
    shadowOf(camera).invokePreviewCallback(frame);
  }

  static String dialogMessage() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // null when there is no dialog, when the latest one is not showing, or when it has no message
    // view.
    if (dialog == null || !dialog.isShowing()) return null;
    TextView message = dialog.findViewById(android.R.id.message);
    return message == null ? null : message.getText().toString();
  }

  static String dialogTitle() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Same rules as dialogMessage, using the AppCompat alert title view.
    if (dialog == null || !dialog.isShowing()) return null;
    TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
    return title == null ? null : title.getText().toString();
  }
}
