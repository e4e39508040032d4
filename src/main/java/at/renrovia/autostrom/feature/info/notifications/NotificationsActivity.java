/*
 * Lists all notifications on one screen, ten per page. onCreate sets up the toolbar and the list,
 * ties pull-to-refresh to reload, and calls reload once. reload installs a fresh endless scroll
 * listener and requests page 1; the listener then asks for further pages while the user scrolls.
 * loadNotifications puts a first page in place of the adapter's rows and appends any later page,
 * so refreshing starts over and scrolling extends the list.
 */
package at.renrovia.autostrom.feature.info.notifications;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.databinding.ActivityNotificationsListBinding;
import at.renrovia.autostrom.domain.info.LoadNotifications;

import com.melvitra.android.library.recyclerviewutils.endless.EndlessRecyclerViewOnScrollListener;
import com.melvitra.support.application.CoreActivity;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

/**
 * All notifications, a page at a time as the list is scrolled; pulling down loads it again from
 * the first page.
 */
public class NotificationsActivity extends CoreActivity {

    /**
     * Items per page. The scroll listener gets PAGE_SIZE / 3, which is 3 after integer division.
     */
    private static final int PAGE_SIZE = 10;

    private ActivityNotificationsListBinding binding;
    /**
     * Built with true, so each row shows the whole message rather than the preview's three lines.
     */
    private final NotificationsAdapter adapter = new NotificationsAdapter(true);
    private EndlessRecyclerViewOnScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Blanks the toolbar's own title; the heading is shown in the text view inside the toolbar
        // layout.
        binding.toolbar.toolbar.setTitle("");
        binding.toolbar.outTitle.setText(R.string.info_notification_title);
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.listNotifications.setLayoutManager(new LinearLayoutManager(this));
        binding.listNotifications.setAdapter(adapter);
        binding.refreshNotifications.setOnRefreshListener(this::reload);
        reload();
    }

    /**
     * Starts again from the first page, with a fresh count of the pages for the endless scrolling.
     */
    private void reload() {
        if (scrollListener != null) {
            // Removing the previous listener keeps it from requesting pages numbered from before
            // the refresh.
            binding.listNotifications.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerViewOnScrollListener(PAGE_SIZE / 3) {
            @Override
            public void onScroll(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The first page is loaded by reload itself.
                if (totalItemsCount > 0) {
                    loadNotifications(page);
                }
            }
        };
        binding.listNotifications.addOnScrollListener(scrollListener);
        // Requested here because onLoadMore does nothing while the list is still empty.
        loadNotifications(1);
    }

    private void loadNotifications(int page) {
        if (ETFMobilityApplication.get().connectivity().isOffline()) {
            // When offline, the refresh indicator is switched off and no request is made.
            binding.refreshNotifications.setRefreshing(false);
            Toast.makeText(this, R.string.offline_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // The indicator shows for scroll loads too, not only for a pull.
        binding.refreshNotifications.setRefreshing(true);
        UseCaseHandler.getInstance().execute(new LoadNotifications(),
                new LoadNotifications.RequestValues(page, PAGE_SIZE),
                new UseCase.UseCaseCallback<LoadNotifications.ResponseValues>() {
                    @Override
                    public void onSuccess(LoadNotifications.ResponseValues response) {
                        binding.refreshNotifications.setRefreshing(false);
                        // Page 1 replaces the list; other pages are added at its end.
                        if (page == 1) {
                            adapter.setData(response.notifications());
                        } else {
                            adapter.addData(response.notifications());
                        }
                    }

                    @Override
                    public void onError(LoadNotifications.ResponseValues response) {
                        // A failed page leaves the rows already shown in place.
                        binding.refreshNotifications.setRefreshing(false);
                        Toast.makeText(NotificationsActivity.this, R.string.info_notifications_loading_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
