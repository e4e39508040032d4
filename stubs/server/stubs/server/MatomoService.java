// Stands in for the Matomo tracking server (matomo_tracking_url): accepts and records every
// request it is sent.
package stubs.server;

import java.util.ArrayList;
import java.util.List;

public final class MatomoService extends Service {

  private final List<String> requests = new ArrayList<>();

  MatomoService(int port) {
    super(port);
  }

  @Override
  Reply answer(Request rq) {
    requests.add(rq.method + " " + rq.path + (rq.query.isEmpty() ? "" : " " + rq.query) + (rq.body.length == 0 ? "" : " " + rq.text()));
    return new Reply(204, "text/plain", new byte[0]);
  }

  /** Each request received, as "METHOD path {query} body". */
  public synchronized List<String> requests() {
    return new ArrayList<>(requests);
  }
}
