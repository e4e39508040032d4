/*
 * Builds the nearby-spots screen from a view binding, wires its buttons and list to a presenter,
 * and switches between the list and two empty states as the presenter reports. The presenter is
 * created together with the fragment and holds this view only between onResume and onPause.
 * Results from the filter screen and the camera permission request come back through
 * onActivityResult and onRequestPermissionsResult, which forward them to the presenter.
 */
package at.renrovia.autostrom.feature.charging.nearby_spots

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import at.renrovia.autostrom.R
import at.renrovia.autostrom.application.ETFMobilityApplication
import at.renrovia.autostrom.common.MatomoUtils
import at.renrovia.autostrom.common.Window
import at.renrovia.autostrom.databinding.FragmentChargingNearbySpotsBinding
import at.renrovia.autostrom.feature.filter.FilterActivity
import at.renrovia.etfdatasource.domain.FilterItem
import at.renrovia.etfdatasource.domain.SpotItem
import permissions.dispatcher.PermissionUtils

/**
 * Lists the spots near the user. A spot, a scanned QR code or a typed number starts charging.
 */
class ChargingNearbySpotFragment : Fragment(), ChargingNearbySpotContract.View {

    /**
     * Assigned in onCreateView; the view methods below use it, so they can only run after that.
     */
    lateinit var binding: FragmentChargingNearbySpotsBinding

    /**
     * Created once per fragment instance, so the same presenter survives when only the fragment's
     * view is rebuilt.
     */
    val presenter: ChargingNearbySpotContract.Presenter =
        ChargingNearbySpotPresenter(ETFMobilityApplication.get().navigator())

    lateinit var adapter: ChargingNearbySpotAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChargingNearbySpotsBinding.inflate(inflater, container, false)
        // When a status bar height is known, the top spacer takes that height so the content
        // starts below the status bar; when it is null, the layout keeps its own height.
        Window().util().statusBarHeight?.let {
            binding.statusBarMargin.statusBarMargin.layoutParams.height = it
        }
        setupClicks()
        setupList()
        return binding.root
    }

    private fun setupClicks() {
        // The scanner needs the camera, so its permission is asked for first when it isn't held.
        binding.actionNearbySpotsQr.setOnClickListener {
            if (PermissionUtils.hasSelfPermissions(requireContext(), Manifest.permission.CAMERA)) presenter.openScanner()
            else requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
        binding.actionNearbySpotsManualInput.setOnClickListener { presenter.openManualInput() }
        binding.actionNearbySpotsOpenSettings.setOnClickListener {
            ETFMobilityApplication.get().navigator().gotoSettings()
        }
        // The range is hidden, as the spots are always the ones nearby.
        binding.actionNearbySpotsFilter.setOnClickListener {
            startActivityForResult(
                Intent(context, FilterActivity::class.java).putExtra(FilterActivity.KEY_HIDE_RANGE, true),
                REQUEST_FILTER
            )
        }
    }

    private fun setupList() {
        binding.listNearbySpots.layoutManager = LinearLayoutManager(context)
        // The list starts empty and is filled by nearbySpotsLoaded; a tap on a row forwards that
        // spot to the presenter.
        adapter = ChargingNearbySpotAdapter(mutableListOf()) { presenter.startChargingWithSpot(it) }
        binding.listNearbySpots.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        MatomoUtils.trackScreen(MatomoUtils.Screens.CHARGING_START)
    }

    override fun onResume() {
        super.onResume()
        // The view is handed over in onResume and taken back in onPause, so the presenter holds it
        // only while the fragment is resumed.
        presenter.takeView(this)
    }

    override fun onPause() {
        presenter.dropView()
        super.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            // A missing extra gives null, which is passed on unchanged; a cancelled filter screen
            // fails the result check and changes nothing.
            presenter.setFilter(data?.getSerializableExtra(FilterActivity.FILTER) as FilterItem?)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If the camera is denied, the scanner stays closed.
        if (requestCode == REQUEST_CAMERA && PermissionUtils.verifyPermissions(*grantResults)) presenter.openScanner()
    }

    override fun showProgress(show: Boolean) {
        binding.containerNearbySpotsProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * After each of these three calls, exactly one of the list, the empty group and the
     * no-location group is visible.
     */
    override fun showNoLocationEmptyView() {
        binding.listNearbySpots.visibility = View.GONE
        binding.groupNearbySpotsEmpty.visibility = View.GONE
        binding.groupNearbySpotsEmptyLocation.visibility = View.VISIBLE
    }

    override fun showFilterActive(active: Boolean) {
        binding.actionNearbySpotsFilter.setImageResource(if (active) R.drawable.filter_aktive else R.drawable.filter)
    }

    override fun nearbySpotsLoaded(spots: List<SpotItem>) {
        binding.groupNearbySpotsEmpty.visibility = View.GONE
        binding.groupNearbySpotsEmptyLocation.visibility = View.GONE
        binding.listNearbySpots.visibility = View.VISIBLE
        // The contents are replaced in place because the adapter keeps the same list object it was
        // built with.
        adapter.data.clear()
        adapter.data.addAll(spots)
        adapter.notifyDataSetChanged()
    }

    override fun showNearbySpotsEmpty() {
        binding.listNearbySpots.visibility = View.GONE
        binding.groupNearbySpotsEmptyLocation.visibility = View.GONE
        binding.groupNearbySpotsEmpty.visibility = View.VISIBLE
    }

    companion object {

        /**
         * These codes tell the filter result and the camera permission answer apart in the
         * callbacks above.
         */
        private const val REQUEST_FILTER = 4385
        private const val REQUEST_CAMERA = 4386

        fun newInstance(): ChargingNearbySpotFragment = ChargingNearbySpotFragment()
    }
}
