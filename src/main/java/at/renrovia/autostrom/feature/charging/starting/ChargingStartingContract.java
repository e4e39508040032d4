/*
 * Declares the view and presenter roles for the charging-start screen; the presenter receives the
 * charging parameters, which the activity sets before the view is first attached.
 */
package at.renrovia.autostrom.feature.charging.starting;

import at.renrovia.autostrom.common.ChargingParameterItem;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

/**
 * Contract interface for {@link ChargingStartingActivity}
 */
interface ChargingStartingContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter<View> {

        void setChargingParameters(ChargingParameterItem chargingParameterItem);
    }

}
