/*
 * Hosts the main screen's five tabs (contract, map, charging, info, profile) in one container and
 * routes results from other screens to them. Each tab fragment is created on first use and reused
 * afterwards, and the navigation listener, back handling and result handling all reach the
 * fragments through those lazy getters and show them with the app navigator. A successful charging
 * start records its parameters and start time in preference storage, and onResume reads charging
 * state from preferences to decide whether to pop the back stack.
 */
package at.renrovia.autostrom.feature.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.ChargingParameterItem;
import at.renrovia.autostrom.common.PreferenceStorage;
import at.renrovia.autostrom.domain.interfaces.SearchLocation;
import at.renrovia.autostrom.feature.charging.ChargingFragment;
import at.renrovia.autostrom.feature.charging.starting.ChargingStartingActivity;
import at.renrovia.autostrom.feature.contract.ContractFragment;
import at.renrovia.autostrom.feature.contract.logs_filter.LogFilterActivity;
import at.renrovia.autostrom.feature.contract.logs_filter.LogFilterItem;
import at.renrovia.autostrom.feature.info.InfoFragment;
import at.renrovia.autostrom.feature.map.MapFragment;
import at.renrovia.autostrom.feature.profile.ProfileFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The main activity of the app with the bottom navigation entry points.
 */
public class MainActivity extends BaseMainActivity {

