/*
 * Reads the saved station filter from the repository and reports it through the use case callback.
 * Unlike the other loaders here, it requires both a successful call info and a non-null item
 * before calling onSuccess. Any other combination goes to onError with the info's status code and
 * message.
 */
package at.renrovia.autostrom.domain.filter;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.etfdatasource.domain.FilterItem;

import com.melvitra.support.domain.UseCase;

/**
 * Loads the stored station filter. A load without a filter is reported as an error, so callers go
 * on without one.
 */
public class LoadFilter extends UseCase<LoadFilter.RequestValues, LoadFilter.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        repository.loadFilter((item, info) -> {
            ResponseValues responseValues = new ResponseValues();
            // Example: a successful load that finds nothing gives a null item. This condition is
            // then false, and onError receives whatever status code and message the info carries.
            if (info.isSuccessful() && item != null) {
                responseValues.filter = item;
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                responseValues.errorCode = info.httpStatusCode();
                responseValues.errorMessage = info.errorMessage();
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private FilterItem filter;
        private int errorCode;
        private String errorMessage;

        /**
         * Named getFilter, unlike the other accessors. It returns null on the error path.
         */
        public FilterItem getFilter() {
            return filter;
        }

        public int errorCode() {
            return errorCode;
        }

        public String errorMessage() {
            return errorMessage;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }
}
