/*
 * Loads a page of invoices for a contract. The contract id, pin, paging index and page size go to
 * the repository in that order. Its result becomes either an InvoiceItem on success or an error
 * code and message on failure. Each repository answer builds its own ResponseValues and fires one
 * of the callback's two methods.
 */
package at.renrovia.autostrom.domain.contract;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.mobilitydatasource.domain.InvoiceItem;

import com.melvitra.support.domain.UseCase;

/**
 * Loads one page of a contract's invoices.
 */
public class LoadInvoices
        extends UseCase<LoadInvoices.RequestValues, LoadInvoices.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        repository.getInvoices(requestValues.contractId, requestValues.pin,
                requestValues.pagingIndex, requestValues.pageSize, result -> {
            ResponseValues responseValues = new ResponseValues();
            if (result.success()) {
                // The whole page arrives as one InvoiceItem rather than a list, and it is stored
                // as given.
                responseValues.invoiceItem = result.result();
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                // errorCode and errorMessage come straight from the repository result, and
                // invoiceItem stays null here.
                responseValues.errorCode = result.errorCode();
                responseValues.errorMessage = result.errorMessage();
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private InvoiceItem invoiceItem;
        private int errorCode;
        private String errorMessage;

        public InvoiceItem invoiceItem() {
            return invoiceItem;
        }

        public int errorCode() {
            return errorCode;
        }

        public String errorMessage() {
            return errorMessage;
        }
    }

    /**
     * All four values are final and forwarded without change. The ints are primitives, so a caller
     * must always supply both a page index and a size.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final String contractId;
        private final String pin;
        private final int pagingIndex;
        private final int pageSize;

        public RequestValues(String contractId, String pin, int pagingIndex, int pageSize) {
            this.contractId = contractId;
            this.pin = pin;
            this.pagingIndex = pagingIndex;
            this.pageSize = pageSize;
        }
    }
}
