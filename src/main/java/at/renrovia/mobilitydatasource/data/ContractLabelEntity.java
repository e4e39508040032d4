/*
 * Gson model that maps the JSON key evcoid to evcoId and exposes it as a ContractLabelItem.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.ContractLabelItem;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

class ContractLabelEntity implements ContractLabelItem, JsonDeserializer<ContractLabelEntity> {

    @SerializedName("evcoid")
    private String evcoId;

    @Override
    public String evcoId() {
        return evcoId;
    }

    @Override
    public ContractLabelEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new Gson().fromJson(json, ContractLabelEntity.class);
    }
}
