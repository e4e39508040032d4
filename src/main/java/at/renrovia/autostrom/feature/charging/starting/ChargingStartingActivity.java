package at.renrovia.autostrom.feature.charging.starting;

import android.os.Bundle;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.ChargingParameterItem;
import at.renrovia.autostrom.common.PreferenceStorage;

import com.melvitra.support.application.CoreActivity;

/**
 * This Class acts as a helper Activity to trigger the start of a charging session.
 * The result of the start attempt is handed back as the activity result.
 */
public class ChargingStartingActivity extends CoreActivity implements ChargingStartingContract.View {

    /**
     * Request code for launching this activity for a result; the caller matches it when the result
     * comes back.
     */
    public static final int CHARGING_STARTING_REQUEST_CODE = 51862;

    /**
     * Used both as the input extra and as the result key, where it carries the same item with
     * session id and location added.
     */
    public static final String KEY_CHARGING_PARAMETERS = "key_chargingParameters";

    public static final String KEY_CHARGING_STARTED_SUCCESSFUL = "key_chargingStartedSuccessful";
    public static final String KEY_CHARGING_START_FAILED_MESSAGE = "key_chargingStartFailedMessage";

    /**
     * Built while the activity is constructed, before onCreate, so the preference storage gets
     * whatever activity the navigator reports at that moment, not necessarily this one.
     */
    private final ChargingStartingContract.Presenter presenter
            = new ChargingStartingPresenter(ETFMobilityApplication.get().navigator(),new PreferenceStorage().util(ETFMobilityApplication.get().navigator().getActivity()));

    /**
     * Without a ChargingParameterItem extra the activity finishes with no result set, so the
     * caller sees RESULT_CANCELED. Android then skips onResume, so the presenter never runs with
     * null parameters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_starting);

        // check that valid charging parameters were passed
        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().hasExtra(KEY_CHARGING_PARAMETERS) &&
                getIntent().getSerializableExtra(KEY_CHARGING_PARAMETERS) instanceof ChargingParameterItem) {

            // set charging parameters to presenter
            ChargingParameterItem parameters = (ChargingParameterItem) getIntent()
                    .getSerializableExtra(KEY_CHARGING_PARAMETERS);

            presenter.setChargingParameters(parameters);

        } else {
            //something is odd here
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume starts the stop-then-start attempt.
        presenter.takeView(this);
    }

    @Override
    protected void onPause() {
        // Detached before super.onPause().
        presenter.dropView();
        super.onPause();
    }
}
