/*
 * Builds a new parameter entity on every call for MobilityDataSource, either by chaining setters
 * that return the same instance or by calling a static factory. The creator has no fields, so the
 * single instance held by MobilityDataSource can serve every request. Several methods take their
 * arguments in a different order than the entity methods they call, so changes need care at both
 * ends.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.domain.ContractItem;

import java.util.List;

/**
 * Creator for several different bodies of different requests, which would pass any string params to the api without any additional logic
 */
class MobilityRequestBodyCreator {
    /**
     * offset and limit are copied as given, so negative or zero values reach the server unchanged.
     */
    public ChargingDetailsBillParameterEntity invoiceDetailBody(String billNumber, String evcoId,
                                                                String pin, int offset,
                                                                int limit, String ipAddress) {
        return new ChargingDetailsBillParameterEntity()
            .setBillNumber(billNumber)
            .setEvcoId(evcoId)
            .setPin(pin)
            .setIpAddress(ipAddress)
            .setOffset(offset)
            .setLimit(limit);
    }

    /**
     * This builds the same entity type as logsFilteredBody but never calls the date setters;
     * MobilityDataSource.getLogs chooses between the two.
     */
    public ChargingDetailsContractParameterEntity logsBody(List<ContractItem> contracts, int offset, int limit, String ipAddress) {
        return new ChargingDetailsContractParameterEntity()
            .setIpAddress(ipAddress)
            .setOffset(offset)
            .setLimit(limit)
            .addContracts(contracts);
    }

    /**
     * evseId comes first here, unlike logsBody, and MobilityDataSource passes its arguments in
     * that order.
     */
    public ChargingDetailsContractParameterEntity logDetailBody(String evseId, List<ContractItem> contracts, int offset, int limit,
                                                                String ipAddress) {
        return new ChargingDetailsContractParameterEntity()
            .setIpAddress(ipAddress)
            .setOffset(offset)
            .setLimit(limit)
            .setEvseId(evseId)
            .addContracts(contracts);
    }

    public ChargingDetailsContractParameterEntity logsFilteredBody(List<ContractItem> contracts, String fromDate, String toDate,
                                                                   int offset, int limit, String ipAddress) {
        return new ChargingDetailsContractParameterEntity()
            .setIpAddress(ipAddress)
            .setOffset(offset)
            .setLimit(limit)
            .setFromDate(fromDate)
            .setToDate(toDate)
            .addContracts(contracts);
    }

    /**
     * The arguments go to createStopEntity in the same order they arrive.
     */
    public ChargingParameterEntity stopChargingBody(String evseId, String sessionId, String evcoId, String pin, String ipAddress) {
        return ChargingParameterEntity.createStopEntity(
            evseId,
            sessionId,
            evcoId,
            pin,
            ipAddress
        );
    }

    /**
     * The arguments are reordered here: startChargingBody("E", "P", "S", ip) calls
     * createStartEntity("S", "E", "P", ip), so evseId moves to the front.
     */
    public ChargingParameterEntity startChargingBody(String evcoId, String pin, String evseId, String ipAddress) {
        return ChargingParameterEntity.createStartEntity(
            evseId,
            evcoId,
            pin,
            ipAddress
        );
    }

    /**
     * The entity expects the label before the contract id, the reverse of this method's
     * parameters; deleteLabelBody swaps them the same way.
     */
    public ContractLabelParameterEntity addLabelBody(String contractId, String labelValue, String pin, String ipAddress) {
        return new ContractLabelParameterEntity()
            .addLabel(
                labelValue,
                contractId,
                pin,
            ipAddress
            );
    }

    public ContractLabelParameterEntity deleteLabelBody(String contractId, String labelValue, String pin, String ipAddress) {
        return new ContractLabelParameterEntity()
            .deleteLabel(
                labelValue,
                contractId,
                pin,
                ipAddress
            );
    }

    /**
     * Unlike add and delete, the update body carries both the current name and the new value.
     */
    public ContractLabelParameterEntity updateLabelBody(String contractId, String labelName, String labelValue,
                                                        String pin, String ipAddress) {
        // labelName receives the current name and labelValue the new one, which matches
        // MobilityDataSource.updateContractLabel passing currentLabelName and then newLabelName.
        return new ContractLabelParameterEntity()
            .updateLabel(labelName, labelValue, contractId, pin, ipAddress);
    }

    /**
     * Builds the list-based validation body. contractLoginBody targets the same entity type for a
     * single contract id and pin.
     */
    public ContractValidParameterEntity contractDataValidBody(List<ContractItem> contracts, String ipAddress) {
        // The list variant calls addContracts with the whole list; contractLoginBody instead adds
        // one contract from an id and a PIN.
        return new ContractValidParameterEntity()
            .setIpAddress(ipAddress)
            .addContracts(contracts);
    }

    public InvoiceParameterEntity invoiceBody(String evcoId, String pin, int offset, int limit, String ipAddress) {
        return new InvoiceParameterEntity()
            .setEvcoId(evcoId)
            .setPin(pin)
            .setIpAddress(ipAddress)
            .setOffset(offset)
            .setLimit(limit);
    }

    /**
     * Each setter returns the same entity, so the chain produces one object holding all three
     * values.
     */
    public MobilityLoginParameterEntity issLoginBody(String theIdentification, String thePassword, String theIpAddress) {
        return new MobilityLoginParameterEntity()
            .setIdentification(theIdentification)
            .setPassword(thePassword)
            .setIpAddress(theIpAddress);
    }

    /**
     * Used by MobilityDataSource.addContract, which sends this body to the same isContractValid
     * endpoint as the list-based body.
     */
    public ContractValidParameterEntity contractLoginBody(String theContractId, String thePin, String theIpAddress) {
        return new ContractValidParameterEntity()
            .setIpAddress(theIpAddress)
            .addContract(theContractId, thePin);
    }
}
