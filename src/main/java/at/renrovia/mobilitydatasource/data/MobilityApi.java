/*
 * Retrofit service interface for the mobility backend. Each method binds an HTTP verb and a
 * relative path from MobilityApiConstants.Method, resolved against the Retrofit instance's base
 * URL. A package entity is its request body, and each response is parsed into
 * MobilityApiDetailResponse wrapping the matching entity type. Retrofit only builds Call objects
 * from this, so nothing is sent until a caller executes or enqueues one.
 */
package at.renrovia.mobilitydatasource.data;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

interface MobilityApi {

    @POST(MobilityApiConstants.Method.IS_CONTRACT_DATA_VALID)
    Call<MobilityApiDetailResponse<ContractDataValidEntity>> isContractValid(@Body ContractValidParameterEntity contractValidParameterEntity);

    /**
     * This is the only GET call; the session ID goes in the query string under the name
     * "SessionId".
     */
    @GET(MobilityApiConstants.Method.CDR_FOR_SESSION_EXISTS)
    Call<MobilityApiDetailResponse<CdrExistingEntity>> cdrForSessionExists(@Query(MobilityApiConstants.Param.SESSION_ID) String sessionId);

    /**
     * The filtered, unfiltered and per-EVSE charging-detail calls all take the same
     * ChargingDetailsContractParameterEntity body and differ only in path.
     */
    @POST(MobilityApiConstants.Method.GET_CHARGING_DETAILS_BY_CONTRACT_ID_FILTERED)
    Call<MobilityApiDetailResponse<ChargingDetailsEntity>> getLogsFiltered(@Body ChargingDetailsContractParameterEntity chargingDetailsContractParameterEntity);

    @POST(MobilityApiConstants.Method.GET_CHARGING_DETAILS_BY_CONTRACT_ID)
    Call<MobilityApiDetailResponse<ChargingDetailsEntity>> getLogs(@Body ChargingDetailsContractParameterEntity chargingDetailsContractParameterEntity);

    @POST(MobilityApiConstants.Method.GET_CHARGING_DETAILS_BY_BILL_NUMBER)
    Call<MobilityApiDetailResponse<ChargingDetailsEntity>> getInvoiceDetail(@Body ChargingDetailsBillParameterEntity chargingDetailsBillParameterEntity);

    @POST(MobilityApiConstants.Method.GET_CHARGING_DETAILS_BY_CONTRACT_AND_EVSE_ID)
    Call<MobilityApiDetailResponse<ChargingDetailsEntity>> getLogsDetail(@Body ChargingDetailsContractParameterEntity chargingDetailsContractParameterEntity);

    /**
     * Add, update and delete share ContractLabelParameterEntity; the body must be filled by the
     * matching operation method on that class.
     */
    @POST(MobilityApiConstants.Method.ADD_CONTRACT_LABEL)
    Call<MobilityApiDetailResponse<ContractLabelEntity>> addLabel(@Body ContractLabelParameterEntity contractLabelParameterEntity);

    @PUT(MobilityApiConstants.Method.UPDATE_CONTRACT_LABEL)
    Call<MobilityApiDetailResponse<ContractLabelEntity>> updateLabel(@Body ContractLabelParameterEntity contractLabelParameterEntity);

    @HTTP(method = "DELETE", path = MobilityApiConstants.Method.DELETE_CONTRACT_LABEL, hasBody = true)
    Call<MobilityApiDetailResponse<ContractLabelEntity>> deleteLabel(@Body ContractLabelParameterEntity contractLabelParameterEntity);

    @POST(MobilityApiConstants.Method.GET_INVOICES)
    Call<MobilityApiDetailResponse<InvoiceEntity>> getInvoices(@Body InvoiceParameterEntity invoiceParameterEntity);

    @POST(MobilityApiConstants.Method.ISS_LOGIN)
    Call<MobilityApiDetailResponse<IssLoginEntity>> login(@Body MobilityLoginParameterEntity mobilityLoginParameterEntity);

    @POST(MobilityApiConstants.Method.CHARGING_START)
    Call<MobilityApiDetailResponse<ChargingResultEntity>> startCharging(@Body ChargingParameterEntity chargingParameterEntity);

    @POST(MobilityApiConstants.Method.CHARGING_STOP)
    Call<MobilityApiDetailResponse<ChargingResultEntity>> stopCharging(@Body ChargingParameterEntity chargingParameterEntity);


    @POST
    Call<ResponseBody> downloadInvoice(@Url String url);

}
