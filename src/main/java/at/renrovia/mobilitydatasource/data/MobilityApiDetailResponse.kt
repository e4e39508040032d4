/*
 * Gson-mapped response exposing its JSON "data" payload as type T.
 */
package at.renrovia.mobilitydatasource.data

import at.renrovia.mobilitydatasource.domain.MobilityDetailResponse
import com.google.gson.annotations.SerializedName

class MobilityApiDetailResponse<T> : MobilityApiResponse(), MobilityDetailResponse<T> {

    @SerializedName("data")
    private var data: T? = null

    override fun data(): T {
        // T is erased at runtime, so this cast performs no type check.
        @Suppress("UNCHECKED_CAST")
        return data as T
    }
}
