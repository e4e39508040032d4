// Stands in for the mobility web service (mobility_webservice_url) that
// at.renrovia.mobilitydatasource.data.MobilityApi calls: login, contracts, labels, charging, logs, invoices.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

final class MobilityService extends Service {

  /** Contract status codes: 0 and 1 are valid contract data, the others are not. */
  static final int VALID = 0;
  static final int VALID_INACTIVE = 1;
  static final int WRONG_PIN = 2;
  static final int UNKNOWN = 3;
  static final int EXPIRED = 4;

  private final String authorization;
  private final String currency;
  private final JsonObject prices;
  /** Station and spot of an EVSE id, as {"station": ..., "spot": ...}, or null. */
  private final Function<String, JsonObject> evses;

  private final List<Customer> customers = new ArrayList<>();
  private final Map<String, Contract> contracts = new LinkedHashMap<>();
  private final List<Session> sessions = new ArrayList<>();
  private final Map<String, Bill> bills = new LinkedHashMap<>();
  /** EVSE ids with a running session, read by the ETF stand-in without a lock. */
  private final Set<String> charging = ConcurrentHashMap.newKeySet();

  MobilityService(int port, JsonObject seed, Function<String, JsonObject> evses) {
    super(port);
    this.evses = evses;
    JsonObject auth = seed.getAsJsonObject("auth");
    authorization = "Basic " + Base64.getEncoder().encodeToString(
        (auth.get("user").getAsString() + ":" + auth.get("password").getAsString()).getBytes(StandardCharsets.UTF_8));
    currency = seed.get("currency").getAsString();
    prices = seed.getAsJsonObject("pricePerKwh");
    LocalDate today = LocalDate.now();
    for (JsonElement e : seed.getAsJsonArray("contracts")) {
      JsonObject o = e.getAsJsonObject();
      Contract c = new Contract();
      c.evcoid = o.get("evcoid").getAsString();
      c.pin = o.get("pin").getAsString();
      c.label = o.has("label") ? o.get("label").getAsString() : null;
      c.expireDate = today.plusDays(o.get("expiresInDays").getAsInt()).atTime(23, 59, 59);
      c.active = o.get("active").getAsBoolean();
      contracts.put(c.evcoid, c);
    }
    for (JsonElement e : seed.getAsJsonArray("customers")) {
      customers.add(GSON.fromJson(e, Customer.class));
    }
    for (JsonElement e : seed.getAsJsonArray("bills")) {
      JsonObject o = e.getAsJsonObject();
      Bill b = new Bill();
      b.billNumber = o.get("billNumber").getAsString();
      b.evcoid = o.get("evcoid").getAsString();
      b.description = o.get("description").getAsString();
      b.billDate = today.minusDays(o.get("daysAgo").getAsInt()).atStartOfDay();
      b.code = UUID.randomUUID().toString();
      bills.put(b.billNumber, b);
    }
    int n = 0;
    for (JsonElement e : seed.getAsJsonArray("sessions")) {
      JsonObject o = e.getAsJsonObject();
      Session s = new Session();
      s.id = "seed-" + (++n);
      s.evseId = o.get("evseId").getAsString();
      s.evcoid = o.get("evcoid").getAsString();
      s.start = today.minusDays(o.get("daysAgo").getAsInt()).atTime(LocalTime.parse(o.get("time").getAsString()));
      s.end = s.start.plusMinutes(o.get("minutes").getAsInt());
      s.energy = energy(s);
      s.billNumber = o.has("billNumber") ? o.get("billNumber").getAsString() : null;
      sessions.add(s);
    }
  }

  Set<String> charging() {
    return charging;
  }

