/*
 * StationIdResponseCallback calls onLoaded once per reply with the id, or null when none was read,
 * plus a StationIdResponseInfo.
 */
package at.renrovia.etfdatasource.callback;

import com.melvitra.support.webservices.v2.PlainLoadedCallback;

public interface StationIdLoadedCallback {
    void onLoaded(String ceposId, PlainLoadedCallback.PlainResponseInfo responseInfo);

    interface StationIdResponseInfo extends PlainLoadedCallback.PlainResponseInfo {
    }
}
