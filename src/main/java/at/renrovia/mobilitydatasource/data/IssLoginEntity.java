/*
 * Holds the customer names and contracts of a mobility login as Gson reads them. The class is also
 * its own JsonDeserializer: once registered as a type adapter, deserialize passes the element to a
 * new default Gson, which fills a fresh instance by reflection from the annotated keys.
 * contracts() then copies the stored list into a new ArrayList typed as ContractItem.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.IssLoginItem;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The customer of a mobility login and their contracts.
 */
class IssLoginEntity implements IssLoginItem, JsonDeserializer<IssLoginEntity> {

    @SerializedName("contracts")
    private List<ContractsEntity> contracts;

    @SerializedName("customerName1")
    private String customerName1;

    @SerializedName("customerName2")
    private String customerName2;

    @SerializedName("customerSalutation")
    private String customerSalutation;

    @SerializedName("customerTitle")
    private String customerTitle;

    @Override
    public List<ContractItem> contracts() {
        // A new list on each call, so callers can change it without touching this entity, though
        // the ContractsEntity objects inside are shared; a missing "contracts" key makes the
        // ArrayList constructor throw NullPointerException.
        return new ArrayList<ContractItem>(contracts);
    }

    @Override
    public String customerName1() {
        return customerName1;
    }

    @Override
    public String customerName2() {
        return customerName2;
    }

    @Override
    public String customerSalutation() {
        return customerSalutation;
    }

    @Override
    public String customerTitle() {
        return customerTitle;
    }

    @Override
    public IssLoginEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A new Gson without adapters is needed because calling context.deserialize for this same
        // type would come back to this method and loop; the object this runs on is not used, and
        // the result is a separate instance.
        return new Gson().fromJson(json, IssLoginEntity.class);
    }
}
