package at.renrovia.autostrom.testing;

import stubs.server.StandInServers;

/**
 * Starts the stand-in servers for a test with fresh seed data. Robolectric loads test classes
 * anew in each sandbox, so the running servers are kept in a JVM-wide place and stopped through
 * it, whichever sandbox started them.
 */
public final class StandIns {

  private static final String KEY = "at.renrovia.autostrom.testing.standIns";

  private StandIns() {
  }

  public static StandInServers fresh() throws Exception {
    Object running = System.getProperties().get(KEY);
    if (running != null) {
      running.getClass().getMethod("stop").invoke(running);
    }
    StandInServers servers = new StandInServers();
    servers.start();
    System.getProperties().put(KEY, servers);
    return servers;
  }
}
