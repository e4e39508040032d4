/*
 * Wraps the station, account, news, notification and plug endpoints behind one object whose five
 * Retrofit interfaces all come from a single Retrofit instance with a Gson converter. Each public
 * method turns its arguments into request values (BigDecimal coordinates, FilterModel, UserModel,
 * ReviewModel), enqueues the call and attaches an adapter. plainCallback, detailCallback and
 * listCallback each build a ResponseCallback, which reduces a Retrofit response or failure to a
 * body and a ResponseInfo. The adapter then passes the caller a status alone, one item, or a list
 * that is never null. The lookup by EVSE id is the only call answered through
 * StationIdResponseCallback instead.
 */
package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.callback.StationIdLoadedCallback;
import at.renrovia.etfdatasource.callback.StationIdResponseCallback;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.etfdatasource.domain.FilterItem;
import at.renrovia.etfdatasource.domain.NewsItem;
import at.renrovia.etfdatasource.domain.NotificationItem;
import at.renrovia.etfdatasource.domain.PlugInfoItem;
import at.renrovia.etfdatasource.domain.PlugItem;
import at.renrovia.etfdatasource.domain.ReviewItem;
import at.renrovia.etfdatasource.domain.SpotItem;
import at.renrovia.etfdatasource.domain.UserAuthItem;
import at.renrovia.etfdatasource.domain.UserItem;
import at.renrovia.etfdatasource.source.ChargingStationDataSource;

import com.google.gson.Gson;
import com.melvitra.support.webservices.ApiDetailResponse;
import com.melvitra.support.webservices.ApiListResponse;
import com.melvitra.support.webservices.ApiResponse;
import com.melvitra.support.webservices.v2.DetailLoadedCallback;
import com.melvitra.support.webservices.v2.ListLoadedCallback;
import com.melvitra.support.webservices.v2.PlainLoadedCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ETF web service. Every call is asynchronous and answers its callback once. Calls of a
 * logged-in user take its access id and token, which go out as melvitra-Access-Id and
 * melvitra-Access-Token; a null one is left out.
 */
public class ETFDataSource implements ChargingStationDataSource {

    /**
     * Sent as x-api-key with every request.
     */
    private static final String API_KEY = "autostrom-android";

    /**
     * Sent as the client id with every call except getNearbySpots.
     */
    private final String clientId;
    /**
     * Retrofit-generated implementations, created once here and reused by every call; a Retrofit
     * Call runs only once, so each method asks for a new one.
     */
    private final AccountApi accountApi;
    private final ChargingStationApi chargingStationApi;
    private final NewsApi newsApi;
    private final NotificationApi notificationApi;
    private final PlugApi plugApi;

    /**
     * baseUrl must end in "/", as the paths of the APIs are relative to it.
     */
    public ETFDataSource(String baseUrl, String clientId) {
        this.clientId = clientId;

        // One builder serves all five interfaces, so they share the base URL and the Gson
        // converter that reads and writes the models by their SerializedName keys.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        accountApi = retrofit.create(AccountApi.class);
        chargingStationApi = retrofit.create(ChargingStationApi.class);
        newsApi = retrofit.create(NewsApi.class);
        notificationApi = retrofit.create(NotificationApi.class);
        plugApi = retrofit.create(PlugApi.class);
    }

    @Override
    public void getListOfChargingStations(String accessId, String token, Double latitude, Double longitude,
                                          Double north, Double south, Double east, Double west,
                                          FilterItem filter, ListLoadedCallback<ChargingStationItem> callback) {
        // decimal turns the center and the bounding box into BigDecimal, and a null filter becomes
        // the empty FilterModel.
        chargingStationApi.getChargingStations(API_KEY, clientId, decimal(latitude), decimal(longitude),
                decimal(north), decimal(south), decimal(east), decimal(west), accessId, token,
                filterModel(filter)).enqueue(listCallback(callback));
    }

    @Override
    public void getNearbySpots(Double latitude, Double longitude, FilterItem filter,
                               ListLoadedCallback<SpotItem> callback) {
        // Unlike the station list, the coordinates go out as raw Doubles, and no session or client
        // id is sent.
        chargingStationApi.getNearbySpots(API_KEY, latitude, longitude, filterModel(filter))
                .enqueue(listCallback(callback));
    }

