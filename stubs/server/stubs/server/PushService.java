// Stands in for the push registration web service (push_webservice_url) that the push stand-in
// (com.melvitra.push.Push) registers with: keeps the registration and states it back.
package stubs.server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PushService extends Service {

  /** Registration by platform and client id, one an app install as the push stand-in sends no device token. */
  private final Map<String, JsonObject> registrations = new LinkedHashMap<>();

  PushService(int port) {
    super(port);
  }

  @Override
  Reply answer(Request rq) {
    JsonObject body = rq.method.equals("GET") ? new JsonObject() : rq.json();
    String platform = rq.method.equals("GET") ? rq.query.get("platform_id") : MobilityService.string(body, "platform_id");
    String client = rq.method.equals("GET") ? rq.query.get("client_id") : MobilityService.string(body, "client_id");
    if (platform == null || client == null) {
      return message(400, "platform_id and client_id are needed.");
    }
    String key = platform + "/" + client;
    switch (rq.method) {
      case "POST":
        body.addProperty("registered_at", Dates.format(LocalDateTime.now()));
        registrations.put(key, body);
        return Reply.json(200, body);
      case "DELETE":
        JsonObject removed = registrations.remove(key);
        return removed != null ? Reply.json(200, removed) : message(404, "Not registered.");
      case "GET":
        JsonObject registration = registrations.get(key);
        return registration != null ? Reply.json(200, registration) : message(404, "Not registered.");
      default:
        return message(405, "Method not allowed.");
    }
  }

  /** The registrations held now. */
  public synchronized List<JsonObject> registrations() {
    List<JsonObject> list = new ArrayList<>();
    registrations.values().forEach(r -> list.add(r.deepCopy()));
    return list;
  }

  private static Reply message(int code, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("message", message);
    return Reply.json(code, o);
  }
}
