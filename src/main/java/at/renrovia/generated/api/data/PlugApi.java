/*
 * Retrofit turns each method into a GET relative to the client's base URL and sends both values as
 * request headers; the returned Call does nothing until it is executed or enqueued.
 */
package at.renrovia.generated.api.data;

import com.melvitra.support.webservices.ApiDetailResponse;
import com.melvitra.support.webservices.ApiListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The plug types and the options a spot can have.
 */
public interface PlugApi {
    /**
     * Answers the plug types wrapped in a list response.
     */
    @GET("plugs")
    Call<ApiListResponse<PlugModel>> getPlugs(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Client-Id")
                    String clientId

    );

    /**
     * Answers one detail response that holds all three option lists at once, as PlugInfoModel
     * reads them.
     */
    @GET("plugs/options")
    Call<ApiDetailResponse<PlugInfoModel>> getPlugOptions(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Client-Id")
                    String clientId

    );

}
