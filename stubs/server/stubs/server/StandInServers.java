// Stands in for the web services the app talks to: starts each stand-in on its localhost port with
// data seeded from stubs/server/seed.json (ETF 8081, mobility 8082, push 8083, store 8084,
// places and route 8085, Matomo 8086).
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class StandInServers {

  /** Seed file to read instead of stubs/server/seed.json. */
  public static final String SEED_PROPERTY = "standin.seed";

  private final EtfService etf;
  private final MobilityService mobility;
  private final PushService push;
  private final StoreService store;
  private final PlacesService places;
  private final MatomoService matomo;
  private final List<Service> services;

  public StandInServers() throws IOException {
    this(Paths.get(System.getProperty(SEED_PROPERTY, "stubs/server/seed.json")));
  }

  public StandInServers(Path seedFile) throws IOException {
    JsonObject seed;
    try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
      seed = new JsonParser().parse(reader).getAsJsonObject();
    }
    etf = new EtfService(8081, seed.getAsJsonObject("etf"));
    mobility = new MobilityService(8082, seed.getAsJsonObject("mobility"), etf::evse);
    etf.setCharging(mobility.charging());
    push = new PushService(8083);
    store = new StoreService(8084, seed.getAsJsonObject("store"));
    places = new PlacesService(8085, seed.getAsJsonObject("places"));
    matomo = new MatomoService(8086);
    services = List.of(etf, mobility, push, store, places, matomo);
  }

  /** Starts every service; those already started fail with a BindException. */
  public void start() throws IOException {
    try {
      for (Service service : services) {
        service.start();
      }
    } catch (IOException e) {
      stop();
      throw e;
    }
  }

  public void stop() {
    for (Service service : services) {
      service.stop();
    }
  }

  public PushService push() {
    return push;
  }

  public StoreService store() {
    return store;
  }

  public MatomoService matomo() {
    return matomo;
  }

  /** Starts the services and serves until the process ends; an argument names the seed file. */
  public static void main(String[] args) throws IOException {
    StandInServers servers = args.length > 0 ? new StandInServers(Paths.get(args[0])) : new StandInServers();
    servers.start();
    Runtime.getRuntime().addShutdownHook(new Thread(servers::stop));
    for (Service service : servers.services) {
      System.out.println(service.getClass().getSimpleName() + " on http://localhost:" + service.port() + "/");
    }
  }
}
