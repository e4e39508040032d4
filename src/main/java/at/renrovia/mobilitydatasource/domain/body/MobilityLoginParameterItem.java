/*
 * Login request body holding an identification string and a password string.
 */
package at.renrovia.mobilitydatasource.domain.body;

public interface MobilityLoginParameterItem {

    String identification();

    String password();
}
