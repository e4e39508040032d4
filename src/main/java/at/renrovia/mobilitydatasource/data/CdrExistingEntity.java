/*
 * Gson model that maps the JSON flag cdrExists to cdrFound and exposes it as a CdrExistingItem.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.CdrExistingItem;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

class CdrExistingEntity implements CdrExistingItem, JsonDeserializer<CdrExistingEntity> {

    @SerializedName("cdrExists")
    private boolean cdrFound;

    @Override
    public Boolean cdrFound() {
        return cdrFound;
    }

    @Override
    public CdrExistingEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new Gson().fromJson(json, CdrExistingEntity.class);
    }
}
