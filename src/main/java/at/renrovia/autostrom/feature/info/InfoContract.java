package at.renrovia.autostrom.feature.info;

import at.renrovia.autostrom.feature.info.news.NewsAdapterItem;
import at.renrovia.etfdatasource.domain.NewsItem;
import at.renrovia.etfdatasource.domain.NotificationItem;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

import java.util.List;

/**
 * The info tab: the latest notifications and news, and the ways on to their lists, a news item
 * and the roaming partners.
 */
interface InfoContract {

    interface View extends BaseView<Presenter> {
        void showProgress(boolean isShown);

        void notificationsLoaded(List<NotificationItem> notifications);

        void notificationsLoadingError();

        void newsLoaded(List<NewsAdapterItem> news);

        void newsLoadingError();

        void showOfflineError();
    }

    interface Presenter extends BasePresenter<View> {
        void openNewsList();

        void openNotificationList();

        void openRoamingPartner();

        void openNewsDetail(NewsItem item);
    }
}
