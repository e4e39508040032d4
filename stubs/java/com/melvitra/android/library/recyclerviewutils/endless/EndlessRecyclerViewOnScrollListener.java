package com.melvitra.android.library.recyclerviewutils.endless;

// Stand-in for the maker's recyclerview utils (com.melvitra.android.library, not served): asks for
// the next page once the last visible row comes within the threshold of the list's end.

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

  protected static final String TAG = "EndlessRecyclerView";

  private final int visibleThreshold;
  private int currentPage = 0;
  private int previousTotalItemCount = 0;
  private boolean loading = false;

  public EndlessRecyclerViewOnScrollListener(int visibleThreshold) {
    this.visibleThreshold = visibleThreshold;
  }

  /**
   * @param page the page asked for, counting from 1
   * @param totalItemsCount the rows the list holds now
   */
  public abstract void onLoadMore(int page, int totalItemsCount);

  public abstract void onScroll(RecyclerView recyclerView, int dx, int dy);

  @Override
  public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    onScroll(recyclerView, dx, dy);
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int totalItemCount = layoutManager.getItemCount();
    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
    // A list that shrank was loaded again from its start.
    if (totalItemCount < previousTotalItemCount) {
      currentPage = 0;
      previousTotalItemCount = totalItemCount;
    }
    // The page asked for has arrived once the list grew.
    if (loading && totalItemCount > previousTotalItemCount) {
      loading = false;
      previousTotalItemCount = totalItemCount;
    }
    if (!loading && lastVisibleItem + visibleThreshold >= totalItemCount) {
      currentPage++;
      loading = true;
      onLoadMore(currentPage, totalItemCount);
    }
  }
}
