/*
 * Passes a page number and page size to the repository's news query and returns the list on
 * success. The failure path sends an empty response. It has no error fields, so callers learn only
 * that onError fired.
 */
package at.renrovia.autostrom.domain.info;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.etfdatasource.domain.NewsItem;

import com.melvitra.support.domain.UseCase;

import java.util.List;

/**
 * Loads a page of the news, newest first; pages count from 1.
 */
public class LoadNews extends UseCase<LoadNews.RequestValues, LoadNews.ResponseValues> {

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        ETFMobilityApplication.get().repository().getNews(requestValues.page, requestValues.pageSize, (list, info) -> {
            ResponseValues responseValues = new ResponseValues();
            if (info.isSuccessful()) {
                // The repository's list is stored by reference, not copied. news() stays null on
                // the error path.
                responseValues.news = list;
                getUseCaseCallback().onSuccess(responseValues);
            } else {
                getUseCaseCallback().onError(responseValues);
            }
        });
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private List<NewsItem> news;

        public List<NewsItem> news() {
            return news;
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
