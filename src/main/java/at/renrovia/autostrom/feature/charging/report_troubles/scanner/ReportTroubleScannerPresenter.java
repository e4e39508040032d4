/*
 * Turns the detected barcodes into an EVSE id returned as the activity result, or into an error
 * shown by the view. A list of more than one code is rejected; a single code must contain evseid=
 * in any letter case, and the text after its first occurrence is upper-cased and must fully match
 * the EVSE pattern before the navigator sets RESULT_OK with it under KEY_CHARGING_STATION_NUMBER.
 * Without an attached view nothing happens.
 */
package at.renrovia.autostrom.feature.charging.report_troubles.scanner;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import at.renrovia.autostrom.application.RenroviaUiNavigator;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

class ReportTroubleScannerPresenter implements ReportTroubleScannerContract.Presenter {

    private final String BARCODE_VALUE_INDICATOR = "evseid=";
    private final String EVSE_ID_REGEX = "^(([A-Za-z]{2}\\*?[A-Za-z0-9]{3}\\*?E[A-Za-z0-9\\*]{1,30})|(\\+?[0-9]{1,3}\\*[0-9]{3}\\*[0-9\\*]{1,32}))$";

    private final RenroviaUiNavigator navigator;

    private ReportTroubleScannerContract.View view;

    ReportTroubleScannerPresenter(RenroviaUiNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void processBarcodes(final List<FirebaseVisionBarcode> barcodes) {
        if(view == null) return;

        if(barcodes.size() > 1) {
            view.showMultipleBarcodesScanned();
        } else {
            // The activity only calls this with a non-empty list, so get(0) has an element.
            handleBarcode(barcodes.get(0));
        }
    }

    private void handleBarcode(final FirebaseVisionBarcode barcode) {

        if(view == null) return;

        if(barcode == null) {
            view.showBarcodeScanningError();
            return;
        }

        // A code without the indicator carries no EVSE id.
        if(TextUtils.isEmpty(barcode.getRawValue())
                || !barcode.getRawValue().toLowerCase(Locale.ROOT).contains(BARCODE_VALUE_INDICATOR)) {
            this.view.showBarcodeScanningError();

        } else {
            // Everything after the indicator is kept, e.g. EvseId=at*kel*e1 gives AT*KEL*E1, which
            // matches; any trailing text must fit the pattern too.
            String rawValue = barcode.getRawValue().toLowerCase(Locale.ROOT);

            // the EVSE id follows the indicator, which is 7 characters long
            String evseId = rawValue.substring(rawValue.indexOf(BARCODE_VALUE_INDICATOR) + 7).toUpperCase(Locale.ROOT);

            if(Pattern.matches(EVSE_ID_REGEX, evseId)) {
                final Bundle bundle = new Bundle();
                bundle.putString(ReportTroubleScannerActivity.KEY_CHARGING_STATION_NUMBER, evseId);
                navigator.setActivityResult(Activity.RESULT_OK, bundle);

            } else {
                this.view.showInvalidEvseId();
            }
        }
    }

    @Override
    public void takeView(final ReportTroubleScannerContract.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }
}
