// Part of the stand-in servers (see StandInServers): one HTTP service on a localhost port, with
// the request and reply forms its subclasses share.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract class Service {

  static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

  private final int port;
  private HttpServer server;
  private ExecutorService executor;

  Service(int port) {
    this.port = port;
  }

  int port() {
    return port;
  }

  void start() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    executor = Executors.newCachedThreadPool();
    server.setExecutor(executor);
    server.createContext("/", this::handle);
    server.start();
  }

  void stop() {
    if (server != null) {
      server.stop(0);
      executor.shutdownNow();
      server = null;
    }
  }

  /**
   * Answers one request. Calls are serialised on the service, so the data needs no further locks.
   */
  abstract Reply answer(Request request) throws Exception;

  private void handle(HttpExchange exchange) throws IOException {
    Reply reply;
    try {
      Request request = new Request(exchange);
      synchronized (this) {
        reply = answer(request);
      }
    } catch (Exception e) {
      e.printStackTrace();
      reply = Reply.text(500, "Internal error: " + e);
    }
    exchange.getResponseHeaders().set("Content-Type", reply.contentType);
    exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(reply.body);
    }
    exchange.close();
  }

  static final class Request {
    final String method;
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final byte[] body;
    private final HttpExchange exchange;

    Request(HttpExchange exchange) throws IOException {
      this.exchange = exchange;
      method = exchange.getRequestMethod();
      path = exchange.getRequestURI().getPath();
      String raw = exchange.getRequestURI().getRawQuery();
      if (raw != null) {
        for (String pair : raw.split("&")) {
          int eq = pair.indexOf('=');
          String key = eq < 0 ? pair : pair.substring(0, eq);
          String value = eq < 0 ? "" : pair.substring(eq + 1);
          query.put(decode(key), decode(value));
        }
      }
      body = exchange.getRequestBody().readAllBytes();
    }

    String header(String name) {
      return exchange.getRequestHeaders().getFirst(name);
    }

    /** The URL this request was sent to, up to and without the given tail of its path. */
    String baseUrl(String tail) {
      String host = header("Host");
      return "http://" + (host != null ? host : "localhost") + path.substring(0, path.length() - tail.length());
    }

    String text() {
      return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object; an empty body reads as an empty object. */
    JsonObject json() {
      String text = text().trim();
      return text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
    }

    private static String decode(String s) {
      return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
  }

  static final class Reply {
    final int code;
    final String contentType;
    final byte[] body;

    Reply(int code, String contentType, byte[] body) {
      this.code = code;
      this.contentType = contentType;
      this.body = body;
    }

    static Reply json(int code, JsonElement json) {
      return new Reply(code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(int code, String text) {
      return new Reply(code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
  }
}
