/*
 * Keeps GDPR consent state in the app's default SharedPreferences as one Gson JSON string under
 * the v2 key, plus a separate boolean flag for SDK 21. The constructor drops two older keys.
 * loadGdprWithConsentState then either turns the stored JSON back into the private GdprLocalModel
 * or returns a fresh, unsaved default built from the URL resource. The plain, accepted and denied
 * save methods each copy the incoming Gdpr into a GdprLocalModel and overwrite that same key, so
 * the last call wins. The email arguments are not used; the stored email comes from the Gdpr
 * itself.
 */
package at.renrovia.autostrom.data.source.gdpr;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.melvitra.consent.data.Gdpr;
import com.melvitra.consent.data.GdprDataSource;

import java.util.Date;
import java.util.Random;

public class RenroviaSharedPreferenceGdprDataSource implements GdprDataSource {
    /**
     * The two older keys are read nowhere; the constructor only removes them, so old values do not
     * linger beside the v2 entries.
     */
    private static final String OLD_KEY_ACCEPTED_GDPR = "gdpr_accepted";
    private static final String OLD_API_21_ACCEPTED_GDPR = "gdpr_accepted_api_21";
    private static final String KEY_ACCEPTED_GDPR = "gdpr_accepted_v2";
    private static final String API_21_ACCEPTED_GDPR = "gdpr_accepted_api_21_v2";

    private final SharedPreferences sharedPreferences;
    private final String gdprUrl;
    private final Gson gson;

    public RenroviaSharedPreferenceGdprDataSource(Context context, @StringRes int gdprUrlRes) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Checking contains first means an edit is applied only when at least one older key
        // exists, not on every construction.
        if (sharedPreferences.contains(OLD_API_21_ACCEPTED_GDPR)
                || sharedPreferences.contains(OLD_KEY_ACCEPTED_GDPR)) {
            sharedPreferences.edit().remove(OLD_KEY_ACCEPTED_GDPR).remove(OLD_API_21_ACCEPTED_GDPR).apply();
        }
        gson = new Gson();
        // Resolved once here; fromInit puts this string into every default model.
        gdprUrl = context.getString(gdprUrlRes);
    }

    @Override
    public void loadGdprWithConsentState(String email, @NonNull LoadCallback callback) {
        String gdprJson = sharedPreferences.getString(KEY_ACCEPTED_GDPR, null);
        // isEmpty covers both the null default (key never written) and an empty stored string, and
        // both fall back to a new default.
        if (!TextUtils.isEmpty(gdprJson)) {
            GdprLocalModel gdprLocalModel = gson.fromJson(gdprJson, GdprLocalModel.class);
            callback.onGdprLoaded(gdprLocalModel);
        } else {
            // The default is not stored, and fromInit draws a new random id on every call, so two
            // loads before any save give models with different ids.
            callback.onGdprLoaded(GdprLocalModel.fromInit(gdprUrl));
        }
    }

    @Override
    public void saveDeleteUserRequest() {

    }

    @Override
    public void savePrivacyPolicyFor(String email, boolean isServerUpToDate) {

    }

    @Override
    public void saveGdprWithConsentState(Gdpr gdpr, String email) {
        String gdprJson = gson.toJson(GdprLocalModel.fromGdpr(gdpr));
        sharedPreferences.edit()
                .putString(KEY_ACCEPTED_GDPR, gdprJson)
                .apply();
    }

    @Override
    public void saveAcceptedGdpr(Gdpr gdpr, String email, @NonNull OnCompletionListener l) {
        String gdprJson = gson.toJson(GdprLocalModel.fromGdpr(gdpr));
        sharedPreferences.edit()
                .putString(KEY_ACCEPTED_GDPR, gdprJson)
                .apply();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the listener always gets true without waiting for the disk write.
        l.onComplete(true);
    }

    @Override
    public void saveDeniedGdpr(Gdpr gdpr, String email) {
        String gdprJson = gson.toJson(GdprLocalModel.fromGdpr(gdpr));
        sharedPreferences.edit()
                .putString(KEY_ACCEPTED_GDPR, gdprJson)
                .apply();
    }

    public boolean isGdprAcceptedSdk21() {
        // Stays false until setGdprAcceptedSdk21 runs; no save method touches this flag, and it is
        // independent of the JSON entry.
        return sharedPreferences.getBoolean(API_21_ACCEPTED_GDPR, false);
    }

    public void setGdprAcceptedSdk21() {
        sharedPreferences.edit()
                .putBoolean(API_21_ACCEPTED_GDPR, true)
                .apply();
    }

    private static class GdprLocalModel implements Gdpr {
        @SerializedName("id")
        private String id;
        @SerializedName("url")
        private String url;
        @SerializedName("version")
        private String version;
        @SerializedName("lastChange")
        private Date lastChange;
        @SerializedName("consentGiven")
        private Boolean consentGiven;
        @SerializedName("email")
        private String email;

        /**
         * Copies each value out of the given Gdpr, so later changes to that object do not change
         * what gets serialized.
         */
        static GdprLocalModel fromGdpr(Gdpr gdpr) {
            GdprLocalModel localModel = new GdprLocalModel();
            localModel.id = gdpr.id();
            localModel.url = gdpr.url();
            localModel.email = gdpr.email();
            localModel.version = gdpr.version();
            localModel.lastChange = gdpr.lastChange();
            localModel.consentGiven = gdpr.consentGiven();
            return localModel;
        }

        static GdprLocalModel fromInit(String gdprUrl) {
            GdprLocalModel localModel = new GdprLocalModel();
            // nextInt covers the whole int range, so the id can be negative, e.g. "-42".
            localModel.id = String.valueOf(new Random().nextInt());
            localModel.url = gdprUrl;
            localModel.version = "1.0";
            localModel.consentGiven = false;
            localModel.email = null;
            localModel.lastChange = null;
            return localModel;
        }

        @Override
        public String id() {
            return id;
        }

        @Override
        public String url() {
            return url;
        }

        @Override
        public String version() {
            return version;
        }

        @Override
        public Date lastChange() {
            return lastChange;
        }

        @Override
        public Boolean consentGiven() {
            return consentGiven;
        }

        @Override
        public String email() {
            return email;
        }

        /**
         * Changes only this object; the new value reaches storage only when the model is passed to
         * one of the save methods.
         */
        @Override
        public void setConsentGiven(boolean consentGiven) {
            this.consentGiven = consentGiven;
        }

        @Override
        public String toString() {
            return "GdprLocalModel{" +
                    "id='" + id + '\'' +
                    ", url='" + url + '\'' +
                    ", version='" + version + '\'' +
                    ", lastChange=" + lastChange +
                    ", consentGiven=" + consentGiven +
                    ", email='" + email + '\'' +
                    '}';
        }
    }
}
