/*
 * Declares the two sides of the trouble-report screen: the presenter checks the charging point
 * number and feedback text, and the view shows the resulting error or number hint, or opens a mail
 * client with the checked values and a contract.
 */
package at.renrovia.autostrom.feature.charging.report_troubles;

import android.text.Editable;

import at.renrovia.mobilitydatasource.domain.ContractItem;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

interface ReportTroublesContract {

    interface View extends BaseView<Presenter> {
        void showProgress(boolean show);

        void showChargingPointNumberEmpty();

        void showFeedbackEmpty();

        void openMailClient(String chargingPointNumber, String feedback, ContractItem contract);

        void showChargingPointNumberInfo(boolean isRenroviaChargingPoint);

        void hideChargingPointNumberInfo();

        void showInvalidEvseId();
    }

    interface Presenter extends BasePresenter<View> {
        void reportTrouble(Editable chargingStationNumber, Editable feedback);

        void checkChargingStationNumber(Editable chargingPointNumberEditable);
    }
}
