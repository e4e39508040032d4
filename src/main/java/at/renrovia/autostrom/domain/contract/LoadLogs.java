/*
 * Requests a page of charging logs for a set of contracts within an optional date range. It
 * returns them as one ChargingDetailsItem, or as an error code and message, through the use case
 * callback. The request copies the caller's contract list and keeps the from and to strings as
 * given. The repository receives contracts, from, to, paging index and page size in that order,
 * which differs from the constructor's order.
 */
package at.renrovia.autostrom.domain.contract;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.mobilitydatasource.domain.ChargingDetailsItem;
import at.renrovia.mobilitydatasource.domain.ContractItem;

import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of charging logs for the given contracts, limited to the dates when either is set.
 */
public class LoadLogs
        extends UseCase<LoadLogs.RequestValues, LoadLogs.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        repository.getLogs(requestValues.contracts, requestValues.from, requestValues.to,
                requestValues.pagingIndex, requestValues.pageSize, result -> {
            ResponseValues responseValues = new ResponseValues();
            if (result.success()) {
                // On success errorCode stays 0 and errorMessage stays null. On failure
                // chargingDetailsItem stays null.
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

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * The request owns its own ArrayList, because the constructor copies the given contracts
         * into it. Later changes to the caller's list do not reach the repository. Passing null
         * makes addAll throw a NullPointerException.
         */
        private final List<ContractItem> contracts = new ArrayList<>();
        private final int pagingIndex;
        private final int pageSize;
        /**
         * from and to are plain strings that this class neither parses nor checks. Null values are
         * passed on as null.
         */
        private final String from;
        private final String to;

        public RequestValues(List<ContractItem> contracts, int pagingIndex, int pageSize, String from, String to) {
            this.contracts.addAll(contracts);
            this.pagingIndex = pagingIndex;
            this.pageSize = pageSize;
            this.from = from;
            this.to = to;
        }
    }
}
