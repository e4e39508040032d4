/*
 * Requests one page of an invoice's charging details from the repository and passes the result to
 * the use case callback. The request is keyed by bill number plus the contract id and pin. The
 * callback receives the ChargingDetailsItem on success, or the error code and message on failure.
 * Paging index and page size are forwarded unchanged.
 */
package at.renrovia.autostrom.domain.contract;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.mobilitydatasource.domain.ChargingDetailsItem;

import com.melvitra.support.domain.UseCase;

/**
 * Loads one page of the charging sessions billed in one invoice of a contract.
 */
public class LoadInvoiceDetail
        extends UseCase<LoadInvoiceDetail.RequestValues, LoadInvoiceDetail.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        // The data source takes the bill number first, then the contract id and pin.
        repository.getInvoiceDetail(requestValues.billNumber, requestValues.contractId,
                requestValues.pin, requestValues.pagingIndex, requestValues.pageSize, result -> {
            ResponseValues responseValues = new ResponseValues();
            // Success is judged only by result.success(). The failure branch leaves
            // chargingDetailsItem null and takes errorCode and errorMessage from the result.
            if (result.success()) {
                responseValues.chargingDetailsItem = result.result();
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                responseValues.errorCode = result.errorCode();
                responseValues.errorMessage = result.errorMessage();
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private ChargingDetailsItem chargingDetailsItem;
        private int errorCode;
        private String errorMessage;

        public ChargingDetailsItem chargingDetailsItem() {
            return chargingDetailsItem;
        }

        public int errorCode() {
            return errorCode;
        }

        public String errorMessage() {
            return errorMessage;
        }
    }

    /**
     * The constructor order is contract id, pin, bill number, paging index, page size, which
     * differs from the repository call order. Callers must follow this signature. Mixing up the
     * three strings compiles without warning, since they share a type.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final String contractId;
        private final String pin;
        private final String billNumber;
        private final int pagingIndex;
        private final int pageSize;

        public RequestValues(String contractId, String pin, String billNumber, int pagingIndex, int pageSize) {
            this.contractId = contractId;
            this.pin = pin;
            this.billNumber = billNumber;
            this.pagingIndex = pagingIndex;
            this.pageSize = pageSize;
        }
    }
}
