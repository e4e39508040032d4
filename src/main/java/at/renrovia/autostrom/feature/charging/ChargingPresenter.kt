/*
 * Runs the charging screen: it starts and stops charging sessions, keeps a reminder alarm in step
 * with a stored duration, and fills the view with a list of charging logs. takeView is the entry
 * point. It restores the reminder state, then either checks the stored session through
 * IsChargingDone or goes straight to the chain loadContracts, loadLogs, createAdapterItems, whose
 * list is handed to the view. The stop path picks between a direct StopCharging call and the
 * scanner screen based on the current location. The nullable view, the rebuilt log list, the
 * pending session check and a main-thread retry handler are shared across these steps, and
 * dropView clears the view and any queued retries.
 */
package at.renrovia.autostrom.feature.charging

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Handler
import android.os.Looper
import at.renrovia.autostrom.R
import at.renrovia.autostrom.application.RenroviaUiNavigator
import at.renrovia.autostrom.common.DateFormat
import at.renrovia.autostrom.common.LocationProvider
import at.renrovia.autostrom.common.PermissionsManager
import at.renrovia.autostrom.common.PreferenceStorage
import at.renrovia.autostrom.domain.charging.IsChargingDone
import at.renrovia.autostrom.domain.charging.StopCharging
import at.renrovia.autostrom.domain.contract.LoadContracts
import at.renrovia.autostrom.domain.contract.LoadLogs
import at.renrovia.autostrom.feature.charging.instructions.ChargingInstructionsActivity
import at.renrovia.autostrom.feature.charging.nearby_spots.ChargingNearbySpotFragment
import at.renrovia.autostrom.feature.charging.scanner.ChargingScannerFragment
import at.renrovia.autostrom.receiver.ChargingReminderAlarmReceiver
import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillItem
import at.renrovia.mobilitydatasource.domain.ContractItem
import com.melvitra.support.domain.UseCase
import com.melvitra.support.domain.UseCaseHandler
import java.util.concurrent.Future

/**
 * The navigator's activity supplies the Context for alarms, intents and fragments. The preference
 * store holds the charging flag, the session parameters, the start time and the reminder duration.
 */
