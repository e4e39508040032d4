package at.renrovia.autostrom.feature.profile;

import static at.renrovia.autostrom.testing.AppScreens.click;
import static at.renrovia.autostrom.testing.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.RenroviaImageConfig;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.autostrom.feature.authentication.AuthenticationActivity;
import at.renrovia.autostrom.feature.charging.instructions.ChargingInstructionsActivity;
import at.renrovia.autostrom.feature.charging.report_troubles.ReportTroublesBottomSheetDialogFragment;
import at.renrovia.autostrom.feature.main.MainActivity;
import at.renrovia.autostrom.feature.profile.my_items.MyItemsActivity;
import at.renrovia.autostrom.testing.AppScreens;
import at.renrovia.autostrom.testing.StandIns;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.etfdatasource.domain.UserItem;
import at.renrovia.generated.api.data.UserModel;
import at.renrovia.mobilitydatasource.domain.MobilityUserItem;

import com.melvitra.media.Media;
import com.melvitra.media.MediaActivity;
import com.melvitra.media.MediaPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.StandInServers;

/**
 * The profile tab: the user, login and logout, the notification switch, feedback, privacy, the
 * favourites, help and the accident report; and the avatar upload of the ETF flavor through its
 * presenter and the media picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

  /**
   * Set by openProfile; text() and the tests' view lookups need it to have been called first.
   */
  private MainActivity main;

  private static Repository repository() {
    return ETFMobilityApplication.get().repository();
  }

  private static void login() {
    repository().mobilityLogin("anna.berger@example.at", "Strom-2024", result -> { });
    waitUntil(() -> repository().isLoggedIn());
  }

  private void openProfile() throws Exception {
    AppScreens.installProviders();
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_profile);
    // Runs the posted tab switch so the profile views are attached before any lookup.
    ShadowLooper.idleMainLooper();
  }

  private String text(int id) {
    return ((TextView) main.findViewById(id)).getText().toString();
  }

  private Intent nextStarted() {
    // Pops the next queued started intent, or returns null when none is left; each call consumes
    // one intent.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private static AlertDialog latestDialog() {
    // The cast is unchecked, so the latest dialog must be an AlertDialog.
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  private static ChargingStationItem station(String id) {
    AtomicReference<ChargingStationItem> station = new AtomicReference<>();
    // Only the id is passed; the wait turns the detail callback into a return value.
    repository().getDetailOfChargingStation(null, null, id, (item, info) -> station.set(item));
    waitUntil(() -> station.get() != null);
    return station.get();
  }

  @Test
  public void profileShowsTheLoggedInUser() throws Exception {
    StandIns.fresh();
    login();
    openProfile();

    assertEquals("Anna Berger", text(R.id.out_user_name));
    assertEquals(View.VISIBLE, main.findViewById(R.id.group_logged_in).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.action_anonymous_login).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.action_edit_profile_image).getVisibility());
  }

  @Test
  public void anonymousUserIsShownByTheirContractAndOfferedTheLogin() throws Exception {
    StandIns.fresh();
    // A contract alone counts as logged in, and the profile then shows the contract number in
    // place of a name.
    repository().addContract("AT-KEL-C20000001-4", "4567", result -> { });
    waitUntil(() -> repository().isLoggedIn());
    openProfile();

    assertEquals("AT-KEL-C20000001-4", text(R.id.out_user_name));
    click(main.findViewById(R.id.action_anonymous_login));
    assertEquals(AuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void withoutSessionTheProfileOffersTheLogin() throws Exception {
    StandIns.fresh();
    openProfile();

    assertEquals(View.VISIBLE, main.findViewById(R.id.group_not_logged_in).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.group_logout).getVisibility());
    click(main.findViewById(R.id.action_login));
    assertEquals(AuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void logoutEndsTheSessionAndOpensTheLogin() throws Exception {
    StandIns.fresh();
    login();
    openProfile();
    click(main.findViewById(R.id.action_logout));
    waitUntil(() -> !repository().isLoggedIn() && main.findViewById(R.id.group_not_logged_in).getVisibility() == View.VISIBLE);

    // Logout finishes the main screen as well as starting the login.
    assertTrue(main.isFinishing());
    Intent started;
    // Other screens may have been started before the login, so intents are drained until the login
    // intent or the end of the queue.
    do {
      started = nextStarted();
    } while (started != null && !AuthenticationActivity.class.getName().equals(started.getComponent().getClassName()));
    assertNotNull(started);
  }

  @Test
  public void notificationSwitchStoresThePreferenceAndRegistersAtOnce() throws Exception {
    StandInServers servers = StandIns.fresh();
    openProfile();
    click(main.findViewById(R.id.switch_notifications));
    assertTrue(ETFMobilityApplication.get().preferenceStorage().isPushRegistrationEnabled());
    waitUntil(() -> servers.push().registrations().size() == 1);

    click(main.findViewById(R.id.switch_notifications));
    assertFalse(ETFMobilityApplication.get().preferenceStorage().isPushRegistrationEnabled());
    waitUntil(() -> servers.push().registrations().isEmpty());
  }

  @Test
  public void notificationsBlockedOnTheDeviceOfferTheSettings() throws Exception {
    StandIns.fresh();
    NotificationManager notificationManager = (NotificationManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    // With notifications off on the device, the switch starts unchecked, and a tap shows a dialog
    // instead of registering.
    shadowOf(notificationManager).setNotificationsEnabled(false);
    openProfile();
    SwitchCompat notifications = main.findViewById(R.id.switch_notifications);
    assertFalse(notifications.isChecked());

    click(notifications);
    latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    // The positive button opens the app's system details settings, and the preference stays off.
    assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", nextStarted().getAction());
    assertFalse(ETFMobilityApplication.get().preferenceStorage().isPushRegistrationEnabled());

    click(notifications);
    // The second tap shows the dialog again, and declining it must leave the switch unchecked.
    latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(notifications.isChecked());
  }

  @Test
  public void feedbackIsAMailToTheApp() throws Exception {
    StandIns.fresh();
    openProfile();
    click(main.findViewById(R.id.action_feedback));

    Intent chooser = nextStarted();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser carries the mail intent as its EXTRA_INTENT; ACTION_SENDTO with a bare mailto:
    // limits the choice to mail apps, and the recipient comes in EXTRA_EMAIL.
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:", mail.getDataString());
    assertEquals(main.getString(R.string.email_profile_feedback), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
  }

  @Test
  public void privacyOpensThePageOnTheWeb() throws Exception {
    StandIns.fresh();
    openProfile();
    click(main.findViewById(R.id.action_privacy));

    assertEquals(main.getString(R.string.gdpr_url), nextStarted().getDataString());
  }

  @Test
  public void myItemsListTheFavouritesAndRemoveThem() throws Exception {
    StandIns.fresh();
    repository().saveFavorite(station("1001"));
    repository().saveFavorite(station("3001"));
    openProfile();
    click(main.findViewById(R.id.action_favorites));
    Intent intent = nextStarted();
    assertEquals(MyItemsActivity.class.getName(), intent.getComponent().getClassName());

    Activity myItems = Robolectric.buildActivity(MyItemsActivity.class, intent).setup().get();
    RecyclerView list = myItems.findViewById(R.id.list_users_my_items);
    // The list must be measured and laid out for rows to exist; row 0 is the first saved
    // favourite, station 1001.
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1000, 2000);
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals("Heiligengeistplatz 1, 9020 Klagenfurt",
        ((TextView) list.getChildAt(0).findViewById(R.id.out_users_my_item_address)).getText().toString());

    // Removing row 0 drops station 1001 from both the list and the repository, leaving 3001.
    click(list.getChildAt(0).findViewById(R.id.action_users_my_item));
    assertEquals(1, list.getAdapter().getItemCount());
    assertFalse(repository().isFavorite(station("1001")));
    assertTrue(repository().isFavorite(station("3001")));
  }

  @Test
  public void helpAndAccidentReportOpenTheChargingScreens() throws Exception {
    StandIns.fresh();
    openProfile();
    click(main.findViewById(R.id.action_help));
    assertEquals(ChargingInstructionsActivity.class.getName(), nextStarted().getComponent().getClassName());

    click(main.findViewById(R.id.action_report_troubles));
    // The report opens as a bottom sheet fragment of the main screen, not as a new activity.
    assertTrue(main.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof ReportTroublesBottomSheetDialogFragment));
  }

  @Test
  public void etfAvatarUploadTakesThePickedImage() throws Exception {
    StandIns.fresh();
    login();
    // A second login at the other service is made, and the wait for etfUser to have a user id
    // makes sure it has finished before the profile opens.
    repository().loginETF(new UserModel("lena.gruber@example.at", "Etf-2024", null, null, null), (item, info) -> { });
    waitUntil(() -> repository().etfUser() != null && repository().etfUser().userId() != null);
    openProfile();

    // The picker: the chooser comes back with an image from another app.
    List<MediaPicker.Result> picked = new ArrayList<>();
    // Media.with starts MediaActivity, whose intent is taken from the queue below; the callback
    // collects what the picker returns.
    Media.with(main, new MediaPicker.Callback() {
      @Override
      public void onPickFinish(List<MediaPicker.Result> list) {
        picked.addAll(list);
      }

      @Override
      public void onPickCancelled() {
      }
    }).pick(new RenroviaImageConfig(false, "Profilbild"));
    MediaActivity media = Robolectric.buildActivity(MediaActivity.class, nextStarted()).setup().get();
    // Idling for 50 ms lets MediaActivity post its chooser request.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    ShadowActivity.IntentForResult chooser = shadowOf(media).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
    // An 8 by 8 PNG written to the cache directory is returned to the picker as the chosen file's
    // Uri.
    File image = new File(main.getCacheDir(), "avatar.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(media).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    waitUntil(() -> !picked.isEmpty());
    // After delivering its result, the picker activity finishes itself.
    assertTrue(media.isFinishing());

    RecordingView view = new RecordingView();
    // The presenter is built directly with the application's navigator, repository, connectivity
    // and preference storage, so its view calls land on the recording view.
    BaseProfilePresenter presenter = new BaseProfilePresenter(ETFMobilityApplication.get().navigator(), repository(),
        ETFMobilityApplication.get().connectivity(), ETFMobilityApplication.get().preferenceStorage(),
        ETFMobilityApplication.get(), true);
    presenter.takeView(view);
    // takeView leads the presenter to hand over the user; the upload starts only once the view
    // holds one.
    waitUntil(() -> view.user != null);
    presenter.uploadAvatar(picked.get(0));
    // Both conditions must hold: the success call, and a user with an avatar handed to the view
    // again, because user changes only through userLoggedIn.
    waitUntil(() -> view.calls.contains("showUploadSuccess") && view.user.getAvatar() != null);
  }

  /** Records what the presenter tells its view. */
  private static final class RecordingView implements BaseProfileContract.View {
    final List<String> calls = new ArrayList<>();
    UserItem user;

    @Override public void notificationEnabled(boolean enabled) { }
    @Override public void userLoggedIn(UserItem user) { this.user = user; }
    @Override public void userLoggedIn(MobilityUserItem user) { }
    @Override public void showNotLoggedIn() { calls.add("showNotLoggedIn"); }
    @Override public void showProgress(boolean show) { }
    @Override public void showNotificationAppSettingDisabled() { }
    @Override public void showUploadSuccess() { calls.add("showUploadSuccess"); }
    @Override public void showUploadFailed() { calls.add("showUploadFailed"); }
    @Override public void showOfflineError() { }
  }
}
