/*
 * Gson model that carries the sessionId from a JSON response; the value is null when the key is
 * absent.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.ChargingResultItem;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class ChargingResultEntity implements ChargingResultItem, JsonDeserializer<ChargingResultEntity> {

    @SerializedName("sessionId")
    private String sessionId;


    @Override
    public String sessionId() {
        return sessionId;
    }

    @Override
    public ChargingResultEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new Gson().fromJson(json, ChargingResultEntity.class);
    }
}
