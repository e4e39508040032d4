package at.renrovia.generated.api.data;

import com.melvitra.support.webservices.ApiListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Notifications sent to the app's users, newest first, one page at a time; pages count from 1.
 */
public interface NotificationApi {
    @GET("notifications")
    Call<ApiListResponse<NotificationModel>> getNotifications(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Client-Id")
                    String clientId,
            @Query("page")
                    Integer page,
            @Query("page_size")
                    Integer pageSize

    );

}
