/*
 * Request body for adding, renaming or deleting a contract label, written to JSON by Gson. Each of
 * the three operation methods sets the target label fields and the shared contract fields (evcoid,
 * pin, ipAddress), then returns this so it can be passed straight to a MobilityApi call. No method
 * clears fields it does not set. Reusing one instance for a second operation therefore carries
 * over the first operation's label fields.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.body.ContractLabelParameterItem;

import com.google.gson.annotations.SerializedName;

/**
 * {@link at.renrovia.mobilitydatasource.domain.body.ContractLabelParameterItem} implementation for add,
 * update or delete contract label.
 */
class ContractLabelParameterEntity implements ContractLabelParameterItem {

    @SerializedName("newLabel")
    private String newLabel;
    @SerializedName("evcoid")
    private String evcoId;
    @SerializedName("pin")
    private String pin;
    @SerializedName("ipAddress")
    private String ipAddress;
    @SerializedName("labelToUpdate")
    private String labelToUpdate;
    /**
     * The JSON key is spelled "labeltoDelete" with a lowercase t, and Gson writes it exactly as
     * given.
     */
    @SerializedName("labeltoDelete")
    private String labelToDelete;
    @SerializedName("label")
    private String label;

    /**
     * Fills only the label field. On a fresh instance, labelToUpdate, newLabel and labelToDelete
     * stay null.
     */
    ContractLabelParameterEntity addLabel(String label, String evcoId, String pin, String ipAddress) {
        this.label = label;
        this.evcoId = evcoId;
        this.pin = pin;
        this.ipAddress = ipAddress;
        return this;
    }

    /**
     * Names the existing label to change and its replacement. Label and labelToDelete are left as
     * they are.
     */
    ContractLabelParameterEntity updateLabel(String labelToUpdate, String newLabel, String evcoId, String pin, String ipAddress) {
        this.labelToUpdate = labelToUpdate;
        this.newLabel = newLabel;
        this.evcoId = evcoId;
        this.pin = pin;
        this.ipAddress = ipAddress;
        return this;
    }

    ContractLabelParameterEntity deleteLabel(String labelToDelete, String evcoId, String pin, String ipAddress) {
        this.labelToDelete = labelToDelete;
        this.evcoId = evcoId;
        this.pin = pin;
        this.ipAddress = ipAddress;
        return this;
    }

    /**
     * Backed by newLabel, which only updateLabel sets, so after addLabel or deleteLabel on a fresh
     * instance this is null.
     */
    @Override
    public String newLabelName() {
        return newLabel;
    }

    @Override
    public String evcoId() {
        return evcoId;
    }

    @Override
    public String label() {
        return label;
    }
}
