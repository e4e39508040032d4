/*
 * Drives the nearby charging spot screen. Attaching a view starts a chain: check location
 * permission and GPS, fetch the current location, load the saved spot filter, then query spots
 * around that location with the filter. Each step runs in UseCaseHandler callbacks, and every view
 * call is null-safe, so a view dropped mid-chain simply receives nothing. spotFilter is shared
 * state and must be set before loadNearbySpots reads it into the request.
 */
package at.renrovia.autostrom.feature.charging.nearby_spots

import android.location.Location

import at.renrovia.autostrom.R
import at.renrovia.autostrom.application.RenroviaUiNavigator
import at.renrovia.autostrom.common.LocationProvider
import at.renrovia.autostrom.common.PermissionsManager
import at.renrovia.autostrom.domain.charging.GetNearbySpots
import at.renrovia.autostrom.domain.filter.LoadFilter
import at.renrovia.autostrom.feature.charging.confirm_start.ConfirmChargingStartBottomSheetDialogFragment
import at.renrovia.autostrom.feature.charging.manual_input.ManualInputActivity
import at.renrovia.autostrom.feature.charging.scanner.ChargingScannerFragment
import at.renrovia.etfdatasource.domain.FilterItem
import at.renrovia.etfdatasource.domain.SpotItem

import com.melvitra.support.domain.UseCase
import com.melvitra.support.domain.UseCaseHandler

class ChargingNearbySpotPresenter(val navigator: RenroviaUiNavigator) : ChargingNearbySpotContract.Presenter {

    var view: ChargingNearbySpotContract.View? = null

    /**
     * Null means no filter. loadFilter sets it (to null on error), setFilter overwrites it, and
     * the nearby-spots request reads it.
     */
    var spotFilter: FilterItem? = null

    override fun takeView(view: ChargingNearbySpotContract.View?) {
        this.view = view

        view?.showProgress(true)

        // Without permission or GPS the filter is still loaded with a null location, so the filter
        // indicator updates, progress is hidden and no spot query runs.
        if (!PermissionsManager.areLocationPermissionsGranted()) {
            view?.showNoLocationEmptyView()
            loadFilter(null)
            return
        }
        if (!LocationProvider.get().isGpsEnabled) {
            view?.showNoLocationEmptyView()
            loadFilter(null)
            return
        }
        LocationProvider.get().getCurrentLocation(object : LocationProvider.CurrentLocationCallback {
            override fun locationLoaded(loc: Location?) {
                // A null location still goes on to loadFilter, which then stops after the filter
                // step.
                if (loc == null) {
                    view?.showNoLocationEmptyView()
                }
                loadFilter(loc)
            }
        })

    }

    private fun loadFilter(loc: Location?) {
        UseCaseHandler.getInstance()
            .execute(LoadFilter(), LoadFilter.RequestValues(), object :
                UseCase.UseCaseCallback<LoadFilter.ResponseValues> {
                override fun onSuccess(response: LoadFilter.ResponseValues) {
                    // The indicator is on only for a non-default filter.
                    view?.showFilterActive(!response.filter.isDefaultFilter())
                    spotFilter = response.filter
                    if (loc != null) {
                        loadNearbySpots(loc)
                    } else {
                        view?.showProgress(false)
                    }
                }

                // A failed filter load falls back to no filter but still queries spots when a
                // location is known.
                override fun onError(response: LoadFilter.ResponseValues) {
                    view?.showFilterActive(false)
                    spotFilter = null
                    if (loc != null) {
                        loadNearbySpots(loc)
                    } else {
                        view?.showProgress(false)
                    }
                }
            })
    }

    private fun loadNearbySpots(loc: Location) {
        view?.showProgress(true)
        UseCaseHandler.getInstance()
            .execute(GetNearbySpots(),
                GetNearbySpots.RequestValues(
                    loc.latitude,
                    loc.longitude,
                    spotFilter
                ),
                object : UseCase.UseCaseCallback<GetNearbySpots.ResponseValues> {
                    override fun onSuccess(response: GetNearbySpots.ResponseValues) {
                        view?.showProgress(false)
                        // An empty result list shows the same empty state as an error.
                        if (response.spots.isNotEmpty()) {
                            view?.nearbySpotsLoaded(response.spots)
                        } else {
                            view?.showNearbySpotsEmpty()
                        }
                    }

                    override fun onError(response: GetNearbySpots.ResponseValues) {
                        view?.showProgress(false)
                        view?.showNearbySpotsEmpty()
                    }
                })
    }

    override fun dropView() {
        this.view = null
    }


    override fun openScanner() {
        navigator.showFragment(ChargingScannerFragment.newInstance(true), R.id.container, true, false)
    }

    override fun openManualInput() {
        navigator.startActivity(ManualInputActivity::class.java, null)
    }

    override fun startChargingWithSpot(spot: SpotItem) {
        navigator.showDialog(ConfirmChargingStartBottomSheetDialogFragment.newInstance(spot.hubjectEvseId, null))
    }

    /**
     * Only state and the indicator change here. Spots are not reloaded, so the new filter takes
     * effect on the next loadNearbySpots call.
     */
    override fun setFilter(filter: FilterItem?) {
        spotFilter = filter
        view?.showFilterActive(filter != null && !filter.isDefaultFilter())
    }


}