    /**
     * One field per tab, filled lazily by the getters at the bottom and kept for the activity's
     * life, so switching tabs reuses the same fragment object.
     */
    private ContractFragment contractFragment;
    private MapFragment mapFragment;
    private ChargingFragment chargingControlFragment;
    private InfoFragment infoFragment;
    private ProfileFragment profileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Selecting the info item goes through the navigation listener, which shows the info
        // fragment; on a normal start no item is selected here, so the charging fragment is shown
        // directly.
        if (getIntent().hasExtra(KEY_OPEN_NOTIFICATIONS)) {
            bottomNavigationView.setSelectedItemId(R.id.action_info);
        } else {
            // show charge screen
            ETFMobilityApplication.get().navigator().showFragment(getChargingFragment(), R.id.container, false, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // go back if charging started within the last 1500ms
        PreferenceStorage preferenceStorage = new PreferenceStorage();
        PreferenceStorage.Util util = preferenceStorage.util(this);

        // Pops the top back-stack entry only when preferences report an active charge,
        // chargingSinceMillis is below 1500 and the back stack is not empty.
        if (util.isCharging()
                && util.chargingSinceMillis() < 1500L
                && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected BottomNavigationView.OnNavigationItemSelectedListener setupNavigationListener() {
        return item -> {
            // Re-tapping the current tab is accepted but does nothing, so the fragment is not
            // shown a second time.
            if (item.getItemId() == bottomNavigationView.getSelectedItemId()) {
                return true;
            }

            switch (item.getItemId()) {
                case R.id.action_contract:
                    // The contract filter is reset each time the contract tab is opened from
                    // another tab, so a filter set through the log-filter screen lasts only until
                    // then.
                    getContractFragment().clearFilter();
                    ETFMobilityApplication.get().navigator().showFragment(getContractFragment(), R.id.container, false, false);
                    return true;
                case R.id.action_map:
                    ETFMobilityApplication.get().navigator().showFragment(getMapFragment(), R.id.container, false, false);
                    return true;
                case R.id.action_charge:
                    ETFMobilityApplication.get().navigator().showFragment(getChargingFragment(), R.id.container, false, false);
                    return true;
                case R.id.action_info:
                    ETFMobilityApplication.get().navigator().showFragment(getInfoFragment(), R.id.container, false, false);
                    return true;
                case R.id.action_profile:
                    ETFMobilityApplication.get().navigator().showFragment(getProfileFragment(), R.id.container, false, false);
                    return true;
                default:
                    break;
            }

            // Returning false for an unknown id leaves the selection unchanged.
            return false;
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the base class handles a search-location result before the request
        // codes below are checked.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // log filter result, charging control result
            if (requestCode == LogFilterActivity.LOG_FILTER_REQUEST_CODE && data != null) {
                // The cast lets a missing extra through as null, which is passed on to the
                // contract fragment as it is.
                LogFilterItem filterItem = (LogFilterItem) data.getSerializableExtra("key_logFilterItem");
                getContractFragment().setLogFilter(filterItem);
            } else if (requestCode == ChargingStartingActivity.CHARGING_STARTING_REQUEST_CODE && data != null) {

                boolean isChargingSuccessful = data.getBooleanExtra("key_chargingStartedSuccessful", false);

                ChargingParameterItem chargingParameterItem =
                  ((ChargingParameterItem) data.getSerializableExtra("key_chargingParameters"));
                // Both the success flag and the parameters are needed; a success without
                // parameters is shown as a failure, using the failure message extra or, when it is
                // empty or missing, the fallback string.
                if (isChargingSuccessful && chargingParameterItem != null) {
                    // set charging start time in PreferenceStorage
                    ETFMobilityApplication.get().preferenceStorage().saveChargingParameters(chargingParameterItem);
                    // Records the current wall-clock time as the charge start, after the
                    // parameters have been saved.
                    ETFMobilityApplication.get().preferenceStorage().saveChargingStartTime(System.currentTimeMillis());

                    // show toast
                    Toast.makeText(this, getString(R.string.charging_started), Toast.LENGTH_SHORT).show();

                    // go back to charge fragment
                    getSupportFragmentManager().popBackStack();
                } else {
                    // show dialog
                    new MaterialAlertDialogBuilder(this)
                            .setTitle(R.string.charging_starting_failed_dialog_title)
                            .setMessage(
                                    !TextUtils.isEmpty(
                                            data.getStringExtra("key_chargingStartFailedMessage"))
                                            ?
                                            data.getStringExtra("key_chargingStartFailedMessage")
                                            :
                                            getString(R.string.charging_starting_failed_dialog_fallback_message)
                            )
                            .setPositiveButton(R.string.charging_starting_failed_dialog_positive, null)
                            .show();
                }
            }
        }
    }

    @Override
    protected void onLocationGranted() {
        // May run during BaseMainActivity.onCreate, before this class's onCreate body; this works
        // because the getter creates the map fragment on demand.
        getMapFragment().locationGranted();
    }

    @Override
    protected void setSearchLocation(SearchLocation searchLocation) {
        getMapFragment().setSearchLocation(searchLocation);
    }

    @Override
    public void onBackPressed() {
        // Back is resolved in order. On the contract tab with the contract fragment not visible,
        // the contract fragment is shown again. On any tab other than charging, back switches to
        // charging. On charging with its fragment visible, finishAffinity ends the whole task.
        // Otherwise the default back handling runs.
        if (bottomNavigationView.getSelectedItemId() == R.id.action_contract && !getContractFragment().isVisible()) {
            ETFMobilityApplication.get().navigator().showFragment(getContractFragment(), R.id.container, false, false);
        } else if (bottomNavigationView.getSelectedItemId() != R.id.action_charge) {
            bottomNavigationView.setSelectedItemId(R.id.action_charge);
        } else if (bottomNavigationView.getSelectedItemId() == R.id.action_charge && getChargingFragment().isVisible()) {
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each getter creates its fragment on the first call and returns the same object after that;
     * the charging getter builds its fragment through ChargingFragment's Companion.
     */
    private MapFragment getMapFragment() {
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
        }
        return mapFragment;
    }

    private ContractFragment getContractFragment() {
        if (contractFragment == null) {
            contractFragment = ContractFragment.newInstance();
        }
        return contractFragment;
    }

    private ChargingFragment getChargingFragment() {
        if (chargingControlFragment == null) {
            chargingControlFragment = ChargingFragment.Companion.newInstance();
        }
        return chargingControlFragment;
    }

    private InfoFragment getInfoFragment() {
        if (infoFragment == null) {
            infoFragment = InfoFragment.newInstance();
        }
        return infoFragment;
    }

    private ProfileFragment getProfileFragment() {
        if (profileFragment == null) {
            profileFragment = ProfileFragment.newInstance();
        }
        return profileFragment;
    }
}
