/*
 * Shows a preview of the first notifications and news on the info tab and opens the screens behind
 * it. takeView stores the view and starts both loads at once. Each callback reports its own list
 * or error, then counts down the shared loading counter, so the progress hides only after both
 * loads have answered. Callbacks that arrive after dropView find no view and do nothing. The open
 * methods only hand a target to the navigator.
 */
package at.renrovia.autostrom.feature.info;

import android.os.Bundle;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.domain.info.LoadNews;
import at.renrovia.autostrom.domain.info.LoadNotifications;
import at.renrovia.autostrom.feature.info.news.NewsActivity;
import at.renrovia.autostrom.feature.info.news.NewsAdapterItem;
import at.renrovia.autostrom.feature.info.news.detail.NewsDetailActivity;
import at.renrovia.autostrom.feature.info.notifications.NotificationsActivity;
import at.renrovia.etfdatasource.domain.NewsItem;

import com.melvitra.support.connectivity.Connectivity;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

/**
 * Loads the first few notifications and news each time a view is taken. Each list that fails to
 * load is reported on its own.
 */
class InfoPresenter implements InfoContract.Presenter {

    /**
     * How many of each the tab shows.
     */
    private static final int PREVIEW_SIZE = 3;

    private final RenroviaUiNavigator navigator;
    private final Connectivity connectivity;

    /**
     * Set by takeView and cleared by dropView; every callback checks it before use.
     */
    private InfoContract.View view;
    /**
     * The loads still running; the progress hides when it reaches 0.
     */
    private int loading;

    InfoPresenter(RenroviaUiNavigator navigator, Connectivity connectivity) {
        this.navigator = navigator;
        this.connectivity = connectivity;
    }

    @Override
    public void takeView(InfoContract.View view) {
        this.view = view;
        load();
    }

    @Override
    public void dropView() {
        view = null;
    }

    private void load() {
        // When offline, neither load starts, so the progress is never shown and the counter is
        // left as it was.
        if (connectivity.isOffline()) {
            view.showOfflineError();
            return;
        }

        // There is one count per load below. For example, notifications succeed (2 to 1), then
        // news fail (1 to 0), and only then does the progress hide.
        loading = 2;
        view.showProgress(true);
        // Asks for page 1 with PREVIEW_SIZE items, so the first three notifications.
        UseCaseHandler.getInstance().execute(new LoadNotifications(),
                new LoadNotifications.RequestValues(1, PREVIEW_SIZE),
                new UseCase.UseCaseCallback<LoadNotifications.ResponseValues>() {
                    @Override
                    public void onSuccess(LoadNotifications.ResponseValues response) {
                        if (view == null) {
                            return;
                        }
                        view.notificationsLoaded(response.notifications());
                        loaded();
                    }

                    @Override
                    public void onError(LoadNotifications.ResponseValues response) {
                        if (view == null) {
                            return;
                        }
                        view.notificationsLoadingError();
                        loaded();
                    }
                });
        UseCaseHandler.getInstance().execute(new LoadNews(),
                new LoadNews.RequestValues(1, PREVIEW_SIZE),
                new UseCase.UseCaseCallback<LoadNews.ResponseValues>() {
                    @Override
                    public void onSuccess(LoadNews.ResponseValues response) {
                        if (view == null) {
                            return;
                        }
                        // The news are wrapped in adapter rows before the view gets them.
                        view.newsLoaded(NewsAdapterItem.from(response.news()));
                        loaded();
                    }

                    @Override
                    public void onError(LoadNews.ResponseValues response) {
                        if (view == null) {
                            return;
                        }
                        view.newsLoadingError();
                        loaded();
                    }
                });
    }

    private void loaded() {
        // The pre-decrement lowers the count first and compares after, so the second answer is the
        // one that hides the progress.
        if (--loading == 0) {
            view.showProgress(false);
        }
    }

    @Override
    public void openNewsList() {
        navigator.startActivity(NewsActivity.class, null);
    }

    @Override
    public void openNotificationList() {
        navigator.startActivity(NotificationsActivity.class, null);
    }

    @Override
    public void openRoamingPartner() {
        // The roaming partner address is a string resource, read through the navigator's activity
        // and opened in a custom tab.
        navigator.showCustomTab(navigator.getActivity().getString(R.string.url_roaming_partner));
    }

    @Override
    public void openNewsDetail(NewsItem item) {
        // The item goes to the detail screen serialized under NewsDetailActivity.KEY_NEWS, the
        // same way the news list opens it.
        Bundle extras = new Bundle();
        extras.putSerializable(NewsDetailActivity.KEY_NEWS, item);
        navigator.startActivity(NewsDetailActivity.class, extras);
    }
}
