/*
 * Body of the station-by-EVSE-id lookup: Gson fills stationId from the JSON key station_id, beside
 * the inherited message and code.
 */
package at.renrovia.etfdatasource.callback;

import com.google.gson.annotations.SerializedName;
import com.melvitra.support.webservices.ApiResponse;

public class ApiStationIdResponse extends ApiResponse implements StationIdResponse {
    @SerializedName("station_id")
    private String stationId;

    @Override
    public String stationId() {
        return stationId;
    }
}
