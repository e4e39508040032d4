/*
 * Retrofit interface for the charging-station endpoints, with a counterpart for most
 * ChargingStationDataSource operations. Each method returns an unsent Call whose arguments are
 * placed by annotation, not by position. Parameter order therefore varies from method to method,
 * and since many neighbouring arguments are Strings, callers must follow each signature closely.
 * The nearby-spot and EVSE lookups send no access headers. Lists come back in ApiListResponse,
 * single stations in ApiDetailResponse, and actions in a bare ApiResponse.
 */
package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.callback.ApiStationIdResponse;

import com.melvitra.support.webservices.ApiDetailResponse;
import com.melvitra.support.webservices.ApiListResponse;
import com.melvitra.support.webservices.ApiResponse;

import java.math.BigDecimal;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChargingStationApi {
    /**
     * The new station goes in the request body; the reply only holds a message and code, with no
     * id for the new station.
     */
    @POST("station/add")
    Call<ApiResponse> addChargingStation(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Access-Id")
                    String accessId,
            @Header("melvitra-Access-Token")
                    String accessToken,
            @Header("melvitra-Client-Id")
                    String clientId,
            @Body
                    ChargingStationModel station

    );

    /**
     * Query names here are latitude and longitude, not the lat and lng used by getChargingStations
     * and getNearbySpots; Retrofit leaves a null value out of the URL.
     */
    @GET("station/exists")
    Call<ApiListResponse<ChargingStationModel>> chargingStationExists(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Access-Id")
                    String accessId,
            @Header("melvitra-Access-Token")
                    String accessToken,
            @Header("melvitra-Client-Id")
                    String clientId,
            @Query("latitude")
                    BigDecimal latitude,
            @Query("longitude")
                    BigDecimal longitude

    );

    /**
     * doesExist and text go in the query string, URL-encoded by Retrofit, and with no body
     * declared an empty one is sent.
     */
    @POST("station/{chargingStationId}/deny")
    Call<ApiResponse> denyChargingStation(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Access-Id")
                    String accessId,
            @Header("melvitra-Access-Token")
                    String accessToken,
            @Header("melvitra-Client-Id")
                    String clientId,
            @Path("chargingStationId")
                    String chargingStationId,
            @Query("does_exist")
                    Boolean doesExist,
            @Query("text")
                    String text

    );

    @GET("station/added")
    Call<ApiListResponse<ChargingStationModel>> getAddedChargingStations(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Access-Id")
                    String accessId,
            @Header("melvitra-Access-Token")
                    String accessToken,
            @Header("melvitra-Client-Id")
                    String clientId

    );

    /**
     * The station id comes second, before the access headers, while the other calls put it after
     * them; all are Strings, so a swapped argument still compiles.
     */
    @GET("station/{chargingStationId}")
    Call<ApiDetailResponse<ChargingStationModel>> getChargingStation(
            @Header("x-api-key")
                    String xApiKey,
            @Path("chargingStationId")
                    String chargingStationId,
            @Header("melvitra-Access-Id")
                    String accessId,
            @Header("melvitra-Access-Token")
                    String accessToken,
            @Header("melvitra-Client-Id")
                    String clientId

    );

    /**
     * Though it only fetches, this is a POST carrying the FilterModel in the body; the box bounds
     * are query values, and the access headers come after them.
     */
    @POST("stations")
    Call<ApiListResponse<ChargingStationModel>> getChargingStations(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Client-Id")
                    String clientId,
            @Query("lat")
                    BigDecimal latitude,
            @Query("lng")
                    BigDecimal longitude,
            @Query("north")
                    BigDecimal north,
            @Query("south")
                    BigDecimal south,
            @Query("east")
                    BigDecimal east,
            @Query("west")
                    BigDecimal west,
            @Header("melvitra-Access-Id")
                    String accessId,
            @Header("melvitra-Access-Token")
                    String accessToken,
            @Body
                    FilterModel filter

    );

    /**
     * Sends only the API key, with no client or access headers, and takes Double coordinates
     * rather than BigDecimal.
     */
    @POST("stations/chargingspots")
    Call<ApiListResponse<SpotModel>> getNearbySpots(
            @Header("x-api-key")
                    String xApiKey,
            @Query("lat")
                    Double latitude,
            @Query("lng")
                    Double longitude,
            @Body
                    FilterModel filter

    );

    /**
     * The path lies outside station/ and the reply is a bare ApiStationIdResponse, the type
     * StationIdResponseCallback handles; only the API key and client id are sent.
     */
    @GET("get-station-by-evse-id")
    Call<ApiStationIdResponse> getStationByEvseId(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Client-Id")
                    String clientId,
            @Query("evse_id")
                    String evseId

    );

    /**
     * success is a query flag beside the ReviewModel body, and in the signature the body comes
     * before the station id.
     */
    @POST("station/{chargingStationId}/rating")
    Call<ApiResponse> rateChargingStation(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Access-Id")
                    String accessId,
            @Header("melvitra-Access-Token")
                    String accessToken,
            @Header("melvitra-Client-Id")
                    String clientId,
            @Body
                    ReviewModel review,
            @Path("chargingStationId")
                    String chargingStationId,
            @Query("success")
                    Boolean success

    );

    /**
     * An update uses POST, not PUT, and the path keeps its trailing slash, so the request URL ends
     * in a slash after the id.
     */
    @POST("station/{chargingStationId}/")
    Call<ApiResponse> updateChargingStation(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Access-Id")
                    String accessId,
            @Header("melvitra-Access-Token")
                    String accessToken,
            @Header("melvitra-Client-Id")
                    String clientId,
            @Body
                    ChargingStationModel station,
            @Path("chargingStationId")
                    String chargingStationId

    );

    /**
     * Uses the same quoted part name as the profile image upload, sending the RequestBody as a
     * file part named image.
     */
    @Multipart
    @POST("station/{chargingStationId}/image")
    Call<ApiResponse> uploadImageForChargingStation(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Access-Id")
                    String accessId,
            @Header("melvitra-Access-Token")
                    String accessToken,
            @Header("melvitra-Client-Id")
                    String clientId,
            @Part("image\"; filename=\"image")
                    RequestBody image,
            @Path("chargingStationId")
                    String chargingStationId


    );

    /**
     * A PUT with no body declared; Retrofit sends an empty request body, so only the station id in
     * the path says what is verified.
     */
    @PUT("station/{chargingStationId}/verify")
    Call<ApiResponse> verifyChargingStation(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Access-Id")
                    String accessId,
            @Header("melvitra-Access-Token")
                    String accessToken,
            @Header("melvitra-Client-Id")
                    String clientId,
            @Path("chargingStationId")
                    String chargingStationId

    );

}
