/*
 * A use case that loads one page of charging log details for a set of contracts and an EVSE ID
 * through the repository. The request is built once, with a copy of the contract list and its
 * paging values. executeUseCase passes them on unchanged and forwards the repository's result to
 * onSuccess or onError. Only the fields for the chosen outcome are set.
 */
package at.renrovia.autostrom.domain.contract;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.mobilitydatasource.MobilityRepository;
import at.renrovia.mobilitydatasource.domain.ChargingDetailsItem;
import at.renrovia.mobilitydatasource.domain.ContractItem;

import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

public class LoadLogDetail
        extends UseCase<LoadLogDetail.RequestValues, LoadLogDetail.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final MobilityRepository contractRepository = ETFMobilityApplication.get().repository();
        // The paging index and page size are passed through without any range check. Their
        // meaning, such as zero- or one-based paging, is decided by the repository.
        contractRepository.getLogDetail(requestValues.contracts, requestValues.evseId,
                requestValues.pagingIndex, requestValues.pageSize, result-> {
            ResponseValues responseValues = new ResponseValues();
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

    /**
     * On success errorCode stays 0 and errorMessage null; on error chargingDetailsItem stays null.
     */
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
         * The request keeps its own list, so changes to the caller's list after construction do
         * not affect the request. A null list throws a NullPointerException in addAll.
         */
        private final List<ContractItem> contracts = new ArrayList<>();
        private final String evseId;
        private final int pagingIndex;
        private final int pageSize;

        public RequestValues(List<ContractItem> contracts, String evseId, int pagingIndex, int pageSize) {
            this.pageSize = pageSize;
            this.contracts.clear();
            this.contracts.addAll(contracts);
            this.evseId = evseId;
            this.pagingIndex = pagingIndex;
        }
    }
}
