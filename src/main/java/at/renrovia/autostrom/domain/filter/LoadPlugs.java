/*
 * Fetches the list of plug types from the repository and returns a copy of it through the use case
 * callback. On failure it returns the call info's HTTP status and message instead. Only the info's
 * success flag decides the outcome. The list itself is not inspected, so an empty list still
 * counts as success.
 */
package at.renrovia.autostrom.domain.filter;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;
import at.renrovia.etfdatasource.domain.PlugItem;

import com.melvitra.support.domain.UseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the plug types, from the database or, when none are cached yet, from the server.
 */
public class LoadPlugs extends UseCase<LoadPlugs.RequestValues, LoadPlugs.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        repository.getListOfPlugs((list, info) -> {
            ResponseValues responseValues = new ResponseValues();
            if (info.isSuccessful()) {
                // The list is copied with addAll into the response's own list. On failure plugs()
                // returns an empty list rather than null.
                responseValues.plugs.addAll(list);
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                responseValues.errorCode = info.httpStatusCode();
                responseValues.errorMessage = info.errorMessage();
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final List<PlugItem> plugs = new ArrayList<>();
        private int errorCode;
        private String errorMessage;

        public List<PlugItem> plugs() {
            return plugs;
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
