/*
 * Lists all news on one screen, loading them a page of ten at a time. onCreate builds the toolbar
 * and the list, wires pull-to-refresh to reload, and calls reload once. reload swaps in a new
 * endless scroll listener and asks for page 1; later pages come from that listener as the user
 * scrolls. loadNews replaces the adapter's rows for page 1 and appends them for any other page, so
 * a refresh starts over while scrolling grows the list. Tapping a row opens the detail screen
 * through the application's navigator.
 */
package at.renrovia.autostrom.feature.info.news;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.databinding.ActivityNewsListBinding;
import at.renrovia.autostrom.domain.info.LoadNews;
import at.renrovia.autostrom.feature.info.news.detail.NewsDetailActivity;
import at.renrovia.etfdatasource.domain.NewsItem;

import com.melvitra.android.library.recyclerviewutils.endless.EndlessRecyclerViewOnScrollListener;
import com.melvitra.support.application.CoreActivity;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

/**
 * All news, a page at a time as the list is scrolled; pulling down loads it again from the first
 * page. A tap opens the news item.
 */
public abstract class BaseNewsActivity extends CoreActivity implements BaseNewsAdapter.NewsInteractionListener {

    /**
     * Items asked for per page. The endless scroll listener is built with PAGE_SIZE / 3, which is
     * 3 in integer division.
     */
    private static final int PAGE_SIZE = 10;

    private ActivityNewsListBinding binding;
    private NewsAdapter adapter;
    private EndlessRecyclerViewOnScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The toolbar's own title is blanked so only the text view in the toolbar layout shows the
        // heading.
        binding.toolbar.toolbar.setTitle("");
        binding.toolbar.outTitle.setText(R.string.info_news_title);
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The activity itself is the adapter's listener for row taps.
        adapter = new NewsAdapter(this);
        binding.listNews.setLayoutManager(new LinearLayoutManager(this));
        binding.listNews.setAdapter(adapter);
        binding.refreshNews.setOnRefreshListener(this::reload);
        reload();
    }

    /**
     * The ETF flavor's list or the mobility one.
     */
    protected abstract boolean isETFNewsList();

    /**
     * Starts again from the first page, with a fresh count of the pages for the endless scrolling.
     */
    private void reload() {
        if (scrollListener != null) {
            // The old listener is removed so it can no longer ask for pages counted before the
            // refresh.
            binding.listNews.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerViewOnScrollListener(PAGE_SIZE / 3) {
            @Override
            public void onScroll(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The first page is loaded by reload itself.
                if (totalItemsCount > 0) {
                    loadNews(page);
                }
            }
        };
        binding.listNews.addOnScrollListener(scrollListener);
        // Page 1 is requested directly, since onLoadMore skips the call while the list is empty.
        loadNews(1);
    }

    private void loadNews(int page) {
        if (ETFMobilityApplication.get().connectivity().isOffline()) {
            // When offline, any running refresh indicator is turned off and nothing is requested.
            binding.refreshNews.setRefreshing(false);
            Toast.makeText(this, R.string.offline_error, Toast.LENGTH_SHORT).show();
            return;
        }

        binding.refreshNews.setRefreshing(true);
        UseCaseHandler.getInstance().execute(new LoadNews(),
                new LoadNews.RequestValues(page, PAGE_SIZE),
                new UseCase.UseCaseCallback<LoadNews.ResponseValues>() {
                    @Override
                    public void onSuccess(LoadNews.ResponseValues response) {
                        binding.refreshNews.setRefreshing(false);
                        // Page 1 replaces all rows; any later page is appended after them.
                        if (page == 1) {
                            adapter.setData(NewsAdapterItem.from(response.news()));
                        } else {
                            adapter.addData(NewsAdapterItem.from(response.news()));
                        }
                    }

                    @Override
                    public void onError(LoadNews.ResponseValues response) {
                        // On failure, the rows already shown stay as they are.
                        binding.refreshNews.setRefreshing(false);
                        Toast.makeText(BaseNewsActivity.this, R.string.info_news_list_loading_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClickedNewsItem(NewsItem item) {
        Bundle extras = new Bundle();
        // The item travels serialized in the extras under KEY_NEWS.
        extras.putSerializable(NewsDetailActivity.KEY_NEWS, item);
        ETFMobilityApplication.get().navigator().startActivity(NewsDetailActivity.class, extras);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
