/*
 * Starts one charging session per presenter instance, beginning when the view is first attached.
 * If the stored preferences record a running session, it first sends a stop request with that
 * stored session's parameters and then starts a new session with the parameters handed in by the
 * activity. Every stop outcome, whether success, known error or failed retry, leads to the start
 * request, so a failed stop never blocks the new start. Both start outcomes are returned through
 * the navigator as an activity result with RESULT_OK, and a boolean in the bundle tells success
 * from failure.
 */
package at.renrovia.autostrom.feature.charging.starting;

import android.app.Activity;
import android.os.Bundle;

import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.common.ChargingParameterItem;
import at.renrovia.autostrom.common.LocationProvider;
import at.renrovia.autostrom.common.PermissionsManager;
import at.renrovia.autostrom.common.PreferenceStorage;
import at.renrovia.autostrom.domain.charging.StartCharging;
import at.renrovia.autostrom.domain.charging.StopCharging;

import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

class ChargingStartingPresenter implements ChargingStartingContract.Presenter {

    private ChargingStartingContract.View view;
    /**
     * Stored charging state: whether a session is running, that session's parameters, and
     * stoppedCharging to clear the record.
     */
    private final PreferenceStorage.Util preferenceStorage;
    private final RenroviaUiNavigator navigator;

    /**
     * Parameters for the new session, set by the activity before takeView; startCharging reads
     * them and writes the new session id and location back into this same object, which is then
     * returned as the result.
     */
    private ChargingParameterItem chargingParameters;
    /**
     * Only ever set to true, so a presenter instance runs the stop-and-start sequence at most
     * once, however often the view is attached again.
     */
    private boolean flowStarted;

    ChargingStartingPresenter(RenroviaUiNavigator navigator, PreferenceStorage.Util preferenceStorage) {
        this.navigator = navigator;
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public void setChargingParameters(ChargingParameterItem chargingParameterItem) {
        this.chargingParameters = chargingParameterItem;
    }

    /**
     * The first attach runs the whole flow. A later one, after a pause, sends no second request.
     */
    @Override
    public void takeView(ChargingStartingContract.View view) {
        this.view = view;

        if (!flowStarted) {
            // Set before any request is dispatched, so an attach that arrives while the requests
            // are still running does not start a second sequence.
            flowStarted = true;
            checkStoppingState();
        }
    }

    private void checkStoppingState() {
        // A recorded running session is stopped first; the stop request uses the stored session's
        // parameters, not the new ones from the activity.
        if (preferenceStorage.isCharging()) {
            // we need to stop the charging before we can proceed
            stopSessionBeforeCharging(true);
        } else {
            // and done
            startCharging();
        }
    }

    /**
     * retryActive allows exactly one retry: the first call passes true and the retry passes false,
     * so a second failure clears the stored state and starts anyway. For example, an error 503 on
     * the first attempt sends one more stop; a 503 on that one falls through to startCharging.
     */
    private void stopSessionBeforeCharging(final boolean retryActive) {
        // prepare needed parameters
        ChargingParameterItem chargingParameters = preferenceStorage.getChargingParameters();

        // use case
        UseCaseHandler.getInstance().execute(new StopCharging(),
                new StopCharging.RequestValues(
                        chargingParameters.chargingPointNumber(),
                        chargingParameters.sessionId(),
                        chargingParameters.contractId(),
                        chargingParameters.contractPin()
                ), new UseCase.UseCaseCallback<StopCharging.ResponseValues>() {
                    @Override
                    public void onSuccess(StopCharging.ResponseValues response) {
                        // great, charging stopped quite easily!
                        preferenceStorage.stoppedCharging();

                        // now we can start the charging
                        startCharging();
                    }

                    @Override
                    public void onError(StopCharging.ResponseValues response) {
                        // Error codes 400 and 501 count like a successful stop: the stored session
                        // is cleared and the start goes ahead without a retry.
                        switch (response.errorCode()) {
                            case 400:
                            case 501:
                                // proceed with the normal procedure
                                preferenceStorage.stoppedCharging();
                                startCharging();
                                break;
                            default:
                                if (retryActive) {
                                    // retry
                                    stopSessionBeforeCharging(false);
                                } else {
                                    // clear stored data and do our stuff
                                    preferenceStorage.stoppedCharging();
                                    startCharging();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Sends the start request with contract id, pin and charging point from the activity's
     * parameters; both outcomes end by setting the activity result through the navigator.
     */
    private void startCharging() {
        UseCaseHandler.getInstance().execute(new StartCharging(),
                new StartCharging.RequestValues(
                        chargingParameters.contractId(),
                        chargingParameters.contractPin(),
                        chargingParameters.chargingPointNumber()
                ), new UseCase.UseCaseCallback<StartCharging.ResponseValues>() {

                    @Override
                    public void onSuccess(StartCharging.ResponseValues response) {

                        // store session id
                        chargingParameters.setSessionId(response.chargingResultItem().sessionId());

                        // get geo position if location permission is granted and the gps sensor is enabled
                        if (PermissionsManager.areLocationPermissionsGranted() && LocationProvider.get().isGpsEnabled()) {
                            // The location arrives asynchronously, so in this branch the result is
                            // set only when the callback runs; a null location leaves the
                            // coordinates unset but still reports success.
                            LocationProvider.get().getCurrentLocation(location -> {

                                // store location
                                if(location != null){
                                    chargingParameters.setLatLng(location);
                                }

                                // create result bundle
                                Bundle result = new Bundle();
                                result.putBoolean(ChargingStartingActivity.KEY_CHARGING_STARTED_SUCCESSFUL, true);
                                // The same parameter object, now carrying the new session id, goes
                                // back to the caller under the key it was passed in with.
                                result.putSerializable(ChargingStartingActivity.KEY_CHARGING_PARAMETERS, chargingParameters);

                                // acknowledge everything to the activity result
                                navigator.setActivityResult(Activity.RESULT_OK, result);
                            });

                        } else {
                            // create result bundle
                            Bundle result = new Bundle();
                            result.putBoolean(ChargingStartingActivity.KEY_CHARGING_STARTED_SUCCESSFUL, true);
                            result.putSerializable(ChargingStartingActivity.KEY_CHARGING_PARAMETERS, chargingParameters);

                            // acknowledge everything to the activity result
                            navigator.setActivityResult(Activity.RESULT_OK, result);
                        }
                    }

                    @Override
                    public void onError(StartCharging.ResponseValues response) {
                        // create result bundle
                        Bundle result = new Bundle();
                        // Failure is still reported with RESULT_OK; callers must read this flag to
                        // tell the outcomes apart, and the failure message is the response's
                        // errorMessage.
                        result.putBoolean(ChargingStartingActivity.KEY_CHARGING_STARTED_SUCCESSFUL, false);
                        result.putString(ChargingStartingActivity.KEY_CHARGING_START_FAILED_MESSAGE, response.errorMessage());

                        // acknowledge everything to the activity result
                        navigator.setActivityResult(Activity.RESULT_OK, result);
                    }
                });
    }

    @Override
    public void dropView() {
        // Only clears the view reference; callbacks already in flight do not read the view and
        // still set the result through the navigator.
        this.view = null;
    }

}
