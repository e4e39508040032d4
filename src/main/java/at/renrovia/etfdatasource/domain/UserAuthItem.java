package at.renrovia.etfdatasource.domain;

/**
 * The ETF session a login or registration returns: the access id and its token.
 */
public interface UserAuthItem {

    String getId();

    String getAccessToken();
}
