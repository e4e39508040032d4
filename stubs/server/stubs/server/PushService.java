// Stand-in server (see StandInServers); filled in below as the app's interface for it settles.
package stubs.server;

import com.google.gson.JsonObject;

public final class PushService extends Service {
  PushService(int port) {
    super(port);
  }

  @Override
  Reply answer(Request rq) {
    return Reply.text(404, "Not found");
  }
}
