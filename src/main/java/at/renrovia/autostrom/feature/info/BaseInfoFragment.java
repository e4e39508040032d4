/*
 * Hosts the info screen: it inflates one layout, binds its views through ButterKnife, and fills
 * two vertical lists, notifications and news, from callbacks of an InfoPresenter. The presenter is
 * attached in onResume and detached in onPause, so its results (list data, load errors, progress,
 * offline toasts) reach the view only while the fragment is resumed. Clicks on the three "more"
 * buttons and on single news items are forwarded to the presenter. Subclasses supply setupViews to
 * adjust the bound views before the lists are built.
 */
package at.renrovia.autostrom.feature.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.feature.info.news.BaseNewsAdapter;
import at.renrovia.autostrom.feature.info.news.NewsAdapter;
import at.renrovia.autostrom.feature.info.news.NewsAdapterItem;
import at.renrovia.autostrom.feature.info.notifications.NotificationsAdapter;
import at.renrovia.etfdatasource.domain.NewsItem;
import at.renrovia.etfdatasource.domain.NotificationItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public abstract class BaseInfoFragment extends Fragment implements InfoContract.View,
        BaseNewsAdapter.NewsInteractionListener {
    /**
     * Created together with the fragment instance from the application's navigator and
     * connectivity objects, so it lives as long as the fragment rather than its view; only
     * takeView and dropView tie it to the current view.
     */
    protected final InfoContract.Presenter presenter = new InfoPresenter(
            ETFMobilityApplication.get().navigator(),
            ETFMobilityApplication.get().connectivity());

    @BindView(R.id.list_info_notifications)
    protected RecyclerView notificationsList;
    @BindView(R.id.list_info_news)
    protected RecyclerView newsList;
    @BindView(R.id.container_info_progress)
    protected View infoProgress;
    @BindView(R.id.group_roaming_partner)
    protected Group roamingPartnerGroup;
    @BindView(R.id.container_offline_banner)
    protected View offlineBannerContainer;

    private NotificationsAdapter notificationsAdapter;
    private NewsAdapter newsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_info, container, false);
        // Binding has to come before setupViews and setupLists, since both use the injected view
        // fields, which stay null until bound.
        ButterKnife.bind(this, result);
        setupViews();
        setupLists();
        return result;
    }

    private void setupLists() {
        notificationsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapters are kept in fields because the load callbacks below replace their data
        // later.
        notificationsAdapter = new NotificationsAdapter(false);
        notificationsList.setAdapter(notificationsAdapter);
        newsList.setLayoutManager(new LinearLayoutManager(getContext()));
        newsAdapter = new NewsAdapter(this);
        newsList.setAdapter(newsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.takeView(this);
    }

    @Override
    public void onPause() {
        // Detaching before super.onPause stops presenter results from touching views once the
        // fragment is no longer resumed.
        presenter.dropView();
        super.onPause();
    }

    @OnClick(R.id.action_info_news_more)
    void onClickedNewsMore() {
        presenter.openNewsList();
    }

    @OnClick(R.id.action_info_notification_more)
    void onClickedNotificationMore() {
        presenter.openNotificationList();
    }

    @OnClick(R.id.action_info_roamingpartner_more)
    void onClickedShowRoamingPartner() {
        presenter.openRoamingPartner();
    }

    @Override
    public void onClickedNewsItem(NewsItem item) {
        presenter.openNewsDetail(item);
    }

    @Override
    public void showProgress(boolean isShown) {
        if (isShown) {
            infoProgress.setVisibility(View.VISIBLE);
        } else {
            infoProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void notificationsLoaded(List<NotificationItem> notifications) {
        notificationsList.setVisibility(View.VISIBLE);
        notificationsAdapter.setData(notifications);
    }

    @Override
    public void notificationsLoadingError() {
        // On failure the list is hidden rather than emptied; the next successful load makes it
        // visible again.
        notificationsList.setVisibility(View.GONE);
    }

    @Override
    public void newsLoaded(List<NewsAdapterItem> news) {
        newsList.setVisibility(View.VISIBLE);
        newsAdapter.setData(news);
    }

    @Override
    public void newsLoadingError() {
        newsList.setVisibility(View.GONE);
    }

    @Override
    public void showOfflineError() {
        // Only a short toast is shown; the visibility of both lists is left as it was.
        Toast.makeText(getContext(), R.string.offline_error, Toast.LENGTH_SHORT).show();
    }

    protected abstract void setupViews();
}
