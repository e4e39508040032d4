/*
 * Defines the calls between the nearby-spots screen and its presenter. The view shows progress,
 * the filter state, a loaded list, or one of two empty states. The presenter opens the scanner or
 * manual input, starts charging with a chosen spot and takes a new, possibly null, filter.
 */
package at.renrovia.autostrom.feature.charging.nearby_spots

import at.renrovia.etfdatasource.domain.FilterItem
import at.renrovia.etfdatasource.domain.SpotItem
import com.melvitra.support.architecture.BasePresenter
import com.melvitra.support.architecture.BaseView

/**
 * The spots near the user's location, from which charging is started.
 */
interface ChargingNearbySpotContract {

    interface View : BaseView<Presenter> {

        fun showProgress(show: Boolean)

        fun showNoLocationEmptyView()

        fun showFilterActive(active: Boolean)

        fun nearbySpotsLoaded(spots: List<SpotItem>)

        fun showNearbySpotsEmpty()
    }

    interface Presenter : BasePresenter<View> {

        fun openScanner()

        fun openManualInput()

        fun startChargingWithSpot(spot: SpotItem)

        fun setFilter(filter: FilterItem?)
    }
}
