// Stands in for the store's version lookup (store_lookup_url) that GetVersionName reads: answers
// {"version": ...} for the package named by "id".
package stubs.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StoreService extends Service {

  /** A version that every held package answers for this run, e.g. -Dstandin.storeVersion=6.0.0. */
  public static final String VERSION_PROPERTY = "standin.storeVersion";

  private final Map<String, String> versions = new LinkedHashMap<>();

  StoreService(int port, JsonObject seed) {
    super(port);
    String version = System.getProperty(VERSION_PROPERTY);
    for (Map.Entry<String, com.google.gson.JsonElement> e : seed.getAsJsonObject("versions").entrySet()) {
      versions.put(e.getKey(), version != null ? version : e.getValue().getAsString());
    }
  }

  /** Sets the version the store holds for a package. */
  public synchronized void setVersion(String packageName, String version) {
    versions.put(packageName, version);
  }

  @Override
  Reply answer(Request rq) {
    String version = versions.get(rq.query.get("id"));
    JsonObject o = new JsonObject();
    if (version == null) {
      o.addProperty("message", "No package " + rq.query.get("id") + ".");
      return Reply.json(404, o);
    }
    o.addProperty("version", version);
    return Reply.json(200, o);
  }
}
