/*
 * Gson model for a list of contracts, with each entry parsed as a ContractsEntity and exposed
 * through the ContractItem interface.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.ContractDataValidItem;
import at.renrovia.mobilitydatasource.domain.ContractItem;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class ContractDataValidEntity implements ContractDataValidItem, JsonDeserializer<ContractDataValidEntity> {

    @SerializedName("contracts")
    private ArrayList<ContractsEntity> contracts;

    @Override
    public List<ContractItem> contracts(){
        return new ArrayList<ContractItem>(contracts);
    }

    @Override
    public ContractDataValidEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new Gson().fromJson(json, ContractDataValidEntity.class);
    }
}