    @Override
    public void getStationIdByEvseId(String evseId, StationIdLoadedCallback callback) {
        // Answered through StationIdResponseCallback, not through the adapters below.
        chargingStationApi.getStationByEvseId(API_KEY, clientId, evseId)
                .enqueue(new StationIdResponseCallback(callback));
    }

    @Override
    public void getAddedChargingStations(String accessId, String token,
                                         ListLoadedCallback<ChargingStationItem> callback) {
        chargingStationApi.getAddedChargingStations(API_KEY, accessId, token, clientId)
                .enqueue(listCallback(callback));
    }

    @Override
    public void verifyChargingStation(String accessId, String token, String stationId,
                                      PlainLoadedCallback callback) {
        // plainCallback drops the body, so the caller learns only whether the verification call
        // succeeded.
        chargingStationApi.verifyChargingStation(API_KEY, accessId, token, clientId, stationId)
                .enqueue(plainCallback(callback));
    }

    @Override
    public void getDetailOfChargingStation(String accessId, String token, String stationId,
                                           DetailLoadedCallback<ChargingStationItem> callback) {
        // detailCallback's model type is inferred from the API's response type; the caller sees
        // the result as a ChargingStationItem.
        chargingStationApi.getChargingStation(API_KEY, stationId, accessId, token, clientId)
                .enqueue(detailCallback(callback));
    }

    /**
     * The station must be a ChargingStationModel, as the service gave it.
     */
    @Override
    public void updateChargingStation(String accessId, String token, String stationId,
                                      ChargingStationItem station, PlainLoadedCallback callback) {
        chargingStationApi.updateChargingStation(API_KEY, accessId, token, clientId,
                (ChargingStationModel) station, stationId).enqueue(plainCallback(callback));
    }

    /**
     * The station must be a ChargingStationModel.
     */
    @Override
    public void addChargingStation(String accessId, String token, ChargingStationItem station,
                                   PlainLoadedCallback callback) {
        chargingStationApi.addChargingStation(API_KEY, accessId, token, clientId,
                (ChargingStationModel) station).enqueue(plainCallback(callback));
    }

    @Override
    public void rateChargingStation(String accessId, String token, String stationId, Boolean positive,
                                    ReviewItem review, PlainLoadedCallback callback) {
        // review must not be null, as its comment is read here; only that comment travels, in a
        // new ReviewModel, next to the positive flag and the station id.
        chargingStationApi.rateChargingStation(API_KEY, accessId, token, clientId,
                new ReviewModel(review.getComment()), stationId, positive)
                .enqueue(plainCallback(callback));
    }

    @Override
    public void denyChargingStation(String accessId, String token, String stationId, Boolean doesExist,
                                    String message, PlainLoadedCallback callback) {
        // doesExist and message go out with the station id; the answer is reduced to a status.
        chargingStationApi.denyChargingStation(API_KEY, accessId, token, clientId, stationId,
                doesExist, message).enqueue(plainCallback(callback));
    }

    @Override
    public void checkChargingStationsNearby(String accessId, String token, Double latitude,
                                            Double longitude,
                                            ListLoadedCallback<ChargingStationItem> callback) {
        // listCallback gives an empty list both for a success with no nearby stations and for a
        // failure, so check the info to tell the two apart.
        chargingStationApi.chargingStationExists(API_KEY, accessId, token, clientId,
                decimal(latitude), decimal(longitude)).enqueue(listCallback(callback));
    }

    @Override
    public void addImageToChargingStation(String accessId, String token, String stationId,
                                          RequestBody image, PlainLoadedCallback callback) {
        // The caller builds the image body, and it is sent unchanged.
        chargingStationApi.uploadImageForChargingStation(API_KEY, accessId, token, clientId, image,
                stationId).enqueue(plainCallback(callback));
    }

    /**
     * Login, registration and reset all send the UserModel that userModel builds; the returned
     * UserAuthItem holds the session used by later calls.
     */
    public void loginETF(UserItem user, DetailLoadedCallback<UserAuthItem> callback) {
        accountApi.login(API_KEY, clientId, userModel(user)).enqueue(detailCallback(callback));
    }

