/*
 * Turns the outcome of a Retrofit station-by-EVSE-id call into exactly one
 * StationIdLoadedCallback.onLoaded call. A 2xx reply passes the parsed station id, message and
 * status code from the body. A non-2xx reply has its error body parsed with Gson into an
 * ApiResponse and passes a null id. A transport failure passes HTTP status -1. Every path packs
 * its values into a read-only StationIdResponseInfo from createResponseInfo, so callers read one
 * shape whatever went wrong.
 */
package at.renrovia.etfdatasource.callback;

import com.google.gson.Gson;
import com.melvitra.support.webservices.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StationIdResponseCallback implements Callback<ApiStationIdResponse> {
    private final StationIdLoadedCallback stationIdLoadedCallback;

    public StationIdResponseCallback(StationIdLoadedCallback stationIdLoadedCallback) {
        this.stationIdLoadedCallback = stationIdLoadedCallback;
    }

    @Override
    public void onResponse(Call<ApiStationIdResponse> call, Response<ApiStationIdResponse> response) {
        int httpStatus = response.code();
        if (response.isSuccessful()) {
            // These defaults stand if the body is null: the id stays null, the status stays 0 and
            // the message stays empty, yet the HTTP code still reports success.
            int melvitraStatus = 0;
            String stationId = null;
            String message = "";

            try {
                ApiStationIdResponse apiStationIdResponse = response.body();

                if (apiStationIdResponse != null) {
                    stationId = apiStationIdResponse.stationId();
                    message = apiStationIdResponse.message();

                    melvitraStatus = apiStationIdResponse.code();
                }
            } catch (Exception e) {
                // A thrown accessor does not stop delivery; the error text replaces the message
                // and onLoaded is still called.
                message = "Unable to parse response body " + e.getMessage();
            }

            stationIdLoadedCallback.onLoaded(stationId, createResponseInfo(httpStatus, melvitraStatus, message));
        } else {
            // -1 marks an error reply whose body gave no code. It stays -1 when there is no error
            // body or Gson returns null, as it does for an empty stream.
            int melvitraStatus = -1;
            String message = "";

            try {
                ApiResponse apiResponse = null;

                if (response.errorBody() != null) {
                    apiResponse = new Gson().fromJson(response.errorBody().charStream(), ApiResponse.class);
                }

                if (apiResponse != null) {
                    message = apiResponse.message();
                    melvitraStatus = apiResponse.code();
                }
            } catch (Exception e) {
                message = "Unable to parse response body " + e.getMessage();
            }

            stationIdLoadedCallback.onLoaded(null, createResponseInfo(httpStatus, melvitraStatus, message));
        }
    }

    @Override
    public void onFailure(Call<ApiStationIdResponse> call, Throwable t) {
        // -1 stands for no HTTP reply at all. The status code is 0 and the message may be null,
        // which errorMessage turns into an empty string.
        int httpStatus = -1;
        String message = t.getMessage();

        stationIdLoadedCallback.onLoaded(null, createResponseInfo(httpStatus, 0, message));
    }

    private StationIdLoadedCallback.StationIdResponseInfo createResponseInfo(final int httpStatusCode,
                                                                           final int melvitraStatusCode,
                                                                           final String errorMessage) {
        return new StationIdLoadedCallback.StationIdResponseInfo() {
            @Override
            public int httpStatusCode() {
                return httpStatusCode;
            }

            @Override
            public int melvitraStatusCode() {
                return melvitraStatusCode;
            }

            public Integer status() {
                return melvitraStatusCode;
            }

            @Override
            public String errorMessage() {
                return errorMessage == null ? "" : errorMessage;
            }

            // For example, 204 counts as success, while 404 and the -1 set in onFailure count as
            // failed.
            @Override
            public boolean isSuccessful() {
                // Success depends only on the HTTP code, never on the melvitra status. A 200 with
                // melvitra status 5 still counts as successful.
                return httpStatusCode >= 200 && httpStatusCode < 300;
            }

            @Override
            public boolean failed() {
                return !isSuccessful();
            }

            @Override
            public String toString() {
                // Unlike errorMessage(), this checks the raw value, so an empty message still
                // prints and a null one is left out; the status code is never shown.
                return "StatusResponse\n -> http: " + httpStatusCode + (errorMessage != null ? "\n -> message: " + errorMessage : "");
            }
        };
    }
}
