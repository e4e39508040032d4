package com.melvitra.push;

// Stand-in for the maker's push library (com.melvitra.push, not served): registers the device's
// push settings with the push web service; a received message goes to the app's parser.

import android.os.Handler;

import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Push {

  public static final String STATE_REGISTERED = "registered";
  public static final String STATE_UNREGISTERED = "unregistered";
  public static final String STATE_FAILED = "failed";

  private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

  /**
   * The last one built; MelvitraMessagingService hands received messages to its parser.
   */
  static Push current;

  private final OnDemandRegistrationConfigProvider configProvider;
  private final PushWebserviceConfiguration webserviceConfiguration;
  private final PushRegistrationObserver observer;
  final MelvitraCloudMessageParser<?> parser;
  private final Handler mainHandler;
  private final OkHttpClient client = new OkHttpClient();
  private final Registration registration = new Registration();

  Push(Handler mainHandler, OnDemandRegistrationConfigProvider configProvider,
       PushWebserviceConfiguration webserviceConfiguration, PushRegistrationObserver observer,
       MelvitraCloudMessageParser<?> parser) {
    this.mainHandler = mainHandler;
    this.configProvider = configProvider;
    this.webserviceConfiguration = webserviceConfiguration;
    this.observer = observer;
    this.parser = parser;
  }

  public Registration registration() {
    return registration;
  }

  public class Registration {

    /**
     * POSTs the configuration to baseUrl().
     */
    public void register() {
      send("POST", STATE_REGISTERED);
    }

    /**
     * Sends the configuration as it reads now, the same way as register.
     */
    public void update() {
      send("POST", STATE_REGISTERED);
    }

    /**
     * DELETEs the configuration at baseUrl().
     */
    public void unregister() {
      send("DELETE", STATE_UNREGISTERED);
    }

    private void send(String method, final String stateOnSuccess) {
      RegistrationConfiguration configuration = configProvider.configuration();
      JsonObject json = new JsonObject();
      json.addProperty("user_id", configuration.userIdentification());
      json.addProperty("language", configuration.userLanguage());
      json.addProperty("latitude", configuration.latitude());
      json.addProperty("longitude", configuration.longitude());
      json.addProperty("platform_id", webserviceConfiguration.platformId());
      json.addProperty("client_id", webserviceConfiguration.clientId());
      json.addProperty("app_version", webserviceConfiguration.appVersion());
      Request request = new Request.Builder()
          .url(webserviceConfiguration.baseUrl())
          .method(method, RequestBody.create(JSON, json.toString()))
          .build();
      client.newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          mainHandler.post(() -> observer.onStateChanged(STATE_FAILED));
        }

        @Override
        public void onResponse(Call call, Response response) {
          final String state = response.isSuccessful() ? stateOnSuccess : STATE_FAILED;
          response.close();
          mainHandler.post(() -> observer.onStateChanged(state));
        }
      });
    }
  }

  public interface PushRegistrationObserver {
    void onStateChanged(String state);
  }

  /**
   * Read on every registration call, so it sends what is current then.
   */
  public interface OnDemandRegistrationConfigProvider {
    RegistrationConfiguration configuration();
  }

  public interface RegistrationConfiguration {
    String userIdentification();

    String userLanguage();

    Double latitude();

    Double longitude();
  }

  public interface PushWebserviceConfiguration {
    String baseUrl();

    Integer platformId();

    Integer clientId();

    String appVersion();
  }
}