class ChargingPresenter(
    val navigator: RenroviaUiNavigator,
    val preferenceStorage: PreferenceStorage.Util
) : ChargingContract.Presenter {

    /**
     * Fetched lazily from the activity by setReminder or deleteReminder, whichever runs first.
     */
    var alarmManager: AlarmManager? = null

    /**
     * Future of the latest IsChargingDone call. It is cancelled before each new check so two
     * checks never run at once.
     */
    private var checkSessionRequest: Future<*>? = null

    /** Holds the pending retry of the session check, which dropView removes. */
    private val retryHandler = Handler(Looper.getMainLooper())

    /**
     * Null between dropView and the next takeView. All callbacks use safe calls, so results that
     * arrive after the view is dropped are not shown.
     */
    var view: ChargingContract.View? = null

    /**
     * Rebuilt from scratch by every createAdapterItems call. The view receives this same list
     * object, not a copy.
     */
    private val logAdapterItems = mutableListOf<ChargingLogAdapterItem>()

    override fun openHelp() {
        navigator.startActivity(ChargingInstructionsActivity::class.java, null)
    }

    /**
     * The view is told the reminder is set before the alarm is scheduled. The stored value is the
     * duration, not an absolute time; for example 1,800,000 ms is shown as 30 minutes.
     */
    override fun setReminder(millis: Long) {
        if (alarmManager == null) {
            alarmManager = navigator.activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        }

        view?.showReminderTime(true, millis / (1000 * 60))
        preferenceStorage.saveLastAlarmTime(millis)

        // The class and request code 10101 must match deleteReminder and checkReminder so all
        // three address the same PendingIntent. Extras play no part in PendingIntent matching.
        val intent = Intent(navigator.activity, ChargingReminderAlarmReceiver::class.java)
        intent.putExtra("key_reminderDuration", millis)
        val receiver = PendingIntent.getBroadcast(
            navigator.activity, 10101, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        if (alarmManager != null) {
            // RTC_WAKEUP with an absolute wall-clock time of now plus the duration fires the
            // receiver even if the device is asleep.
            alarmManager?.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + millis, receiver)
        } else {
            preferenceStorage.removeLastAlarmTime()
            view?.showReminderTime(false, 0)
        }
    }

    override fun deleteReminder() {
        if (alarmManager == null) {
            alarmManager = navigator.activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        }

        // The UI and the stored duration are cleared first, so the view shows no reminder even
        // before the alarm is cancelled.
        view?.showReminderTime(false, 0)
        preferenceStorage.removeLastAlarmTime()

        val intent = Intent(navigator.activity, ChargingReminderAlarmReceiver::class.java)
        intent.putExtra("key_reminderDuration", preferenceStorage.getLastAlarmTime())
        val receiver = PendingIntent.getBroadcast(
            navigator.activity, 10101, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Cancelling both the PendingIntent and the alarm means a later FLAG_NO_CREATE lookup in
        // checkReminder finds nothing.
        receiver.cancel()
        alarmManager?.cancel(receiver)
    }

    /**
     * Does nothing unless the store says charging is active.
     */
    override fun stopCharging() {
        if (preferenceStorage.isCharging()) {
            // A direct stop needs location permission, GPS and a stored start location. If any is
            // missing, the user must scan the charging point instead.
            if (PermissionsManager.areLocationPermissionsGranted() && LocationProvider.get().isGpsEnabled && preferenceStorage.getChargingParameters().location != null) {
                val startingLocation = preferenceStorage.getChargingParameters().location
                view?.showProgress(true)
                LocationProvider.get().getCurrentLocation(object : LocationProvider.CurrentLocationCallback {
                    override fun locationLoaded(location: Location?) {
                        // Stopping without a scan is only allowed within 50 m of the starting location
                        if (location == null || location.distanceTo(startingLocation) > 50) {
                            view?.showProgress(false)
                            // A null fix is handled the same as being too far away.
                            openScannerForStopCharging()
                        } else {
                            performStopCharging()
                        }
                    }
                })
            } else {
                openScannerForStopCharging()
            }
        }
    }

    private fun openScannerForStopCharging() {
        if (PermissionsManager.isCameraPermissionsGranted()) {
            // The scanner fragment replaces the container; without camera permission the view
            // shows a message instead.
            navigator.showFragment(ChargingScannerFragment.newInstance(false), R.id.container, true, false)
        } else {
            view?.showStopNeedsCameraPermission()
        }
    }

    /**
     * If the parameters are missing, or execute returns no Future, the stop is applied locally
     * right away, the same way as a successful response.
     */
    private fun performStopCharging() {
        val chargingParameters = preferenceStorage.getChargingParameters()
        if (chargingParameters == null || UseCaseHandler.getInstance()
                .execute(
                    StopCharging(),
                    StopCharging.RequestValues(
                        chargingParameters.chargingPointNumber(),
                        chargingParameters.sessionId(), chargingParameters.contractId(),
                        chargingParameters.contractPin()
                    ),
                    object : UseCase.UseCaseCallback<StopCharging.ResponseValues> {
                        override fun onSuccess(response: StopCharging.ResponseValues) {
                            view?.showProgress(false)
                            preferenceStorage.stoppedCharging()
                            view?.showChargingStopped()
                            // Reloading refreshes the log list, which no longer has the
                            // current-charging entry once stoppedCharging has run.
                            loadContracts()
                        }

                        override fun onError(response: StopCharging.ResponseValues) {
                            view?.showProgress(false)
                            // For these error codes the session is treated as already stopped
                            if (response.errorCode() == 400 || response.errorCode() == 501) {
                                preferenceStorage.stoppedCharging()
                                // Unlike the success path, this branch does not call
                                // showChargingStopped.
                                loadContracts()
                            } else {
                                view?.stopChargingFailed()
                            }

                        }
                    }) == null
        ) {
            view?.showProgress(false)
            preferenceStorage.stoppedCharging()
            view?.showChargingStopped()
            loadContracts()
        }
    }

    override fun startCharging() {
        navigator.showFragment(ChargingNearbySpotFragment.newInstance(), R.id.container, true, false)
    }

    override fun takeView(view: ChargingContract.View?) {
        this.view = view
        checkReminder()
        // While charging, the session is checked first and the check triggers the log load.
        // Otherwise the logs are loaded directly.
        if (preferenceStorage.isCharging()) {
            checkChargingSession(true)
        } else {
            loadContracts()
        }
    }

    private fun checkChargingSession(shouldLoadContracts: Boolean) {
        val chargingParameters = preferenceStorage.getChargingParameters()
        // With a missing or blank session id nothing runs, so neither a check nor a contract load
        // happens.
        if (chargingParameters != null && !chargingParameters.sessionId().isNullOrBlank()) {
            view?.showProgress(true)
            checkSessionRequest?.cancel(true)
            checkSessionRequest = UseCaseHandler.getInstance()
                .execute(
                    IsChargingDone(),
                    IsChargingDone.RequestValues(chargingParameters.sessionId()),
                    object : UseCase.UseCaseCallback<IsChargingDone.ResponseValues> {
                        override fun onSuccess(response: IsChargingDone.ResponseValues) {
                            // Whether or not the session has ended, the success path reloads
                            // contracts, so the list reflects the updated charging flag.
                            if (response.chargingDone()) {
                                preferenceStorage.stoppedCharging()
                            }
                            loadContracts()
                        }

                        override fun onError(response: IsChargingDone.ResponseValues) {
                            // Only the first check, from takeView, loads contracts on error.
                            // Scheduled retries just hide the progress indicator.
                            if (shouldLoadContracts) {
                                loadContracts()
                            } else {
                                view?.showProgress(false)
                            }
                            // After each error another check is scheduled. The chain ends when a
                            // check succeeds or the view is dropped; takeView checks again.
                            checkChargingSessionAgain()
                        }
                    }
                )
        }
    }

    // Retries the session check after 15 seconds
    private fun checkChargingSessionAgain(): Boolean {
        // Posted to the main looper through retryHandler so dropView can remove it. postDelayed
        // returns whether the task was queued.
        return retryHandler.postDelayed({
            checkChargingSession(false)
        }, 15000)
    }

    /**
     * On success, progress stays visible until loadLogs finishes. On an empty result or an error,
     * the list may still hold the current-charging entry, which decides whether showLogs or the
     * empty view appears.
     */
    private fun loadContracts() {
        view?.showProgress(true)
        UseCaseHandler.getInstance()
            .execute(
                LoadContracts(),
                LoadContracts.RequestValues(),
                object : UseCase.UseCaseCallback<LoadContracts.ResponseValues> {
                    override fun onSuccess(response: LoadContracts.ResponseValues) {
                        if (response.contracts().isEmpty()) {
                            view?.showProgress(false)
                            createAdapterItems(listOf())
                            if (logAdapterItems.isNotEmpty()) {
                                view?.showLogs(logAdapterItems)
                            } else {
                                view?.showLogsEmptyView(true)
                            }
                        } else {
                            val contracts = response.contracts()
                            loadLogs(contracts)
                        }
                    }

                    override fun onError(response: LoadContracts.ResponseValues) {
                        view?.showProgress(false)
                        createAdapterItems(listOf())
                        if (logAdapterItems.isNotEmpty()) {
                            view?.showLogs(logAdapterItems)
                        } else {
                            view?.showLogsEmptyView(true)
                        }
                    }
                }
            )
    }

    /**
     * The contracts are passed along with fixed arguments; the callbacks treat a null response or
     * null connections as no logs.
     */
    private fun loadLogs(contracts: List<ContractItem>) {
        UseCaseHandler.getInstance()
            .execute(
                LoadLogs(),
                LoadLogs.RequestValues(
                    contracts,
                    0,
                    10,
                    null,
                    null
                ),
                object : UseCase.UseCaseCallback<LoadLogs.ResponseValues> {
                    override fun onSuccess(response: LoadLogs.ResponseValues?) {
                        view?.showProgress(false)
                        if (response?.chargingDetailsItem() == null
                            || response.chargingDetailsItem()?.connections() == null
                        ) {
                            createAdapterItems(listOf())
                            if (logAdapterItems.isNotEmpty()) {
                                view?.showLogs(logAdapterItems)
                            } else {
                                view?.showLogsEmptyView(true)
                            }
                        } else {
                            // Reached only after both chargingDetailsItem and connections were
                            // checked non-null.
                            val chargingLogs = response.chargingDetailsItem()?.connections()!!
                            createAdapterItems(chargingLogs)
                            if (logAdapterItems.isNotEmpty()) {
                                view?.showLogs(logAdapterItems)
                            } else {
                                view?.showLogsEmptyView(true)
                            }
                        }
                    }

                    override fun onError(response: LoadLogs.ResponseValues?) {
                        view?.showProgress(false)
                        createAdapterItems(listOf())
                        if (logAdapterItems.isNotEmpty()) {
                            view?.showLogs(logAdapterItems)
                        } else {
                            view?.showLogsEmptyView(true)
                        }
                    }
                }
            )
    }

    /**
     * Clears the shared list and optionally adds one current-charging entry, then adds one entry
     * per log. It can also end the charging state as a side effect.
     */
    private fun createAdapterItems(chargingLogs: List<ChargingDetailsBillItem>): MutableList<ChargingLogAdapterItem> {
        logAdapterItems.clear()
        if (preferenceStorage.isCharging()) {
            val chargingStartMillis = preferenceStorage.chargingStartMillis()
            // Example: a start 50 hours ago gives 180,000,000 ms, which exceeds the limit, so
            // charging is marked stopped and no current entry is added.
            val deltaTime = System.currentTimeMillis() - chargingStartMillis
            // A charging session older than two days is considered finished
            if (deltaTime > 172800000L) {
                preferenceStorage.stoppedCharging()
            } else {
                val time = DateFormat().util("").getTimestampDate(chargingStartMillis)
                // Type 0: charging started entry
                logAdapterItems.add(ChargingLogAdapterItem(ChargingLogAdapterItem.CURRENT_CHARGING, time, null, null, null))
            }
        }

        for (chargingLog in chargingLogs) {
            var name = chargingLog.chargingStationName()
            // Falls back to the evseId when the station name is null or blank, so each log row has
            // a title.
            if (name.isNullOrBlank()) {
                name = chargingLog.evseId()
            }
            val time = chargingLog.connectionEnd()
            val duration = chargingLog.connectionDuration()
            val description = chargingLog.evseId()
            // Type 1: charging detail entry
            logAdapterItems.add(ChargingLogAdapterItem(ChargingLogAdapterItem.LOG, time, duration, name, description))
        }

        return logAdapterItems
    }

    /**
     * Syncs the reminder display with whether the alarm's PendingIntent still exists.
     */
    private fun checkReminder() {
        val intent = Intent(navigator.activity, ChargingReminderAlarmReceiver::class.java)
        intent.putExtra("key_reminderDuration", preferenceStorage.getLastAlarmTime())
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent, so it only tests
        // whether one already exists.
        val receiver = PendingIntent.getBroadcast(
            navigator.activity, 10101, intent,
            PendingIntent.FLAG_NO_CREATE
        )
        if (receiver != null) {
            val time = preferenceStorage.getLastAlarmTime()
            // A stored duration of zero or less shows the reminder as off. The minutes come from
            // integer division, so 90,000 ms shows as 1.
            view?.showReminderTime(time > 0 ,time / (1000 * 60))
        } else {
            // When no matching PendingIntent exists, any stored duration is dropped so the UI and
            // the store agree.
            preferenceStorage.removeLastAlarmTime()
            view?.showReminderTime(false, 0)
        }
    }

    override fun dropView() {
        view = null
        // A null token removes every pending retry, ending the session-check chain until takeView
        // starts it again.
        retryHandler.removeCallbacksAndMessages(null)
    }
}
