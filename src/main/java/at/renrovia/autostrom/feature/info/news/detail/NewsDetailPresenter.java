/*
 * Keeps the news item of the detail screen and opens its link in a custom tab through the
 * application's navigator. setNews shows the item only if a view is already attached; takeView
 * alone does not show it.
 */
package at.renrovia.autostrom.feature.info.news.detail;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.etfdatasource.domain.NewsItem;

/**
 * Holds the news item the screen shows and opens its article in a custom tab.
 */
class NewsDetailPresenter implements NewsDetailContract.Presenter {

    private NewsDetailContract.View view;
    private NewsItem news;

    @Override
    public void setNews(NewsItem news) {
        this.news = news;
        if (view != null) {
            view.displayNews(news);
        }
    }

    @Override
    public void openArticleInWeb() {
        // Without an item or a link, nothing opens.
        if (news == null || news.getLink() == null) {
            return;
        }
        ETFMobilityApplication.get().navigator().showCustomTab(news.getLink());
    }

    @Override
    public void takeView(NewsDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }
}
