/*
 * Gson fills the three option lists of the plug options response, and each getter retypes its list
 * to the domain interface without copying it.
 */
package at.renrovia.generated.api.data;

import at.renrovia.etfdatasource.domain.PlugInfoElementItem;
import at.renrovia.etfdatasource.domain.PlugInfoItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The options a spot can have, one list per info type.
 */
public class PlugInfoModel implements PlugInfoItem {

    /**
     * One element class serves all three lists, so the list an entry sits in tells its kind as
     * well as its own infoType.
     */
    @SerializedName("access_types")
    private List<PlugInfoElementModel> accessTypes;

    @SerializedName("payment_types")
    private List<PlugInfoElementModel> paymentTypes;

    @SerializedName("charging_classes")
    private List<PlugInfoElementModel> chargingClasses;

    @Override
    @SuppressWarnings("unchecked")
    public List<PlugInfoElementItem> getAccessTypes() {
        // The same cast as the other two getters: the list is returned as is, changes through it
        // reach this model, and an absent key gives null.
        return (List<PlugInfoElementItem>) (List<?>) accessTypes;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<PlugInfoElementItem> getPaymentTypes() {
        return (List<PlugInfoElementItem>) (List<?>) paymentTypes;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<PlugInfoElementItem> getChargingClasses() {
        return (List<PlugInfoElementItem>) (List<?>) chargingClasses;
    }
}
