/*
 * Gson model for charging details: a list of bill connections plus the summed charged energy, read
 * from the keys connections and sumChargedEnergy90Days.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillItem;
import at.renrovia.mobilitydatasource.domain.ChargingDetailsItem;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class ChargingDetailsEntity implements ChargingDetailsItem, JsonDeserializer<ChargingDetailsEntity> {

    @SerializedName("connections")
    private List<ChargingDetailsBillEntity> connections;

    @SerializedName("sumChargedEnergy90Days")
    private int chargedEnergy90Days;

    @Override
    public List<ChargingDetailsBillItem> connections() {
        // Copies into a list of the interface type, so changes to the returned list do not reach
        // this entity. A missing connections key leaves the field null, and the copy then throws a
        // NullPointerException.
        return new ArrayList<ChargingDetailsBillItem>(connections);
    }

    @Override
    public int chargedEnergy90Days() {
        return chargedEnergy90Days;
    }

    @Override
    public ChargingDetailsEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new Gson().fromJson(json, ChargingDetailsEntity.class);
    }
}
