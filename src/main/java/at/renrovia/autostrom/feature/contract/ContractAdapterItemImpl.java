/*
 * Holds one contract's display data, with every field fixed at construction except the active and
 * use-for-charging flags. One constructor fixes the orientation to vertical and leaves
 * useForCharging false; the other takes the orientation and starts useForCharging equal to the
 * active flag.
 */
package at.renrovia.autostrom.feature.contract;

public class ContractAdapterItemImpl implements ContractAdapterItem {

    private final int orientationType;
    private final int contractType;
    private final String contractLabel;
    private final String contractId;
    private final String contractPin;
    private final String validityDate;
    /**
     * Validity as given by the caller; kept apart from isActive, which can change after
     * construction.
     */
    private final boolean isValid;
    private boolean isActive;
    /**
     * False by default; only the constructor that takes an orientation seeds it from isActive.
     */
    private boolean useForCharging;

    /**
     * Creates an item with vertical orientation.
     */
    public ContractAdapterItemImpl(@ContractType int contractType,
                                   String contractLabel,
                                   String contractId,
                                   String contractPin,
                                   String validityDate,
                                   boolean isValid,
                                   boolean isActive) {
        orientationType = ContractAdapterItem.OrientationType.VERTICAL;
        this.contractType = contractType;
        this.contractLabel = contractLabel;
        this.contractId = contractId;
        this.contractPin = contractPin;
        this.validityDate = validityDate;
        this.isValid = isValid;
        // Unlike the other constructor, useForCharging is not assigned here, so an item built this
        // way reports useForCharging false even when it is active.
        this.isActive = isActive;
    }

    public ContractAdapterItemImpl(@OrientationType int orientationType,
                                   @ContractType int contractType,
                                   String contractLabel,
                                   String contractId,
                                   String contractPin,
                                   String validityDate,
                                   boolean isValid,
                                   boolean isActive) {
        this.orientationType = orientationType;
        this.contractType = contractType;
        this.contractLabel = contractLabel;
        this.contractId = contractId;
        this.contractPin = contractPin;
        this.validityDate = validityDate;
        this.isValid = isValid;
        this.isActive = isActive;
        // From here on the two flags are independent: setActive does not touch useForCharging and
        // setUseForCharging does not touch isActive.
        this.useForCharging = isActive;
    }

    @Override
    public int orientationType() {
        return orientationType;
    }

    @Override
    public int contractType() {
        return contractType;
    }

    @Override
    public String contractLabel() {
        return contractLabel;
    }

    @Override
    public String contractId() {
        return contractId;
    }

    @Override
    public String contractPin() {
        return contractPin;
    }

    @Override
    public String contractValidityDate() {
        return validityDate;
    }

    @Override
    public boolean isValid() {
        return isValid;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public void setActive(boolean active) {
        isActive = active;
    }

    @Override
    public boolean useForCharging() {
        return useForCharging;
    }

    @Override
    public void setUseForCharging(boolean useForCharging) {
        this.useForCharging = useForCharging;
    }
}