    public void registerETF(UserItem user, DetailLoadedCallback<UserAuthItem> callback) {
        accountApi.register(API_KEY, clientId, userModel(user)).enqueue(detailCallback(callback));
    }

    public void resetPassword(UserItem user, PlainLoadedCallback callback) {
        accountApi.pwdreset(API_KEY, clientId, userModel(user)).enqueue(plainCallback(callback));
    }

    /**
     * accessId and token are the id and access token of the UserAuthItem from loginETF or
     * registerETF.
     */
    public void getETFProfile(String accessId, String token, DetailLoadedCallback<UserItem> callback) {
        accountApi.getAccount(API_KEY, accessId, token, clientId).enqueue(detailCallback(callback));
    }

    public void uploadAvatar(String accessId, String token, RequestBody image,
                             PlainLoadedCallback callback) {
        accountApi.accountProfileImagePost(API_KEY, accessId, token, clientId, image)
                .enqueue(plainCallback(callback));
    }

    /**
     * page and pageSize are passed through to NewsApi; a null one is left out of the query.
     */
    public void getNews(Integer page, Integer pageSize, ListLoadedCallback<NewsItem> callback) {
        newsApi.getNews(API_KEY, clientId, page, pageSize).enqueue(listCallback(callback));
    }

    public void getNotifications(Integer page, Integer pageSize,
                                 ListLoadedCallback<NotificationItem> callback) {
        // Paged the same way as getNews.
        notificationApi.getNotifications(API_KEY, clientId, page, pageSize)
                .enqueue(listCallback(callback));
    }

    public void getListOfPlugs(ListLoadedCallback<PlugItem> callback) {
        plugApi.getPlugs(API_KEY, clientId).enqueue(listCallback(callback));
    }

    public void getPlugOptions(DetailLoadedCallback<PlugInfoItem> callback) {
        // The options come back as one PlugInfoItem holding the three option lists.
        plugApi.getPlugOptions(API_KEY, clientId).enqueue(detailCallback(callback));
    }

    private static BigDecimal decimal(Double value) {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 48.2 becomes
        // exactly 48.2, where new BigDecimal(48.2) would keep the long binary expansion; null
        // stays null.
        return value == null ? null : BigDecimal.valueOf(value);
    }

    /**
     * Without a filter an empty one is sent, as the lookups need a body.
     */
    private static FilterModel filterModel(FilterItem filter) {
        // An empty list, not null, is needed here because the FilterModel constructor loops over
        // the plugs.
        if (filter == null) {
            return new FilterModel(new ArrayList<>(), null, null, null, null, null, null);
        }
        // Any FilterItem implementation is accepted, as every value is copied through the
        // interface; its getPlugs must not return null here.
        return new FilterModel(filter.getPlugs(), filter.getPower(), filter.getAvailableOnly(),
                filter.isFreeOnly(), filter.getRange(), filter.isOnlyRenroviaStations(),
                filter.getUserName());
    }

    private static UserModel userModel(UserItem user) {
        // Only the email, password, names and phone are copied; avatar and createdAt are never
        // sent.
        return new UserModel(user.getEmail(), user.getPassword(), user.getFirstname(),
                user.getLastname(), user.getPhone());
    }

    private static Callback<ApiResponse> plainCallback(PlainLoadedCallback callback) {
        return new ResponseCallback<ApiResponse>() {
            @Override
            void onLoaded(ApiResponse body, ResponseInfo info) {
                // The body is ignored; the caller gets only the ResponseInfo.
                callback.onLoaded(info);
            }
        };
    }

    /**
     * The item is null unless the call succeeded.
     */
    private static <M extends I, I> Callback<ApiDetailResponse<M>> detailCallback(
            DetailLoadedCallback<I> callback) {
        return new ResponseCallback<ApiDetailResponse<M>>() {
            @Override
            void onLoaded(ApiDetailResponse<M> body, ResponseInfo info) {
                // A 2xx answer with an empty body also gives a null item, so a null item alone
                // does not mean the call failed.
                callback.onItem(body != null ? body.data() : null, info);
            }
        };
    }

