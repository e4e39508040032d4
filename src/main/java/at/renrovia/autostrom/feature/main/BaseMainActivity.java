/*
 * Shared base for the app's main screen. It sets up an edge-to-edge window with a bottom
 * navigation bar, asks for location permission, receives location-search results and shows store
 * update dialogs when its presenter finds a newer version. Subclasses supply the navigation
 * listener, the handling of a chosen search location and the reaction to granted location access;
 * these hooks run from inside this class's onCreate and onActivityResult. Location permission goes
 * through BaseMainActivityPermissionsDispatcher, which calls back into getLocation.
 */
package at.renrovia.autostrom.feature.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.LocationProvider;
import at.renrovia.autostrom.domain.interfaces.SearchLocation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melvitra.support.application.CoreActivity;

public abstract class BaseMainActivity extends CoreActivity implements BaseMainContract.View {

    /**
     * MainActivity only checks that this extra is present, not its value.
     */
    public static final String KEY_OPEN_NOTIFICATIONS = "key_openNotifications";

    private static final String TAG = "BaseMainActivity";

    @BindView(R.id.navigation)
    protected BottomNavigationView bottomNavigationView;

    @BindView(R.id.system_navigation_bar_margin)
    protected View systemNavigationBarMargin;

    BottomNavigationView.OnNavigationItemSelectedListener listener;

    /**
     * Built during field initialisation, before onCreate, so the application object must already
     * be reachable through ETFMobilityApplication.get().
     */
    private final BaseMainContract.Presenter presenter = new BaseMainPresenter(ETFMobilityApplication.get().getPackageName(),
            ETFMobilityApplication.get().navigator());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.v(TAG, "[onCreate]");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind because it resizes the bound navigation-bar spacer.
        setupScreenProperties();

        // Called during this onCreate, before a subclass's own onCreate body runs, so the returned
        // listener must not rely on state the subclass sets up later.
        listener = setupNavigationListener();

        bottomNavigationView.setOnNavigationItemSelectedListener(listener);
        // A null tint list leaves the item icons in their own colours instead of one shared tint.
        bottomNavigationView.setItemIconTintList(null);

        // When the permission is already held this calls getLocation at once, so onLocationGranted
        // reaches the subclass while onCreate is still running; otherwise the system dialog opens
        // and the answer arrives in onRequestPermissionsResult.
        BaseMainActivityPermissionsDispatcher.getLocationWithPermissionCheck(this);

        // Attaching starts the presenter's version check, which may end in an update dialog.
        presenter.takeView(this);
    }

    /**
     * Lets the window extend under the system bars, hiding the status bar on Android 11 and later
     * and using FLAG_LAYOUT_NO_LIMITS before that. It then sizes the bottom spacer to the software
     * navigation bar, or removes the spacer when no height is reported.
     */
    private void setupScreenProperties() {
        // set fullscreen behaviour
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);

            WindowInsetsController controller = window.getInsetsController();

            if (controller != null) {
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(WindowInsets.Type.statusBars());
            }
        } else {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        }

        // set navigationbar margin
        Integer navigationBarHeight = new at.renrovia.autostrom.common.Window().util().getSoftwareNavigationBarHeight();

        if (navigationBarHeight != null) {
            systemNavigationBarMargin.getLayoutParams().height = navigationBarHeight;
        } else {
            systemNavigationBarMargin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with takeView in onCreate, so the presenter keeps the view for the activity's
        // whole life; a version check still running afterwards returns without a dialog.
        presenter.dropView();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results with request code 1234 and a SearchLocation extra are consumed
        // here. Such a result goes to setSearchLocation and returns without calling super, while
        // every other result falls through to super.onActivityResult.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // result of the location search
                case 1234:
                    if (data != null && data.getSerializableExtra("key_searchLocationResult")
                            instanceof SearchLocation) {
                        SearchLocation searchLocation =
                                (SearchLocation) data.getSerializableExtra("key_searchLocationResult");
                        if (searchLocation != null) {
                            setSearchLocation(searchLocation);
                            return;
                        } else {
                            Toast.makeText(this, R.string.map_toast_set_search_location_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract BottomNavigationView.OnNavigationItemSelectedListener setupNavigationListener();

    protected abstract void setSearchLocation(SearchLocation searchLocation);

    protected abstract void onLocationGranted();

    /**
     * Location updates are requested before the subclass is told. The method is not private
     * because the dispatcher in this package calls it.
     */
    protected void getLocation() {
        LocationProvider.get().requestLocationUpdates();
        onLocationGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own request code, after super has run.
        BaseMainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void showMandatoryUpdateDialog() {
        // This dialog cannot be cancelled and has only a positive button, so the only way out is
        // to go to the store.
        new MaterialAlertDialogBuilder(this)
            .setTitle(R.string.update_dialog_title_mandatory)
            .setMessage(R.string.update_dialog_message_mandatory)
            .setPositiveButton(R.string.update_dialog_positive_mandatory, (di, i) -> presenter.goToPlayStore())
            .setCancelable(false)
            .show();
    }

    @Override
    public void showRecommendedUpdateDialog() {
        // A null negative listener just dismisses the dialog; back and outside taps are disabled,
        // so one of the two buttons must be chosen.
        new MaterialAlertDialogBuilder(this)
            .setTitle(R.string.update_dialog_title_recommended)
            .setMessage(R.string.update_dialog_message_recommended)
            .setPositiveButton(R.string.update_dialog_positive_recommended, (di, i) -> presenter.goToPlayStore())
            .setNegativeButton(R.string.update_dialog_negative_recommended, null)
            .setCancelable(false)
            .show();
    }

}