  @Override
  Reply answer(Request rq) {
    if (!authorization.equals(rq.header("Authorization"))) {
      return error(401, "Unauthorized");
    }
    String p = rq.path;
    if (p.endsWith("/Erp/Login")) {
      return login(rq.json());
    } else if (p.endsWith("/Evcoid/IsContractDataValid")) {
      return contractDataValid(rq.json());
    } else if (p.endsWith("/Evcoid/AddContractLabel")) {
      return label(rq.json(), "add");
    } else if (p.endsWith("/Evcoid/UpdateContractLabel")) {
      return label(rq.json(), "update");
    } else if (p.endsWith("/Evcoid/DeleteContractLabel")) {
      return label(rq.json(), "delete");
    } else if (p.endsWith("/Charging/SessionStart")) {
      return sessionStart(rq.json());
    } else if (p.endsWith("/Charging/SessionStop")) {
      return sessionStop(rq.json());
    } else if (p.endsWith("/Cdr/CdrExistsForSession")) {
      return cdrExists(rq.query.get("SessionId"));
    } else if (p.endsWith("/Erp/GetChargingDetailsByContractId")
        || p.endsWith("/Erp/GetChargingDetailsByContractIdFiltered")
        || p.endsWith("/Erp/GetChargingDetailsByContractIdAndEvse")) {
      return chargingDetails(rq.json());
    } else if (p.endsWith("/Erp/GetChargingDetailsByBillNumber")) {
      return chargingDetailsByBill(rq.json());
    } else if (p.endsWith("/Erp/GetInvoices")) {
      return invoices(rq.json(), rq.baseUrl("Erp/GetInvoices"));
    } else if (p.endsWith("/Erp/InvoiceDocument") && rq.method.equals("POST")) {
      return invoiceDocument(rq.query.get("billNumber"), rq.query.get("code"));
    }
    return error(404, "Not found: " + p);
  }

  private Reply login(JsonObject body) {
    String identification = string(body, "identification");
    String password = string(body, "password");
    for (Customer c : customers) {
      boolean named = c.identification.equalsIgnoreCase(identification) || c.contracts.contains(identification);
      if (named && c.password.equals(password)) {
        JsonObject data = new JsonObject();
        data.addProperty("customerSalutation", c.salutation);
        data.addProperty("customerTitle", c.title);
        data.addProperty("customerName1", c.name1);
        data.addProperty("customerName2", c.name2);
        JsonArray list = new JsonArray();
        for (String evcoid : c.contracts) {
          Contract contract = contracts.get(evcoid);
          list.add(contractJson(evcoid, contract.pin, contract));
        }
        data.add("contracts", list);
        return ok(data);
      }
    }
    return error(401, "Identification or password is wrong.");
  }

  private Reply contractDataValid(JsonObject body) {
    JsonArray list = new JsonArray();
    for (JsonElement e : array(body, "contracts")) {
      JsonObject o = e.getAsJsonObject();
      String evcoid = string(o, "evcoid");
      list.add(contractJson(evcoid, string(o, "pin"), contracts.get(evcoid)));
    }
    JsonObject data = new JsonObject();
    data.add("contracts", list);
    return ok(data);
  }

  private int status(Contract c, String pin) {
    if (c == null) {
      return UNKNOWN;
    } else if (!c.pin.equals(pin)) {
      return WRONG_PIN;
    } else if (c.expireDate.isBefore(LocalDateTime.now())) {
      return EXPIRED;
    }
    return c.active ? VALID : VALID_INACTIVE;
  }

  /** A contract as the app's ContractsEntity reads it, with the status the given pin earns. */
  private JsonObject contractJson(String evcoid, String pin, Contract c) {
    int code = status(c, pin);
    boolean known = code == VALID || code == VALID_INACTIVE || code == EXPIRED;
    JsonObject status = new JsonObject();
    status.addProperty("statusCode", code);
    status.addProperty("isActive", code == VALID);
    status.addProperty("expireDate", known ? Dates.format(c.expireDate) : null);
    status.addProperty("contractLabel", known ? c.label : null);
    JsonObject o = new JsonObject();
    o.addProperty("evcoid", evcoid);
    o.addProperty("pin", pin);
    o.addProperty("contractLabel", known ? c.label : null);
    o.add("contractStatus", status);
    return o;
  }