    /**
     * The list is never null; it is empty unless the call succeeded with items.
     */
    private static <M extends I, I> Callback<ApiListResponse<M>> listCallback(
            ListLoadedCallback<I> callback) {
        return new ResponseCallback<ApiListResponse<M>>() {
            @Override
            void onLoaded(ApiListResponse<M> body, ResponseInfo info) {
                // A fresh list is built, so the caller never gets null and never holds the
                // response's own list; addAll compiles because M extends I.
                List<I> list = new ArrayList<>();
                if (body != null && body.data() != null) {
                    list.addAll(body.data());
                }
                callback.onList(list, info);
            }
        };
    }

    /**
     * Turns every Retrofit outcome into one onLoaded call, as StationIdResponseCallback does: the
     * body is passed only for a 2xx response, the service status and message come from the body or
     * the error body, and -1 as HTTP status marks a call that got no answer.
     */
    private abstract static class ResponseCallback<R extends ApiResponse> implements Callback<R> {

        /**
         * Called once per call, from onResponse or onFailure; body is null for every non-2xx
         * answer and for every failure.
         */
        abstract void onLoaded(R body, ResponseInfo info);

        @Override
        public void onResponse(Call<R> call, Response<R> response) {
            // For a 2xx answer the service status and message come from the body; a missing body,
            // as with a 204, gives status 0 and an empty message.
            if (response.isSuccessful()) {
                R body = response.body();
                onLoaded(body, new ResponseInfo(response.code(), body != null ? body.code() : 0,
                        body != null ? body.message() : ""));
            } else {
                // The service status stays -1 and the message stays empty when the error body is
                // empty, because Gson then returns null.
                int melvitraStatus = -1;
                String message = "";
                try {
                    // The error body is read as a plain ApiResponse, so only its code and message
                    // are kept, whatever R is.
                    ApiResponse error = new Gson().fromJson(response.errorBody().charStream(),
                            ApiResponse.class);
                    if (error != null) {
                        melvitraStatus = error.code();
                        message = error.message();
                    }
                } catch (Exception e) {
                    // Any failure while reading or parsing the error body ends up in the message
                    // and never reaches the caller as an exception; a 500 with an HTML page, for
                    // example, gives service status -1 and this message.
                    message = "Unable to parse response body " + e.getMessage();
                }
                onLoaded(null, new ResponseInfo(response.code(), melvitraStatus, message));
            }
        }

        @Override
        public void onFailure(Call<R> call, Throwable t) {
            // No HTTP answer arrived, for example with no network or a timeout: the HTTP status is
            // -1, the service status 0, and the message is null when the throwable has none.
            onLoaded(null, new ResponseInfo(-1, 0, t.getMessage()));
        }
    }

    /**
     * Success depends on the HTTP status alone.
     */
    private static class ResponseInfo implements DetailLoadedCallback.DetailResponseInfo,
            ListLoadedCallback.ListResponseInfo {

        private final int httpStatusCode;
        /**
         * 0 for a success without a body and for a failure without an answer; -1 for an error
         * answer whose body gave no status.
         */
        private final int melvitraStatusCode;
        /**
         * Empty string by default; it can be null when it comes from a throwable or from a body
         * without a message.
         */
        private final String errorMessage;

        ResponseInfo(int httpStatusCode, int melvitraStatusCode, String errorMessage) {
            this.httpStatusCode = httpStatusCode;
            this.melvitraStatusCode = melvitraStatusCode;
            this.errorMessage = errorMessage;
        }

        @Override
        public int httpStatusCode() {
            return httpStatusCode;
        }

        @Override
        public int melvitraStatusCode() {
            return melvitraStatusCode;
        }

        @Override
        public String errorMessage() {
            return errorMessage;
        }

        @Override
        public boolean isSuccessful() {
            // Worked: 204 is successful, while 404 and the -1 from onFailure both fail, whatever
            // the service status says.
            return httpStatusCode >= 200 && httpStatusCode < 300;
        }

        @Override
        public boolean failed() {
            // Always the exact opposite of isSuccessful.
            return !isSuccessful();
        }
    }
}
