/*
 * Read side of a station id reply: stationId added to PlainResponse.
 */
package at.renrovia.etfdatasource.callback;

import com.melvitra.support.webservices.v2.PlainResponse;

public interface StationIdResponse extends PlainResponse {
    String stationId();
}
