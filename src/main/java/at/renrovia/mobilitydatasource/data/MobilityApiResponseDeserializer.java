/*
 * Gson deserializer for API responses. A JSON object is handed to an internal Gson that has each
 * entity's own deserializer registered. Any other JSON element goes to parseUnknownList, which
 * returns null. Exceptions are logged and swallowed, so callers get null instead of an exception
 * for malformed data.
 */
package at.renrovia.mobilitydatasource.data;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class MobilityApiResponseDeserializer<T extends MobilityApiResponse> implements JsonDeserializer {

    private static final String TAG = MobilityApiResponseDeserializer.class.getSimpleName();
    private final Gson gson;

    /**
     * Builds the internal Gson once per deserializer instance.
     */
    MobilityApiResponseDeserializer() {
        this(initGson());
    }

    private MobilityApiResponseDeserializer(Gson gson) {
        this.gson = gson;
    }

    private static Gson initGson() {
        // Each entity deserializes itself through its own JsonDeserializer implementation.
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Each registration uses a blank entity object as the adapter for its own class.
        gsonBuilder.registerTypeAdapter(ContractDataValidEntity.class, new ContractDataValidEntity());
        gsonBuilder.registerTypeAdapter(CdrExistingEntity.class, new CdrExistingEntity());
        gsonBuilder.registerTypeAdapter(ChargingDetailsEntity.class, new ChargingDetailsEntity());
        gsonBuilder.registerTypeAdapter(ContractLabelEntity.class, new ContractLabelEntity());
        gsonBuilder.registerTypeAdapter(InvoiceEntity.class, new InvoiceEntity());
        gsonBuilder.registerTypeAdapter(IssLoginEntity.class, new IssLoginEntity());
        gsonBuilder.registerTypeAdapter(ChargingResultEntity.class, new ChargingResultEntity());

        return gsonBuilder.create();
    }

    @Override
    public MobilityApiResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        MobilityApiResponse result = null;

        // A catch-all makes every parse error end in a log entry and a null result.
        try {
            if (json.isJsonObject()) {
                // json is a single object
                result = gson.fromJson(json, typeOfT); // deserialize it like normal
            } else {
                // Arrays and primitives both land in this branch.
                Log.e(TAG, "[deserialize] You are trying to deserialize a list instead of an object!");
                /*
                 * Please note that in case of a list no object of our type T is deserialized.
                 */
                result = parseUnknownList(json, gson);
            }
        } catch (Exception e) {
            // Execution continues after logging, so result stays null when fromJson threw.
            Log.e(TAG, "[deserialize] Exception.", e);
        }

        return result;
    }

    private T parseUnknownList(JsonElement json, Gson gson) {
        // Lists are not handled yet; always returns null.
        Log.e(TAG, "[parseUnknownList] Implement 'parseUnknownList' to handle unknown lists!");
        return null;
    }

}
