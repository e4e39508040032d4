/*
 * Builds a lookup URL from a string resource plus the package name and sends one blocking GET
 * through a new OkHttpClient. It then reads the version field of the JSON object in the reply. A
 * local loaded flag records whether a usable answer came back. Only after the response is closed
 * does the method call onSuccess or onError.
 */
package at.renrovia.autostrom.domain.version;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvitra.support.domain.UseCase;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the version of a package in the store from the store's lookup (GET lookup?id=package),
 * which answers JSON such as {"version": "5.1.0"}. Use cases run off the main thread, so the
 * request is made in place.
 */
public class GetVersionName extends UseCase<GetVersionName.RequestValues, GetVersionName.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        ResponseValues responseValues = new ResponseValues();
        // addPathSegment appends lookup after the resource's own path. addQueryParameter encodes
        // the package name, so a name with special characters still forms a valid query.
        HttpUrl url = HttpUrl.get(ETFMobilityApplication.get().getString(R.string.store_version_url))
                .newBuilder()
                .addPathSegment("lookup")
                .addQueryParameter("id", requestValues.packageName)
                .build();

        boolean loaded = false;
        // try-with-resources closes the Response, and with it the body, whether parsing succeeds
        // or throws.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                // string() reads the body once. A body that is not a JSON object makes
                // getAsJsonObject throw, and the catch then leads to the error path.
                JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
                // A successful reply without a version key still counts as loaded, so onSuccess
                // can deliver a null versionName.
                responseValues.versionName = json.has("version") ? json.get("version").getAsString() : null;
                // Set only after parsing, so any exception above leaves it false.
                loaded = true;
            }
        } catch (Exception e) {
            // Network and parse failures are only printed here. The outcome is decided by loaded
            // below.
            e.printStackTrace();
        }

        // The callback is called outside the try, so an exception thrown by the callback is not
        // caught and reported as a load failure.
        if (loaded) {
            getUseCaseCallback().onSuccess(responseValues);
        } else {
            getUseCaseCallback().onError(responseValues);
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private String versionName;

        public String versionName() {
            return versionName;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String packageName;

        public RequestValues(String packageName) {
            this.packageName = packageName;
        }
    }
}
