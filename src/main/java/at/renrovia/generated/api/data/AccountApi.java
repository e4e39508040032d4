/*
 * Retrofit turns these methods into HTTP calls against the account endpoints, resolved against the
 * base URL it was built with. Each method only returns a Call, and nothing is sent until the
 * caller executes or enqueues it. Every endpoint sends x-api-key and a client-id header. Replies
 * come wrapped in ApiResponse, with ApiDetailResponse adding a payload.
 */
package at.renrovia.generated.api.data;

import com.melvitra.support.webservices.ApiDetailResponse;
import com.melvitra.support.webservices.ApiResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit endpoints for account actions. Calls that need a logged-in user send melvitra-Access-Id
 * and melvitra-Access-Token. login, register and pwdreset send only the API key and the client id.
 */
public interface AccountApi {
    /**
     * The part name embeds quotes, so the part goes out with name image and filename image, that
     * is, as a file upload of the RequestBody.
     */
    @Multipart
    @POST("account/profile/image")
    Call<ApiResponse> accountProfileImagePost(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Access-Id")
                    String accessId,
            @Header("melvitra-Access-Token")
                    String accessToken,
            @Header("melvitra-Client-Id")
                    String clientId,
            @Part("image\"; filename=\"image")
                    RequestBody image


    );

    @GET("account")
    Call<ApiDetailResponse<UserModel>> getAccount(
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
     * login and register both return a UserAuthModel inside the detail reply; the UserModel body
     * is serialized by the converter Retrofit was built with.
     */
    @POST("account/login")
    Call<ApiDetailResponse<UserAuthModel>> login(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Client-Id")
                    String clientId,
            @Body
                    UserModel user

    );

    /**
     * No body is declared, so Retrofit sends an empty one for this POST; the reply carries only a
     * message and code.
     */
    @POST("account/logout")
    Call<ApiResponse> logout(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Access-Id")
                    String accessId,
            @Header("melvitra-Access-Token")
                    String accessToken,
            @Header("melvitra-Client-Id")
                    String clientId

    );

    @POST("account/pwdreset")
    Call<ApiResponse> pwdreset(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Client-Id")
                    String clientId,
            @Body
                    UserModel user

    );

    @POST("account/register")
    Call<ApiDetailResponse<UserAuthModel>> register(
            @Header("x-api-key")
                    String xApiKey,
            @Header("melvitra-Client-Id")
                    String clientId,
            @Body
                    UserModel user

    );

}
