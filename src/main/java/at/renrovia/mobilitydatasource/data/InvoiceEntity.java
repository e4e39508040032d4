/*
 * Payload of the get-invoices response, holding the list of bills. The class is also its own Gson
 * deserializer: MobilityApiResponseDeserializer registers an instance for InvoiceEntity.class.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.InvoiceBillItem;
import at.renrovia.mobilitydatasource.domain.InvoiceItem;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class InvoiceEntity implements InvoiceItem, JsonDeserializer<InvoiceEntity> {

    @SerializedName(value = "bills")
    private List<InvoiceBillEntity> bills;

    @Override
    public List<InvoiceBillItem> bills() {
        // If the "bills" key was absent, bills is null and the copy throws NullPointerException.
        return new ArrayList<>(bills);

    }

    @Override
    public InvoiceEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Uses a fresh Gson instead of the context. context.deserialize for InvoiceEntity would
        // route back to this registered adapter and recurse without end.
        return new Gson().fromJson(json, InvoiceEntity.class);
    }

}
