/*
 * Implements the charging screen's view: it builds the layout, turns taps into presenter calls,
 * and renders what the presenter reports. The presenter is created together with the fragment, but
 * it holds this view only between takeView in onResume and dropView in onPause. Starting charging
 * and opening the scanner go through the permission checks in the dispatcher file, which call back
 * into startCharging, openScanner or the location-denied methods. A connectivity receiver,
 * registered for the same resumed span, shows or hides the offline banner.
 */
package at.renrovia.autostrom.feature.charging

import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import at.renrovia.autostrom.R
import at.renrovia.autostrom.application.ETFMobilityApplication
import at.renrovia.autostrom.common.LocationProvider
import at.renrovia.autostrom.common.MatomoUtils
import at.renrovia.autostrom.common.PreferenceStorage
import at.renrovia.autostrom.common.Window
import at.renrovia.autostrom.databinding.FragmentChargingBinding
import at.renrovia.autostrom.feature.charging.scanner.ChargingScannerFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melvitra.support.connectivity.Connectivity

class ChargingFragment : Fragment(), ChargingContract.View {

    lateinit var binding: FragmentChargingBinding

    /**
     * Built when the fragment object is constructed, so each fragment instance has its own
     * presenter, attached and detached on every resume and pause.
     */
    val presenter: ChargingContract.Presenter = ChargingPresenter(
        navigator = ETFMobilityApplication.get().navigator(),
        preferenceStorage = PreferenceStorage().util(ETFMobilityApplication.get())
    )

    lateinit var adapter: ChargingLogAdapter

    /**
     * Shared by newly opened pickers and by pickers re-attached in onCreateView, so each picked
     * time reaches setReminder on this fragment's presenter.
     */
    private val reminderListener = object : ChargingReminderPicker.ReminderPickerListener {
        override fun onReminderPicked(millis: Long) {
            presenter.setReminder(millis)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChargingBinding.inflate(inflater, container, false)
        setupWindow()
        setupClicks()
        setupList()
        // A picker the system recreated with the screen reports to this fragment.
        parentFragmentManager.fragments.filterIsInstance<ChargingReminderPicker>().forEach { it.listener = reminderListener }
        return binding.root
    }

    @Suppress("DEPRECATION")
    private fun setupWindow() {
        // Without a host activity there is no window to adjust, so the system bars and the
        // status-bar spacer are left as they are.
        if (activity == null) return
        val window = requireActivity().window
        // From API 30 the content is drawn behind the system bars and the status bar is hidden,
        // reappearing briefly on swipe; older versions use the no-limits layout flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsets.Type.statusBars())
            }
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        val util = Window().util()
        // The spacer takes the status bar height so content starts below where the bar would be;
        // if the height is null the spacer keeps its layout height.
        util.statusBarHeight?.let {
            binding.statusBarMargin.statusBarMargin.layoutParams.height = it
        }
    }

    private fun setupClicks() {
        binding.actionHelp.setOnClickListener { presenter.openHelp() }
        binding.outReminderInValue.setOnClickListener {
            ETFMobilityApplication.get().navigator().showDialog(
                ChargingReminderPicker.newInstance(reminderListener)
            )
        }
        binding.actionDeleteReminder.setOnClickListener { presenter.deleteReminder() }
        binding.actionStopCharging.setOnClickListener { presenter.stopCharging() }
        // Start goes through the location check, which ends in startCharging or one of the denial
        // methods; stop goes straight to the presenter.
        binding.actionStartCharging.setOnClickListener { startChargingWithPermissionCheck() }
    }

    private fun setupList() {
        binding.listChargings.layoutManager = LinearLayoutManager(context)
        adapter = ChargingLogAdapter(mutableListOf())
        binding.listChargings.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        MatomoUtils.trackScreen(MatomoUtils.Screens.CHARGING)
    }

    override fun onResume() {
        super.onResume()
        presenter.takeView(this)
        ETFMobilityApplication.get().connectivity().registerConnectivityChangedReceiver(context, TAG,
            object : Connectivity.OnConnectivityChanged {
                override fun onConnectionRestored(state: NetworkInfo.State) {
                    binding.containerOfflineBanner.root.visibility = View.GONE
                }

                override fun onConnectionLost(state: NetworkInfo.State) {
                    binding.containerOfflineBanner.root.visibility = View.VISIBLE
                }
            })

        // Sets the banner from the current state at once instead of waiting for a connectivity
        // callback.
        when (ETFMobilityApplication.get().connectivity().isOffline) {
            true -> binding.containerOfflineBanner.root.visibility = View.VISIBLE
            false -> binding.containerOfflineBanner.root.visibility = View.GONE
        }
    }

