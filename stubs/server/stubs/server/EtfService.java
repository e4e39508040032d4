// Stands in for the ETF web service (webservice_url) that at.renrovia.generated.api.data's
// Retrofit interfaces call: account, charging stations, spots, news, notifications, plugs.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class EtfService extends Service {

  private final List<JsonObject> stations = new ArrayList<>();

  EtfService(int port, JsonObject seed) {
    super(port);
    for (JsonElement e : seed.getAsJsonArray("stations")) {
      stations.add(e.getAsJsonObject());
    }
  }

  @Override
  Reply answer(Request rq) {
    return Reply.text(404, "Not found");
  }

  /** The station and spot of an EVSE id as {"station", "spot"}, or null. */
  synchronized JsonObject evse(String evseId) {
    for (JsonObject station : stations) {
      for (JsonElement spot : station.getAsJsonArray("spots")) {
        if (evseId.equals(MobilityService.string(spot.getAsJsonObject(), "evseId"))) {
          JsonObject o = new JsonObject();
          o.add("station", station);
          o.add("spot", spot);
          return o;
        }
      }
    }
    return null;
  }
}
