/*
 * Holds the endpoint paths and query-parameter names that MobilityApi's Retrofit annotations refer
 * to. They have to be compile-time String constants, because annotation values only accept
 * constants. The paths have no leading slash, so Retrofit appends them to the base URL's path
 * rather than replacing it.
 */
package at.renrovia.mobilitydatasource.data;

abstract class MobilityApiConstants {
    /**
     * Each path is a controller/action pair; the first segment groups calls into the Evcoid, Cdr,
     * Erp and Charging areas.
     */
    static class Method {
        static final String IS_CONTRACT_DATA_VALID = "Evcoid/IsContractDataValid";
        static final String CDR_FOR_SESSION_EXISTS = "Cdr/CdrExistsForSession";
        static final String GET_CHARGING_DETAILS_BY_CONTRACT_ID_FILTERED = "Erp/GetChargingDetailsByContractIdFiltered";
        static final String GET_CHARGING_DETAILS_BY_CONTRACT_ID = "Erp/GetChargingDetailsByContractId";
        static final String GET_CHARGING_DETAILS_BY_CONTRACT_AND_EVSE_ID = "Erp/GetChargingDetailsByContractIdAndEvse";
        static final String GET_CHARGING_DETAILS_BY_BILL_NUMBER = "Erp/GetChargingDetailsByBillNumber";
        static final String ADD_CONTRACT_LABEL = "Evcoid/AddContractLabel";
        static final String UPDATE_CONTRACT_LABEL = "Evcoid/UpdateContractLabel";
        static final String DELETE_CONTRACT_LABEL = "Evcoid/DeleteContractLabel";
        static final String GET_INVOICES = "Erp/GetInvoices";
        static final String ISS_LOGIN = "Erp/Login";
        static final String CHARGING_START = "Charging/SessionStart";
        static final String CHARGING_STOP = "Charging/SessionStop";
    }

    static class Param {
        static final String SESSION_ID = "SessionId";
    }
}
