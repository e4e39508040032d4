/*
 * Decides what a scanned QR code leads to. It takes the text after "evseid=" in the code, checks
 * it against the EVSE id pattern, and then either opens the start confirmation sheet or stops the
 * charging session stored in preferences. initScanner sets the mode, and takeView and dropView
 * attach and detach the screen. Each path that updates the screen checks the view first, so
 * results that arrive while it is detached change only stored state. The callbacks given to the
 * dialogs restart the camera.
 */
package at.renrovia.autostrom.feature.charging.scanner;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.common.ChargingParameterItem;
import at.renrovia.autostrom.common.PreferenceStorage;
import at.renrovia.autostrom.domain.charging.StopCharging;
import at.renrovia.autostrom.feature.charging.confirm_start.ConfirmChargingStartBottomSheetDialogFragment;
import at.renrovia.autostrom.feature.charging.instructions.ChargingInstructionsActivity;
import at.renrovia.autostrom.feature.charging.manual_input.ManualInputActivity;
import at.renrovia.autostrom.feature.charging.report_troubles.ReportTroublesBottomSheetDialogFragment;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Encapsulates charging qr scanner logic for charging start and stop
 */
class ChargingScannerPresenter implements ChargingScannerContract.Presenter {
    private final RenroviaUiNavigator navigator;
    private final PreferenceStorage.Util preferenceStorage;

    @Nullable
    private ChargingScannerContract.View view;
    /**
     * Set by initScanner. True leads to the start confirmation and false to the stop request; the
     * flag also decides the banner and whether the trouble report gets a contract.
     */
    private boolean scanToStartCharging;
    /**
     * Holds the upper-case id from the last valid scan and is nulled after an invalid one;
     * openTroubleReport passes it on.
     */
    private String chargingStationNumber;

    /**
     * Lower case because the raw value is lowered before the search, so "EVSEID=" and "EvseId="
     * match as well.
     */
    private final String BARCODE_VALUE_INDICATOR = "evseid=";
    /**
     * Two forms, each matched against the whole id. The first is two letters, three alphanumerics
     * and "E" followed by 1 to 30 alphanumerics or stars, with optional stars between the parts,
     * as in AT*ABC*E123. The second is an optional "+", 1 to 3 digits, a star, 3 digits, a star
     * and 1 to 32 digits or stars, as in +43*123*456.
     */
    private final String EVSE_ID_REGEX = "^(([A-Za-z]{2}\\*?[A-Za-z0-9]{3}\\*?E[A-Za-z0-9\\*]{1,30})|(\\+?[0-9]{1,3}\\*[0-9]{3}\\*[0-9\\*]{1,32}))$";

