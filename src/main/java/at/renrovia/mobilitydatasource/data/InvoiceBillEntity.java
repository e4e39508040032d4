/*
 * One bill from an invoice response, filled by Gson from the entries of the "bills" array that
 * InvoiceEntity holds. It exposes the fields read-only through InvoiceBillItem.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.InvoiceBillItem;

import com.google.gson.annotations.SerializedName;

class InvoiceBillEntity implements InvoiceBillItem {

    @SerializedName(value = "billDate")
    private String billDate;
    @SerializedName(value = "billNumber")
    private String billNumber;
    @SerializedName(value = "currency")
    private String currency;
    @SerializedName(value = "description")
    private String description;
    /**
     * This is a primitive, so a missing totalAmount key deserializes as 0.0 rather than null.
     */
    @SerializedName(value = "totalAmount")
    private double totalAmount;
    @SerializedName(value = "url")
    private String billUrl;

    @Override
    public String billDate() {
        return billDate;
    }

    @Override
    public String billNumber() {
        return billNumber;
    }

    @Override
    public String currency() {
        return currency;
    }

    @Override
    public String description() {
        return description;
    }

    /**
     * Autoboxes the primitive field, so this never returns null.
     */
    @Override
    public Double totalAmount() {
        return totalAmount;
    }

    @Override
    public String billUrl() {
        return billUrl;
    }

}