  private Reply label(JsonObject body, String action) {
    Contract c = contracts.get(string(body, "evcoid"));
    int code = status(c, string(body, "pin"));
    if (code == UNKNOWN || code == WRONG_PIN) {
      return error(403, "Invalid contract data.");
    }
    switch (action) {
      case "add":
        if (c.label != null) {
          return error(409, "The contract has a label already.");
        }
        c.label = string(body, "label");
        break;
      case "update":
        if (c.label == null || !c.label.equals(string(body, "labelToUpdate"))) {
          return error(404, "Label not found.");
        }
        c.label = string(body, "newLabel");
        break;
      default:
        if (c.label == null || !c.label.equals(string(body, "labeltoDelete"))) {
          return error(404, "Label not found.");
        }
        c.label = null;
    }
    JsonObject data = new JsonObject();
    data.addProperty("evcoid", c.evcoid);
    return ok(data);
  }

  private Reply sessionStart(JsonObject body) {
    String evseId = string(body, "evseId");
    JsonObject identification = body.has("identification") ? body.getAsJsonObject("identification") : new JsonObject();
    Contract c = contracts.get(string(identification, "evcoid"));
    int code = status(c, string(identification, "pin"));
    if (evseId == null || evses.apply(evseId) == null) {
      return error(404, "Unknown EVSE id " + evseId + ".");
    } else if (code != VALID) {
      return error(403, code == VALID_INACTIVE || code == EXPIRED ? "The contract is not active." : "Invalid contract data.");
    } else if (sessions.stream().anyMatch(s -> s.end == null && s.evseId.equals(evseId))) {
      return error(409, "The charging point is occupied.");
    }
    Session s = new Session();
    s.id = UUID.randomUUID().toString();
    s.evseId = evseId;
    s.evcoid = c.evcoid;
    s.start = LocalDateTime.now();
    sessions.add(s);
    charging.add(evseId);
    return ok(sessionJson(s));
  }

  private Reply sessionStop(JsonObject body) {
    Session s = session(string(body, "sessionId"));
    JsonObject identification = body.has("identification") ? body.getAsJsonObject("identification") : new JsonObject();
    if (s == null || s.end != null || !s.evseId.equals(string(body, "evseId"))) {
      return error(400, "No charging session running.");
    }
    Contract c = contracts.get(s.evcoid);
    if (!s.evcoid.equals(string(identification, "evcoid")) || !c.pin.equals(string(identification, "pin"))) {
      return error(403, "Invalid contract data.");
    }
    s.end = LocalDateTime.now();
    s.energy = energy(s);
    charging.remove(s.evseId);
    return ok(sessionJson(s));
  }

  private static JsonObject sessionJson(Session s) {
    JsonObject data = new JsonObject();
    data.addProperty("sessionId", s.id);
    return data;
  }

  private Reply cdrExists(String sessionId) {
    Session s = session(sessionId);
    if (s == null) {
      return error(404, "Unknown session.");
    }
    JsonObject data = new JsonObject();
    data.addProperty("cdrExists", s.end != null);
    return ok(data);
  }

  private Reply chargingDetails(JsonObject body) {
    List<String> evcoids = new ArrayList<>();
    for (JsonElement e : array(body, "contracts")) {
      JsonObject o = e.getAsJsonObject();
      int code = status(contracts.get(string(o, "evcoid")), string(o, "pin"));
      if (code == UNKNOWN || code == WRONG_PIN) {
        return error(403, "Invalid contract data.");
      }
      evcoids.add(string(o, "evcoid"));
    }
    String evseId = string(body, "evseId");
    LocalDate from = day(string(body, "fromDate"));
    LocalDate to = day(string(body, "toDate"));
    List<Session> found = ended(s -> evcoids.contains(s.evcoid)
        && (evseId == null || evseId.isEmpty() || s.evseId.equals(evseId))
        && (from == null || !s.start.toLocalDate().isBefore(from))
        && (to == null || !s.start.toLocalDate().isAfter(to)));
    LocalDateTime since = LocalDateTime.now().minusDays(90);
    double sum = ended(s -> evcoids.contains(s.evcoid) && s.start.isAfter(since)).stream().mapToDouble(s -> s.energy).sum();
    return ok(details(page(found, body), (int) Math.round(sum)));
  }

