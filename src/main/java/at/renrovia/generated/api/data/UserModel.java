package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.domain.UserItem;

import com.google.gson.annotations.SerializedName;

/**
 * An ETF user: the profile the service answers, and the body of login, register and password
 * reset, which carry only what they need (email and password, plus names and phone to register).
 */
public class UserModel implements UserItem {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("phone")
    private String phone;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("created_at")
    private String createdAt;

    public UserModel(String email, String password, String firstname, String lastname, String phone) {
        this.email = email;
        this.password = password;
        this.firstname = firstname;
        this.lastname = lastname;
        this.phone = phone;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public String getFirstname() {
        return firstname;
    }

    @Override
    public String getLastname() {
        return lastname;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getCreatedAt() {
        return createdAt;
    }
}
