/*
 * Requests one page of notifications by page number and size and hands the repository's list to
 * the use case callback on success. The response type holds only the list. A failure therefore
 * reaches onError with no code or message, and notifications() returns null.
 */
package at.renrovia.autostrom.domain.info;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.etfdatasource.domain.NotificationItem;

import com.melvitra.support.domain.UseCase;

import java.util.List;

/**
 * Loads a page of the notifications, newest first; pages count from 1.
 */
public class LoadNotifications extends UseCase<LoadNotifications.RequestValues, LoadNotifications.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        ETFMobilityApplication.get().repository().getNotifications(requestValues.page, requestValues.pageSize, (list, info) -> {
            ResponseValues responseValues = new ResponseValues();
            if (info.isSuccessful()) {
                // Stored by reference rather than copied into a new list as LoadPlugs does, so the
                // response shares the list object the repository passed.
                responseValues.notifications = list;
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private List<NotificationItem> notifications;

        public List<NotificationItem> notifications() {
            return notifications;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Both ints are forwarded unchanged, page first, then pageSize.
         */
        private final int page;
        private final int pageSize;

        public RequestValues(int page, int pageSize) {
            this.page = page;
            this.pageSize = pageSize;
        }
    }
}