  private Reply chargingDetailsByBill(JsonObject body) {
    Contract c = contracts.get(string(body, "evcoid"));
    int code = status(c, string(body, "pin"));
    if (code == UNKNOWN || code == WRONG_PIN) {
      return error(403, "Invalid contract data.");
    }
    Bill bill = bills.get(string(body, "billNumber"));
    if (bill == null || !bill.evcoid.equals(c.evcoid)) {
      return error(404, "Bill not found.");
    }
    List<Session> found = ended(s -> bill.billNumber.equals(s.billNumber));
    return ok(details(page(found, body), (int) Math.round(found.stream().mapToDouble(s -> s.energy).sum())));
  }

  private JsonObject details(List<Session> list, int sum) {
    JsonArray connections = new JsonArray();
    for (Session s : list) {
      JsonObject evse = evses.apply(s.evseId);
      JsonObject station = evse != null ? evse.getAsJsonObject("station") : new JsonObject();
      JsonObject address = station.has("address") ? station.getAsJsonObject("address") : new JsonObject();
      Bill bill = s.billNumber != null ? bills.get(s.billNumber) : null;
      Duration d = Duration.between(s.start, s.end);
      JsonObject duration = new JsonObject();
      duration.addProperty("days", d.toDaysPart());
      duration.addProperty("hours", d.toHoursPart());
      duration.addProperty("minutes", d.toMinutesPart());
      duration.addProperty("seconds", d.toSecondsPart());
      duration.addProperty("milliseconds", d.toMillisPart());
      JsonObject o = new JsonObject();
      o.addProperty("billCreatedDate", bill != null ? Dates.format(bill.billDate) : null);
      o.addProperty("billNumber", s.billNumber);
      o.addProperty("chargingStationName", string(station, "name"));
      o.addProperty("city", string(address, "city"));
      o.add("connectionDuration", duration);
      o.addProperty("connectionEnd", Dates.format(s.end));
      o.addProperty("connectionStart", Dates.format(s.start));
      o.addProperty("consumedEnergy", s.energy);
      o.addProperty("currency", currency);
      o.addProperty("evseId", s.evseId);
      o.addProperty("renroviaProductId", product(s));
      o.addProperty("postalCode", address.has("zip") ? address.get("zip").getAsInt() : 0);
      o.addProperty("quantity", 1);
      o.addProperty("state", string(address, "location"));
      o.addProperty("street", (string(address, "street") + " " + String.valueOf(string(address, "number"))).replace(" null", ""));
      connections.add(o);
    }
    JsonObject data = new JsonObject();
    data.add("connections", connections);
    data.addProperty("sumChargedEnergy90Days", sum);
    return data;
  }

  private Reply invoices(JsonObject body, String baseUrl) {
    Contract c = contracts.get(string(body, "evcoid"));
    int code = status(c, string(body, "pin"));
    if (code == UNKNOWN || code == WRONG_PIN) {
      return error(403, "Invalid contract data.");
    }
    LocalDate from = day(string(body, "From"));
    LocalDate to = day(string(body, "To"));
    List<Bill> found = bills.values().stream()
        .filter(b -> b.evcoid.equals(c.evcoid)
            && (from == null || !b.billDate.toLocalDate().isBefore(from))
            && (to == null || !b.billDate.toLocalDate().isAfter(to)))
        .sorted(Comparator.comparing((Bill b) -> b.billDate).reversed())
        .collect(Collectors.toList());
    JsonArray list = new JsonArray();
    for (Bill b : page(found, body)) {
      JsonObject o = new JsonObject();
      o.addProperty("billDate", Dates.format(b.billDate));
      o.addProperty("billNumber", b.billNumber);
      o.addProperty("currency", currency);
      o.addProperty("description", b.description);
      o.addProperty("totalAmount", total(b));
      o.addProperty("url", baseUrl + "Erp/InvoiceDocument?billNumber=" + b.billNumber + "&code=" + b.code);
      list.add(o);
    }
    JsonObject data = new JsonObject();
    data.add("bills", list);
    return ok(data);
  }

