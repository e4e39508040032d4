/*
 * Serializable response shape giving a nullable Integer HTTP status and a message string.
 */
package at.renrovia.mobilitydatasource.domain;

import java.io.Serializable;

public interface MobilityResponse extends Serializable {

    Integer httpStatus();

    String message();
}
