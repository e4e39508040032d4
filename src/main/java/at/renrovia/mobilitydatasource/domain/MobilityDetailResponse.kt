/*
 * Domain response contract that adds a typed payload to MobilityResponse.
 */
package at.renrovia.mobilitydatasource.domain

interface MobilityDetailResponse<T> : MobilityResponse {
    fun data(): T
}
