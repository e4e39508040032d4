/*
 * Request body for listing invoices. It carries contract credentials, paging through limit and
 * offset, an optional From/To range and the client IP. Each setter returns this, so a request is
 * built by chaining. Unset ints stay 0 and unset strings stay null, and Gson sends them with those
 * values or omits them according to its configuration.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.body.InvoiceParameterItem;

import com.google.gson.annotations.SerializedName;

class InvoiceParameterEntity implements InvoiceParameterItem {

    @SerializedName(value = "limit")
    private int limit;
    @SerializedName(value = "evcoid")
    private String evcoId;
    @SerializedName(value = "pin")
    private String pin;
    @SerializedName(value = "ipAddress")
    private String ipAddress;
    @SerializedName(value = "offset")
    private int offset;
    /**
     * These two keys are capitalised, unlike the others, and Gson writes them exactly as given.
     */
    @SerializedName(value = "From")
    private String from;
    @SerializedName(value = "To")
    private String to;

    public InvoiceParameterEntity setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
        return this;
    }

    public InvoiceParameterEntity setPin(String pin) {
        this.pin = pin;
        return this;
    }

    public InvoiceParameterEntity setEvcoId(String evcoId) {
        this.evcoId = evcoId;
        return this;
    }

    public InvoiceParameterEntity setTo(String to) {
        this.to = to;
        return this;
    }

    public InvoiceParameterEntity setFrom(String from) {
        this.from = from;
        return this;
    }

    /**
     * Limit and offset are not checked; with no setter call both are 0.
     */
    public InvoiceParameterEntity setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public InvoiceParameterEntity setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public String evcoId() {
        return evcoId;
    }

    @Override
    public String pin() {
        return pin;
    }

    @Override
    public int offset() {
        return offset;
    }

    @Override
    public int limit() {
        return limit;
    }

    @Override
    public String from() {
        return from;
    }

    @Override
    public String to() {
        return to;
    }

    /**
     * This method is package-private and not part of InvoiceParameterItem, so only code in this
     * package reads the IP address back.
     */
    String ipAddress() {
        return ipAddress;
    }


}