  private Reply invoiceDocument(String billNumber, String code) {
    Bill b = billNumber != null ? bills.get(billNumber) : null;
    if (b == null || !b.code.equals(code)) {
      return error(404, "Invoice not found.");
    }
    return new Reply(200, "application/pdf", Pdf.of(
        "Rechnung " + b.billNumber,
        "Datum: " + b.billDate.toLocalDate(),
        "Vertrag: " + b.evcoid,
        b.description,
        String.format(java.util.Locale.ROOT, "Betrag: %.2f %s", total(b), currency)));
  }

  /** The bill's amount: each billed session's energy at its product's price, to the cent. */
  private double total(Bill b) {
    double sum = ended(s -> b.billNumber.equals(s.billNumber)).stream()
        .mapToDouble(s -> s.energy * prices.get(product(s)).getAsDouble()).sum();
    return Math.round(sum * 100) / 100.0;
  }

  private String product(Session s) {
    return power(s) > 22 ? "AUTOSTROM-DC" : "AUTOSTROM-AC";
  }

  private double power(Session s) {
    JsonObject evse = evses.apply(s.evseId);
    return evse != null && evse.getAsJsonObject("spot").has("power") ? evse.getAsJsonObject("spot").get("power").getAsDouble() : 11;
  }

  /** Energy charged over the session's time at its spot's power, in kWh. */
  private double energy(Session s) {
    double hours = Duration.between(s.start, s.end).toMillis() / 3_600_000.0;
    return Math.round(power(s) * hours * 1000) / 1000.0;
  }

  private Session session(String id) {
    return sessions.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
  }

  private List<Session> ended(java.util.function.Predicate<Session> filter) {
    return sessions.stream().filter(s -> s.end != null && filter.test(s))
        .sorted(Comparator.comparing((Session s) -> s.start).reversed()).collect(Collectors.toList());
  }

  /** The slice that offset and limit name; a limit of 0 or less takes all from the offset. */
  private static <T> List<T> page(List<T> list, JsonObject body) {
    int offset = Math.min(Math.max(0, body.has("offset") ? body.get("offset").getAsInt() : 0), list.size());
    int limit = body.has("limit") ? body.get("limit").getAsInt() : 0;
    return list.subList(offset, limit > 0 ? Math.min(list.size(), offset + limit) : list.size());
  }

  private static LocalDate day(String text) {
    LocalDateTime time = Dates.parse(text);
    return time == null ? null : time.toLocalDate();
  }

  static String string(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  private static JsonArray array(JsonObject o, String key) {
    return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
  }

  private static Reply ok(JsonObject data) {
    JsonObject o = new JsonObject();
    o.addProperty("status", 200);
    o.addProperty("message", "OK");
    o.add("data", data);
    return Reply.json(200, o);
  }

  private static Reply error(int code, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("status", code);
    o.addProperty("message", message);
    return Reply.json(code, o);
  }

  private static final class Customer {
    String identification;
    String password;
    String salutation;
    String title;
    String name1;
    String name2;
    List<String> contracts;
  }

  private static final class Contract {
    String evcoid;
    String pin;
    String label;
    LocalDateTime expireDate;
    boolean active;
  }

  private static final class Session {
    String id;
    String evseId;
    String evcoid;
    LocalDateTime start;
    LocalDateTime end;
    double energy;
    String billNumber;
  }

  private static final class Bill {
    String billNumber;
    String evcoid;
    String description;
    LocalDateTime billDate;
    String code;
  }
}