    override fun onPause() {
        // Uses the same TAG key as the registration in onResume so the matching receiver is
        // removed.
        ETFMobilityApplication.get().connectivity().unRegisterConnectivityChangedReceiver(context, TAG)
        presenter.dropView()
        super.onPause()
    }

    override fun showProgress(show: Boolean) {
        binding.containerChargingControlProgress.apply { visibility = if (show) View.VISIBLE else View.GONE }
    }

    override fun showLogsEmptyView(show: Boolean) {
        binding.listChargings.apply { visibility = if (show) View.GONE else View.VISIBLE }
        binding.groupChargingsEmpty.apply { visibility = if (show) View.VISIBLE else View.GONE }
    }

    /**
     * Shows the list and hides the empty state even when logs is empty, so the empty state needs
     * showLogsEmptyView. The adapter's list is replaced in place and then fully redrawn.
     */
    override fun showLogs(logs: List<ChargingLogAdapterItem>) {
        binding.listChargings.visibility = View.VISIBLE
        binding.groupChargingsEmpty.visibility = View.GONE
        adapter.data.clear()
        adapter.data.addAll(logs)
        adapter.notifyDataSetChanged()
    }

    override fun showReminderTime(isActive: Boolean, minutes: Long) {
        // The delete button is enabled only while a reminder is active, and its icon matches that
        // state.
        binding.actionDeleteReminder.setImageResource(if (isActive) R.drawable.icon_delete else R.drawable.icon_delete_inactive)
        binding.actionDeleteReminder.isEnabled = isActive

        // Example: 125 minutes gives 2 and 5 in the hour-minute text, 45 gives the minute text,
        // and 0 gives the not-set text. A negative value such as -5 also falls to the minute text,
        // since -5 / 60 is 0.
        when (minutes / 60 > 0L) {
            true -> binding.outReminderInValue.text =
                getString(R.string.charging_reminder_value_hour_minute, minutes / 60, minutes % 60)
            false -> binding.outReminderInValue.text = when {
                minutes == 0L -> getString(R.string.charging_notification_not_set)
                else -> getString(R.string.charging_reminder_value_minute, minutes)
            }
        }
    }

    override fun showStopNeedsCameraPermission() {
        // Without a context no dialog is shown; the positive button runs the camera check, which
        // opens the scanner once permission is held.
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(getString(R.string.charging_title_stop_with_qr))
                .setMessage(getString(R.string.charging_message_stop_with_qr))
                .setPositiveButton(getString(R.string.charging_positive_stop_with_qr)) { _, _ ->
                    openScannerWithPermissionCheck()
                }
                .show()
        }
    }

    override fun showChargingStopped() {
        Toast.makeText(context, getString(R.string.charging_stopped_message), Toast.LENGTH_SHORT).show()
    }

    override fun stopChargingFailed() {
        Toast.makeText(context, R.string.charging_scan_error_stop_charging, Toast.LENGTH_LONG).show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwards to the two-argument extension in the dispatcher file; the different parameter
        // count selects that overload rather than this method again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun startCharging() {
        // Reached only once location permission is granted, so the location provider is set up
        // only then; the denial paths start charging without it.
        LocationProvider.init()
        presenter.startCharging()
    }

    /**
     * Charging still starts after a plain denial, just without location.
     */
    fun onLocationPermissionDenied() {
        presenter.startCharging()
    }

    /**
     * A permanent denial also starts charging, the same as a plain one.
     */
    fun onLocationPermissionNeverAskAgain() {
        presenter.startCharging()
    }

    fun openScanner() {
        ETFMobilityApplication.get().navigator().showFragment(
            ChargingScannerFragment.newInstance(false),
            R.id.container,
            true,
            false
        )
    }

    companion object {

        fun newInstance(): ChargingFragment = ChargingFragment()

        /**
         * Also the key for registering and removing the connectivity receiver.
         */
        const val TAG = "ChargingControlFragment"
    }
}
