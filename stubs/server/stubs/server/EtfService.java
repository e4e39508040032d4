// Stands in for the ETF web service (webservice_url) that at.renrovia.generated.api.data's
// Retrofit interfaces call: account, charging stations and spots, news, notifications, plugs.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EtfService extends Service {

  private static final int AVAILABLE = 1;
  private static final int OCCUPIED = 2;
  /** Nearby spots are looked for within this distance unless the filter sets a range. */
  private static final double SPOTS_RANGE_KM = 1;
  /** An added station this close to another one is reported by station/exists. */
  private static final double EXISTS_RANGE_KM = 0.25;

  private final String apiKey;
  private final String clientId;
  private final List<JsonObject> users = new ArrayList<>();
  /** Access token to user id. */
  private final Map<String, String> tokens = new LinkedHashMap<>();
  private final List<String> passwordResets = new ArrayList<>();
  private final Map<String, JsonObject> stations = new LinkedHashMap<>();
  private final Map<String, Reply> images = new LinkedHashMap<>();
  private final List<JsonObject> news = new ArrayList<>();
  private final List<JsonObject> notifications = new ArrayList<>();
  private final JsonArray plugs;
  private final JsonObject plugOptions;
  /** EVSE id to a copy of {"station", "spot"}, read by the mobility stand-in without a lock. */
  private final Map<String, JsonObject> evses = new ConcurrentHashMap<>();
  /** EVSE ids with a running charging session, as the mobility stand-in keeps them. */
  private Set<String> charging = new HashSet<>();
  private int nextId = 5000;

  EtfService(int port, JsonObject seed) {
    super(port);
    apiKey = seed.get("apiKey").getAsString();
    clientId = seed.get("clientId").getAsString();
    seed.getAsJsonArray("users").forEach(e -> users.add(e.getAsJsonObject()));
    seed.getAsJsonArray("news").forEach(e -> news.add(e.getAsJsonObject()));
    seed.getAsJsonArray("notifications").forEach(e -> notifications.add(e.getAsJsonObject()));
    plugs = seed.getAsJsonArray("plugs");
    plugOptions = seed.getAsJsonObject("plugOptions");
    for (JsonElement e : seed.getAsJsonArray("stations")) {
      save(e.getAsJsonObject());
    }
  }

  void setCharging(Set<String> charging) {
    this.charging = charging;
  }

  /** The station and spot of an EVSE id as {"station", "spot"}, or null. */
  JsonObject evse(String evseId) {
    return evses.get(evseId);
  }

  @Override
  Reply answer(Request rq) {
    Matcher m;
    if ((m = route(rq, "GET", "images/([^/]+)")) != null) {
      Reply image = images.get(m.group(2));
      return image != null ? image : error(404, "No image " + m.group(2) + ".");
    } else if (!apiKey.equals(rq.header("x-api-key"))) {
      return error(401, "Invalid API key.");
    } else if ((m = route(rq, "POST", "stations/chargingspots")) != null) {
      return nearbySpots(rq);
    } else if (!clientId.equals(rq.header("melvitra-Client-Id"))) {
      return error(403, "Unknown client.");
    }
    JsonObject user = user(rq);
    if ((m = route(rq, "POST", "account/login")) != null) {
      return login(rq.json());
    } else if ((m = route(rq, "POST", "account/register")) != null) {
      return register(rq.json());
    } else if ((m = route(rq, "POST", "account/pwdreset")) != null) {
      return passwordReset(rq.json());
    } else if ((m = route(rq, "GET", "get-station-by-evse-id")) != null) {
      return stationIdByEvseId(rq.query.get("evse_id"));
    } else if ((m = route(rq, "POST", "stations")) != null) {
      return stationsInBox(rq, user);
    } else if ((m = route(rq, "GET", "news")) != null) {
      return page(news, rq);
    } else if ((m = route(rq, "GET", "notifications")) != null) {
      return page(notifications, rq);
    } else if ((m = route(rq, "GET", "plugs")) != null) {
      return ok(plugs);
    } else if ((m = route(rq, "GET", "plugs/options")) != null) {
      return ok(plugOptions);
    } else if ((m = route(rq, "GET", "station/(added|exists)")) == null && (m = route(rq, "GET", "station/([^/]+)")) != null) {
      JsonObject station = stations.get(m.group(2));
      return station != null ? ok(out(station, user)) : error(404, "No station " + m.group(2) + ".");
    } else if (user == null) {
      return error(401, "Login required.");
    } else if ((m = route(rq, "GET", "account")) != null) {
      JsonObject account = user.deepCopy();
      account.remove("password");
      return ok(account);
    } else if ((m = route(rq, "POST", "account/logout")) != null) {
      tokens.remove(rq.header("melvitra-Access-Token"));
      return ok(null);
    } else if ((m = route(rq, "POST", "account/profile/image")) != null) {
      String url = saveImage(rq, m.group(1), "avatar-" + user.get("id").getAsString());
      if (url == null) {
        return error(400, "No image.");
      }
      user.addProperty("avatar", url);
      return ok(null);
    } else if ((m = route(rq, "GET", "station/added")) != null) {
      String id = user.get("id").getAsString();
      return ok(list(s -> id.equals(MobilityService.string(s, "station_creator")), user));
    } else if ((m = route(rq, "GET", "station/exists")) != null) {
      double lat = Double.parseDouble(rq.query.get("latitude"));
      double lng = Double.parseDouble(rq.query.get("longitude"));
      return ok(list(s -> distanceKm(s, lat, lng) <= EXISTS_RANGE_KM, user));
    } else if ((m = route(rq, "POST", "station/add")) != null) {
      return addStation(rq.json(), user);
    }
    JsonObject station = (m = route(rq, null, "station/([^/]+)/(verify|deny|rating|image|)")) != null ? stations.get(m.group(2)) : null;
    if (m == null) {
      return error(404, "Not found: " + rq.method + " " + rq.path);
    } else if (station == null) {
      return error(404, "No station " + m.group(2) + ".");
    }
    switch (rq.method + " " + m.group(3)) {
      case "POST ":
        return updateStation(station, rq.json(), user);
      case "PUT verify":
        station.addProperty("is_verified", true);
        return ok(null);
      case "POST deny":
        station.addProperty("deny_counter", number(station, "deny_counter") + 1);
        JsonObject denial = new JsonObject();
        denial.addProperty("does_exist", Boolean.parseBoolean(rq.query.get("does_exist")));
        denial.addProperty("text", rq.query.get("text"));
        denial.add("user", user.get("id"));
        array(station, "denials").add(denial);
        return ok(null);
      case "POST rating":
        String key = Boolean.parseBoolean(rq.query.get("success")) ? "positive_feedback" : "negative_feedback";
        station.addProperty(key, number(station, key) + 1);
        int positive = number(station, "positive_feedback");
        station.addProperty("rating", Math.round(50.0 * positive / (positive + number(station, "negative_feedback"))) / 10.0);
        array(station, "reviews").add(rq.json());
        return ok(null);
      case "POST image":
        String url = saveImage(rq, m.group(1), "station-" + m.group(2) + "-" + (array(station, "images").size() + 1));
        if (url == null) {
          return error(400, "No image.");
        }
        array(station, "images").add(url);
        return ok(null);
      default:
        return error(405, "Method not allowed.");
    }
  }

  private Reply login(JsonObject body) {
    JsonObject user = find(body);
    if (user == null || !user.get("password").getAsString().equals(MobilityService.string(body, "password"))) {
      return error(401, "E-mail address or password is wrong.");
    }
    return ok(session(user));
  }

  private Reply register(JsonObject body) {
    String email = MobilityService.string(body, "email");
    String password = MobilityService.string(body, "password");
    if (email == null || !email.contains("@") || password == null || password.isEmpty()) {
      return error(400, "E-mail address and password are needed.");
    } else if (find(body) != null) {
      return error(409, "The e-mail address is registered already.");
    }
    JsonObject user = body.deepCopy();
    user.addProperty("id", String.valueOf(++nextId));
    user.addProperty("created_at", Dates.ETF.format(LocalDateTime.now()));
    users.add(user);
    return ok(session(user));
  }

  /** Records the reset mail that a real service would send. */
  private Reply passwordReset(JsonObject body) {
    JsonObject user = find(body);
    if (user == null) {
      return error(404, "No account for this e-mail address.");
    }
    passwordResets.add(user.get("email").getAsString());
    return ok(null);
  }

  private JsonObject session(JsonObject user) {
    String token = UUID.randomUUID().toString();
    tokens.put(token, user.get("id").getAsString());
    JsonObject auth = new JsonObject();
    auth.add("id", user.get("id"));
    auth.addProperty("access_token", token);
    return auth;
  }

  private JsonObject find(JsonObject body) {
    String email = MobilityService.string(body, "email");
    return users.stream().filter(u -> u.get("email").getAsString().equalsIgnoreCase(email)).findFirst().orElse(null);
  }

  /** The user whose access id and token the request carries, or null. */
  private JsonObject user(Request rq) {
    String id = tokens.get(String.valueOf(rq.header("melvitra-Access-Token")));
    if (id == null || !id.equals(rq.header("melvitra-Access-Id"))) {
      return null;
    }
    return users.stream().filter(u -> u.get("id").getAsString().equals(id)).findFirst().orElse(null);
  }

  private Reply stationIdByEvseId(String evseId) {
    if (evseId == null || evseId.isBlank()) {
      return error(400, "evse_id is missing.");
    }
    JsonObject evse = evses.get(evseId);
    if (evse == null) {
      return error(404, "No station for EVSE id " + evseId + ".");
    }
    JsonObject o = new JsonObject();
    o.addProperty("code", 0);
    o.addProperty("message", "OK");
    o.add("station_id", evse.getAsJsonObject("station").get("id"));
    return Reply.json(200, o);
  }

  private Reply stationsInBox(Request rq, JsonObject user) {
    JsonObject filter = rq.json();
    Double lat = decimal(rq, "lat");
    Double lng = decimal(rq, "lng");
    Double north = decimal(rq, "north");
    Double south = decimal(rq, "south");
    Double east = decimal(rq, "east");
    Double west = decimal(rq, "west");
    return ok(list(s -> {
      double sLat = s.get("lat").getAsDouble();
      double sLng = s.get("lng").getAsDouble();
      boolean inBox = (north == null || sLat <= north) && (south == null || sLat >= south)
          && (east == null || sLng <= east) && (west == null || sLng >= west);
      return inBox && stationMatches(s, filter, lat, lng)
          && (spots(s).isEmpty() ? !hasSpotFilter(filter) : spots(s).stream().anyMatch(spot -> spotMatches(spot, filter)));
    }, user));
  }

  private Reply nearbySpots(Request rq) {
    JsonObject filter = rq.json();
    Double lat = decimal(rq, "lat");
    Double lng = decimal(rq, "lng");
    if (lat == null || lng == null) {
      return error(400, "lat and lng are needed.");
    }
    double range = filter.has("range") && !filter.get("range").isJsonNull() ? filter.get("range").getAsDouble() : SPOTS_RANGE_KM;
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject station : stations.values()) {
      if (distanceKm(station, lat, lng) > range || !stationMatches(station, filter, null, null)) {
        continue;
      }
      for (JsonObject spot : spots(station)) {
        if (spot.has("hubject_evse_id") && spotMatches(spot, filter)) {
          JsonObject o = spot(spot);
          o.add("station_id", station.get("id"));
          o.add("station_title", station.get("name"));
          o.addProperty("distance", distanceKm(station, lat, lng));
          found.add(o);
        }
      }
    }
    found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
    JsonArray list = new JsonArray();
    found.forEach(o -> {
      o.remove("distance");
      list.add(o);
    });
    return ok(list);
  }

  /** The filter's range from the given point, only Renrovia stations and the operator's name. */
  private static boolean stationMatches(JsonObject station, JsonObject filter, Double lat, Double lng) {
    String operator = String.valueOf(MobilityService.string(station, "operator")).toLowerCase(Locale.ROOT);
    String name = MobilityService.string(filter, "user_name");
    return (!filter.has("range") || filter.get("range").isJsonNull() || lat == null || lng == null
        || distanceKm(station, lat, lng) <= filter.get("range").getAsDouble())
        && (!flag(filter, "only_renrovia_stations") || operator.equals("renrovia"))
        && (name == null || name.isBlank() || operator.contains(name.toLowerCase(Locale.ROOT).trim()));
  }

  private static boolean hasSpotFilter(JsonObject filter) {
    return array(filter, "plugs").size() > 0 || number(filter, "power") > 0 || number(filter, "available_only") == 1
        || flag(filter, "free_only");
  }

  /** Plug among the filter's plugs, at least its power, available only and free only. */
  private boolean spotMatches(JsonObject spot, JsonObject filter) {
    JsonArray plugs = array(filter, "plugs");
    boolean plugMatches = plugs.size() == 0;
    for (JsonElement plug : plugs) {
      plugMatches |= spot.has("plug") && plug.getAsJsonObject().get("id").equals(spot.getAsJsonObject("plug").get("id"));
    }
    return plugMatches
        && (spot.has("power") ? spot.get("power").getAsDouble() : 0) >= number(filter, "power")
        && (number(filter, "available_only") != 1 || status(spot) == AVAILABLE)
        && (!flag(filter, "free_only") || flag(spot, "is_free"));
  }

  private int status(JsonObject spot) {
    String evseId = MobilityService.string(spot, "hubject_evse_id");
    return evseId != null && charging.contains(evseId) ? OCCUPIED : number(spot, "spot_status_id");
  }

  private Reply addStation(JsonObject body, JsonObject user) {
    if (!valid(body)) {
      return error(400, "Name and position are needed.");
    }
    JsonObject station = body.deepCopy();
    station.addProperty("id", String.valueOf(++nextId));
    station.addProperty("station_creator", user.get("id").getAsInt());
    station.addProperty("is_verified", false);
    save(station);
    return ok(null);
  }

  /** Only the one who added a station changes it; its id, creator and feedback stay. */
  private Reply updateStation(JsonObject station, JsonObject body, JsonObject user) {
    if (!user.get("id").getAsString().equals(MobilityService.string(station, "station_creator"))) {
      return error(403, "Only the creator changes a station.");
    } else if (!valid(body)) {
      return error(400, "Name and position are needed.");
    }
    JsonObject updated = body.deepCopy();
    for (String key : new String[] {"id", "station_creator", "is_verified", "deny_counter", "denials", "positive_feedback",
        "negative_feedback", "rating", "reviews", "images", "operator"}) {
      updated.remove(key);
      if (station.has(key)) {
        updated.add(key, station.get(key));
      }
    }
    save(updated);
    return ok(null);
  }

  private static boolean valid(JsonObject station) {
    return MobilityService.string(station, "name") != null && MobilityService.string(station, "lat") != null
        && MobilityService.string(station, "lng") != null;
  }

  /** Keeps a station with ids for its spots and its EVSE ids indexed. */
  private void save(JsonObject station) {
    String id = station.get("id").getAsString();
    station.addProperty("type", 1);
    int n = 0;
    for (JsonObject spot : spots(station)) {
      n++;
      if (!spot.has("id")) {
        spot.addProperty("id", id + "-" + n);
      }
    }
    JsonObject old = stations.put(id, station);
    if (old != null) {
      evses.values().removeIf(e -> e.getAsJsonObject("station").get("id").getAsString().equals(id));
    }
    for (JsonObject spot : spots(station)) {
      String evseId = MobilityService.string(spot, "hubject_evse_id");
      if (evseId != null) {
        JsonObject evse = new JsonObject();
        evse.add("station", station.deepCopy());
        evse.add("spot", spot.deepCopy());
        evses.put(evseId, evse);
      }
    }
  }

  /** Stores the request's "image" part and gives the URL it is served at, or null. */
  private String saveImage(Request rq, String prefix, String name) {
    String type = String.valueOf(rq.header("Content-Type"));
    int at = type.indexOf("boundary=");
    if (at < 0) {
      return null;
    }
    String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
    String body = new String(rq.body, StandardCharsets.ISO_8859_1);
    for (String part : body.split(Pattern.quote(boundary))) {
      int split = part.indexOf("\r\n\r\n");
      String headers = split < 0 ? "" : part.substring(0, split);
      if (headers.contains("name=\"image\"")) {
        String content = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
        if (content.isEmpty()) {
          return null;
        }
        Matcher contentType = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
        images.put(name, new Reply(200, contentType.find() ? contentType.group(1) : "application/octet-stream",
            content.getBytes(StandardCharsets.ISO_8859_1)));
        return "http://" + rq.header("Host") + prefix + "images/" + name;
      }
    }
    return null;
  }

  private JsonArray list(Predicate<JsonObject> filter, JsonObject user) {
    JsonArray list = new JsonArray();
    stations.values().stream().filter(filter).forEach(s -> list.add(out(s, user)));
    return list;
  }

  /** A station as the app reads it: whether it is the caller's, each spot's current status. */
  private JsonObject out(JsonObject station, JsonObject user) {
    JsonObject o = station.deepCopy();
    o.remove("denials");
    o.addProperty("is_my_station", user != null && user.get("id").getAsString().equals(MobilityService.string(station, "station_creator")));
    JsonArray spots = new JsonArray();
    for (JsonObject spot : spots(station)) {
      JsonObject s = spot(spot);
      s.add("station_id", station.get("id"));
      s.add("station_title", station.get("name"));
      spots.add(s);
    }
    o.add("spots", spots);
    return o;
  }

  private JsonObject spot(JsonObject spot) {
    JsonObject o = spot.deepCopy();
    o.addProperty("type", 15);
    o.addProperty("spot_status_id", status(spot));
    return o;
  }

  /** A page of the items, newest first; pages count from 1, ten items a page unless page_size says. */
  private Reply page(List<JsonObject> items, Request rq) {
    String date = items == news ? "published_at" : "created_at";
    List<JsonObject> sorted = new ArrayList<>(items);
    sorted.sort(Comparator.comparing((JsonObject o) -> o.get(date).getAsString()).reversed());
    int page = Math.max(1, rq.query.containsKey("page") ? Integer.parseInt(rq.query.get("page")) : 1);
    int size = Math.max(1, rq.query.containsKey("page_size") ? Integer.parseInt(rq.query.get("page_size")) : 10);
    JsonArray list = new JsonArray();
    sorted.stream().skip((long) (page - 1) * size).limit(size).forEach(list::add);
    return ok(list);
  }

  private static List<JsonObject> spots(JsonObject station) {
    List<JsonObject> list = new ArrayList<>();
    array(station, "spots").forEach(e -> list.add(e.getAsJsonObject()));
    return list;
  }

  private static double distanceKm(JsonObject station, double lat, double lng) {
    double sLat = station.get("lat").getAsDouble();
    double dLat = Math.toRadians(sLat - lat);
    double dLng = Math.toRadians(station.get("lng").getAsDouble() - lng);
    double a = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(sLat)) * Math.pow(Math.sin(dLng / 2), 2);
    return 2 * 6371 * Math.asin(Math.sqrt(a));
  }

  /** The route's match with the path's base as group 1, or null; a null method takes any. */
  private static Matcher route(Request rq, String method, String path) {
    Matcher m = Pattern.compile("^(.*/)" + path + "$").matcher(rq.path);
    return (method == null || method.equals(rq.method)) && m.matches() ? m : null;
  }

  private static Double decimal(Request rq, String key) {
    String value = rq.query.get(key);
    return value == null ? null : Double.valueOf(value);
  }

  private static JsonArray array(JsonObject o, String key) {
    if (!o.has(key) || !o.get(key).isJsonArray()) {
      o.add(key, new JsonArray());
    }
    return o.getAsJsonArray(key);
  }

  private static int number(JsonObject o, String key) {
    return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
  }

  private static boolean flag(JsonObject o, String key) {
    return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
  }

  private static Reply ok(JsonElement data) {
    JsonObject o = new JsonObject();
    o.addProperty("code", 0);
    o.addProperty("message", "OK");
    if (data != null) {
      o.add("data", data);
    }
    return Reply.json(200, o);
  }

  private static Reply error(int code, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("code", code);
    o.addProperty("message", message);
    return Reply.json(code, o);
  }
}
