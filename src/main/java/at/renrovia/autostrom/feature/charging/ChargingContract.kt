/*
 * Declares the charging screen's two sides: the view renders states and messages, and the
 * presenter receives user actions. ChargingFragment implements the view and creates a
 * ChargingPresenter as its presenter.
 */
package at.renrovia.autostrom.feature.charging

import com.melvitra.support.architecture.BasePresenter
import com.melvitra.support.architecture.BaseView

interface ChargingContract {

    interface View : BaseView<Presenter> {

        fun showProgress(show: Boolean)

        fun showLogsEmptyView(show: Boolean)

        fun showLogs(logs: List<ChargingLogAdapterItem>)

        fun showReminderTime(isActive: Boolean, minutes: Long)

        fun showStopNeedsCameraPermission()

        fun showChargingStopped()

        fun stopChargingFailed()

    }

    interface Presenter : BasePresenter<View> {

        fun startCharging()

        fun deleteReminder()

        /**
         * millis is the value the fragment's reminder picker passes to onReminderPicked.
         */
        fun setReminder(millis: Long)

        fun stopCharging()

        fun openHelp()
    }

}
