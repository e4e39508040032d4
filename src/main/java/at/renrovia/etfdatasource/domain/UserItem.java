package at.renrovia.etfdatasource.domain;

/**
 * An ETF user: the profile as loaded, and what is sent to log in, register or reset the
 * password.
 */
public interface UserItem {

    String getEmail();

    String getPassword();

    String getFirstname();

    String getLastname();

    String getPhone();

    String getAvatar();

    String getCreatedAt();
}
