package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.domain.UserAuthItem;

import com.google.gson.annotations.SerializedName;

/**
 * The session a login or registration answers; later calls send it as melvitra-Access-Id and
 * melvitra-Access-Token.
 */
public class UserAuthModel implements UserAuthItem {

    @SerializedName("id")
    private String id;

    @SerializedName("access_token")
    private String accessToken;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }
}
