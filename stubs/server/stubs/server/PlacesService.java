// Stands in for the place search, place details and route service (places_webservice_url) that
// data/source/remote/RemoteDataSource calls; a route is a straight line sampled every 300 m.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class PlacesService extends Service {

  private static final double STEP_METRES = 300;
  private static final double EARTH_RADIUS_METRES = 6_371_000;

  private final List<JsonObject> places = new ArrayList<>();

  PlacesService(int port, JsonObject seed) {
    super(port);
    for (JsonElement e : seed.getAsJsonArray("places")) {
      places.add(e.getAsJsonObject());
    }
  }

  @Override
  Reply answer(Request rq) {
    if (rq.path.endsWith("/place/autocomplete")) {
      return search(rq.query.getOrDefault("input", ""));
    } else if (rq.path.endsWith("/place/details")) {
      for (JsonObject place : places) {
        if (place.get("placeId").getAsString().equals(rq.query.get("placeId"))) {
          return Reply.json(200, place);
        }
      }
      return error(404, "No place " + rq.query.get("placeId") + ".");
    } else if (rq.path.endsWith("/route")) {
      double[] start = latLng(rq.query.get("origin"));
      double[] end = latLng(rq.query.get("destination"));
      if (start == null || end == null) {
        return error(400, "origin and destination must be given as LAT,LNG.");
      }
      return route(start, end);
    }
    return error(404, "Not found: " + rq.path);
  }

  /** Places whose name or address hold every word of the input, without their position. */
  private Reply search(String input) {
    String[] words = input.toLowerCase(Locale.ROOT).trim().split("\\s+");
    JsonArray predictions = new JsonArray();
    for (JsonObject place : places) {
      String text = (place.get("name").getAsString() + " " + place.get("address").getAsString()).toLowerCase(Locale.ROOT);
      boolean all = !input.isBlank();
      for (String word : words) {
        all &= text.contains(word);
      }
      if (all) {
        JsonObject p = new JsonObject();
        p.add("placeId", place.get("placeId"));
        p.add("name", place.get("name"));
        p.add("address", place.get("address"));
        predictions.add(p);
      }
    }
    JsonObject o = new JsonObject();
    o.add("predictions", predictions);
    return Reply.json(200, o);
  }

  private static Reply route(double[] start, double[] end) {
    double dLat = Math.toRadians(end[0] - start[0]);
    double dLng = Math.toRadians(end[1] - start[1]);
    double a = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(start[0])) * Math.cos(Math.toRadians(end[0])) * Math.pow(Math.sin(dLng / 2), 2);
    double metres = 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    int steps = Math.max(1, (int) Math.ceil(metres / STEP_METRES));
    JsonArray waypoints = new JsonArray();
    for (int i = 0; i <= steps; i++) {
      double f = (double) i / steps;
      JsonObject point = new JsonObject();
      point.addProperty("latitude", start[0] + f * (end[0] - start[0]));
      point.addProperty("longitude", start[1] + f * (end[1] - start[1]));
      waypoints.add(point);
    }
    JsonObject route = new JsonObject();
    route.add("waypoints", waypoints);
    JsonArray routes = new JsonArray();
    routes.add(route);
    JsonObject o = new JsonObject();
    o.add("routes", routes);
    return Reply.json(200, o);
  }

  private static double[] latLng(String text) {
    try {
      String[] parts = text.split(",");
      return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    } catch (RuntimeException e) {
      return null;
    }
  }

  private static Reply error(int code, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("message", message);
    return Reply.json(code, o);
  }
}
