package at.renrovia.autostrom.feature.info.news.detail;

import at.renrovia.etfdatasource.domain.NewsItem;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

/**
 * One news item and the way to its article on the web.
 */
interface NewsDetailContract {

    interface View extends BaseView<Presenter> {
        void showProgress(boolean show);

        void displayNews(NewsItem newsItem);

        void newsLoadingError();
    }

    interface Presenter extends BasePresenter<View> {
        void setNews(NewsItem news);

        void openArticleInWeb();
    }
}