    ChargingScannerPresenter(RenroviaUiNavigator navigator, PreferenceStorage.Util preferenceStorage) {
        this.navigator = navigator;
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public void initScanner(boolean scanToStartCharging) {
        this.scanToStartCharging = scanToStartCharging;
    }

    @Override
    public void openTroubleReport() {
        // Without a stored session, as stopCharging allows, the report carries no contract.
        final ChargingParameterItem chargingParameters = preferenceStorage.getChargingParameters();
        this.navigator.showDialog(
                ReportTroublesBottomSheetDialogFragment.newInstance(this.chargingStationNumber,
                        scanToStartCharging || chargingParameters == null ? null : chargingParameters.contractId(),
                        () -> {
                            if (view == null) return;

                            view.resumeCamera();
                        })
        );
    }

    @Override
    public void openInfoAndHelp() {
        navigator.startActivity(ChargingInstructionsActivity.class, null);
    }

    @Override
    public void openManualInput() {
        navigator.startActivity(ManualInputActivity.class, null);
    }

    @Override
    public void processBarcodes(List<FirebaseVisionBarcode> barcodes) {
        // Without an attached view nothing happens. The fragment forwards only non-empty lists, so
        // index 0 exists in the single-code branch.
        if (view == null) return;

        if (barcodes.size() > 1) {
            view.showMultipleBarcodesScanned();
        } else {
            handleBarcode(barcodes.get(0));
        }
    }

    private void handleBarcode(FirebaseVisionBarcode barcode) {
        if (view == null) return;

        if (barcode == null) {
            view.showBarcodeScanningError();
        } else if (barcode.getRawValue() != null && !TextUtils.isEmpty(barcode.getRawValue()) && barcode.getRawValue().toLowerCase(Locale.ROOT).contains(BARCODE_VALUE_INDICATOR)) {
            final String barcodeValue = barcode.getRawValue().toLowerCase(Locale.ROOT);

            // Everything after the first marker becomes the id, so a code ending in
            // "?evseid=at*abc*e123" gives AT*ABC*E123; any text after it, such as a further
            // parameter, stays in the id and fails the pattern.
            chargingStationNumber = barcodeValue.substring(barcodeValue.indexOf(BARCODE_VALUE_INDICATOR) + BARCODE_VALUE_INDICATOR.length()).toUpperCase(Locale.ROOT);

            final boolean isValid = Pattern.matches(EVSE_ID_REGEX, chargingStationNumber);
            if (!isValid) {
                // Cleared so that a later trouble report does not carry the rejected id.
                chargingStationNumber = null;
                view.showInvalidEvseId();
                return;
            }

            if (scanToStartCharging) {
                // In start mode the user confirms first, and the camera restarts through the
                // callback.
                navigator.showDialog(
                        ConfirmChargingStartBottomSheetDialogFragment.newInstance(this.chargingStationNumber, () -> {
                            if (view == null) return;

                            view.resumeCamera();
                        })
                );
            } else {
                stopCharging();
            }
        } else {
            view.showBarcodeScanningError();
        }
    }

    private void stopCharging() {
        if (view == null) return;

        final ChargingParameterItem chargingParameterItem = preferenceStorage.getChargingParameters();
        // With no stored parameters there is no session to send, so the stop is recorded locally
        // and the screen is replaced by a scanner in start mode.
        if (chargingParameterItem == null) {
            preferenceStorage.stoppedCharging();
            navigator.showFragment(
                    ChargingScannerFragment.newInstance(true),
                    R.id.container,
                    false,
                    false
            );
        } else {
            // onError hides the progress again; on success the screen is left instead.
            view.showProgress(true);
            UseCaseHandler.getInstance().execute(
                    new StopCharging(),
                    new StopCharging.RequestValues(chargingParameterItem.chargingPointNumber(),
                            chargingParameterItem.sessionId(),
                            chargingParameterItem.contractId(),
                            chargingParameterItem.contractPin()),
                    new UseCase.UseCaseCallback<StopCharging.ResponseValues>() {
                        @Override
                        public void onSuccess(StopCharging.ResponseValues response) {
                            // Recorded before the view check, so a stop that completes while the
                            // screen is detached still updates the preferences.
                            preferenceStorage.stoppedCharging();
                            if (view == null) return;

                            view.stoppedCharging();
                        }

                        @Override
                        public void onError(StopCharging.ResponseValues errorResponse) {
                            // Codes 400 and 501 count as already stopped: the stored session is
                            // cleared, even if the view is already gone, and the screen closes.
                            // Any other code keeps the session and lets the user scan again.
                            final boolean alreadyStopped = errorResponse.errorCode() == 400 || errorResponse.errorCode() == 501;
                            if (alreadyStopped) {
                                // put stopped charging data to preferences
                                preferenceStorage.stoppedCharging();
                            }
                            if (view == null) return;

                            view.showProgress(false);
                            Log.v("ChargingScannerPresenter", "[stopCharging.onError] stopping with error " + errorResponse.errorCode() + " - " + errorResponse.errorMessage());
                            if (alreadyStopped) {
                                view.stoppedCharging();
                            } else {
                                view.resumeCamera();
                                view.stopChargingFailed();
                            }
                        }
                    });
        }
    }

    @Override
    public void takeView(ChargingScannerContract.View view) {
        // The view is stored before showBanner is called; in stop mode, every attach brings up the
        // banner and its connectivity receiver.
        this.view = view;
        // show banner when scanning to stop charging
        this.view.showBanner(!scanToStartCharging);
    }

    @Override
    public void dropView() {
        this.view = null;
    }
}
