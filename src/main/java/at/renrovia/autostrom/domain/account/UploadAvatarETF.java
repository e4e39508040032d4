/*
 * Hands the caller's photo body to the repository's uploadAvatar and reports the HTTP status and
 * message through the use case callback on both outcomes.
 */
package at.renrovia.autostrom.domain.account;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.Repository;

import com.melvitra.support.domain.UseCase;

import okhttp3.RequestBody;

/**
 * Uploads a new profile image for the logged-in ETF user. The error code is the HTTP status, so
 * 401 tells of a rejected session.
 */
public class UploadAvatarETF extends UseCase<UploadAvatarETF.RequestValues, UploadAvatarETF.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final Repository repository = ETFMobilityApplication.get().repository();
        // The RequestBody goes out as the caller built it; its media type and content are not
        // checked here.
        repository.uploadAvatar(null, null, requestValues.photo, info -> {
            ResponseValues responseValues = new ResponseValues();
            // Status and message are set before the branch, so a success also carries its code,
            // for example 200.
            responseValues.errorCode = info.httpStatusCode();
            responseValues.errorMessage = info.errorMessage();
            if (info.isSuccessful()) {
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        /**
         * Holds the HTTP status on success as well as on failure.
         */
        private int errorCode;
        private String errorMessage;

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Built by the caller; this class only stores the body and passes it on.
         */
        private final RequestBody photo;

        public RequestValues(RequestBody photo) {
            this.photo = photo;
        }
    }
}
