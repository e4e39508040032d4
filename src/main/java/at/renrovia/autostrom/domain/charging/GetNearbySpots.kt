/*
 * Asks the application repository for charging spots near a coordinate, with an optional filter,
 * and reports the result through the use case's callback. executeUseCase passes the RequestValues
 * fields to the repository along with an anonymous list callback. When the repository answers,
 * that callback builds ResponseValues with the HTTP status and error message. It fills the spot
 * list only on success, then calls onSuccess or onError.
 */
package at.renrovia.autostrom.domain.charging

import at.renrovia.autostrom.application.ETFMobilityApplication
import at.renrovia.etfdatasource.domain.FilterItem
import at.renrovia.etfdatasource.domain.SpotItem
import com.melvitra.support.domain.UseCase
import com.melvitra.support.webservices.v2.ListLoadedCallback

class GetNearbySpots: UseCase<GetNearbySpots.RequestValues, GetNearbySpots.ResponseValues>() {

    override fun executeUseCase(requestValues: RequestValues) {
        requestValues.let {
            val repository = ETFMobilityApplication.get().repository()
            repository.getNearbySpots(
                it.lat,
                it.lng,
                it.filterItem,
                object : ListLoadedCallback<SpotItem> {
                    override fun onList(
                        list: List<SpotItem>,
                        responseDetails: ListLoadedCallback.ListResponseInfo
                    ) {
                        // The list starts empty, so an error response carries no spots even if the
                        // repository returned some.
                        val responseValues = ResponseValues(
                            ArrayList(),
                            responseDetails.httpStatusCode(),
                            responseDetails.errorMessage()
                        )
                        // The branch follows the repository's isSuccessful flag, not the status
                        // code stored in errorCode.
                        if (responseDetails.isSuccessful) {
                            responseValues.spots.clear()
                            responseValues.spots.addAll(list)
                            useCaseCallback.onSuccess(responseValues)
                        } else {
                            useCaseCallback.onError(responseValues)
                        }
                    }
                })
        }
    }

    data class RequestValues(
        val lat: Double,
        val lng: Double,
        val filterItem: FilterItem?
    ) : UseCase.RequestValues

    data class ResponseValues(
        val spots: MutableList<SpotItem>,
        val errorCode: Int,
        val errorMessage: String?
    ) : UseCase.ResponseValues

}
