/*
 * Hosts the charging log list and forwards user actions to a presenter that it creates itself.
 * newInstance gives the presenter its contracts and filter. onResume attaches the view, and that
 * starts a first-page load. onPause detaches it, and after that results are dropped. Results come
 * back through the View callbacks: a first page replaces the list and resets endless scrolling,
 * later pages are appended when the list scrolls near its end, and empty or failed first pages
 * switch to the empty group.
 */
package at.renrovia.autostrom.feature.contract.logs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.feature.contract.ContractAdapterItem;
import at.renrovia.autostrom.feature.contract.logs_filter.LogFilterItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.android.library.recyclerviewutils.endless.EndlessRecyclerViewOnScrollListener;

import java.util.List;

public class ContractLogFragment extends Fragment implements ContractLogContract.View, ContractLogAdapter.LogInteractionListener {

    /**
     * Built when the field is initialised, so newInstance can configure it before any view exists.
     */
    public final ContractLogContract.Presenter presenter = new ContractLogPresenter(ETFMobilityApplication.get()
            .navigator());

    private EndlessRecyclerViewOnScrollListener scrollListener;

    @BindView(R.id.out_logs_current_capacity_loaded)
    protected TextView capacityLoadedOut;
    @BindView(R.id.out_logs_current_saved_co2)
    protected TextView co2SavedOut;

    @BindView(R.id.action_log_history_filter)
    protected ImageView logFilterAction;

    @BindView(R.id.refresh_log_history)
    protected SwipeRefreshLayout refreshLogHistory;
    @BindView(R.id.list_log_history)
    protected RecyclerView logHistoryList;
    @BindView(R.id.out_log_history_empty_message)
    protected TextView emptyMessageOut;
    @BindView(R.id.group_log_empty)
    protected Group logEmptyGroup;
    @BindView(R.id.container_log_list_progress)
    protected android.view.View logProgress;

    private ContractLogAdapter adapter;



    /**
     * Contracts and filter go straight into the presenter; they are used when onResume calls
     * takeView.
     */
    public static ContractLogFragment newInstance(List<ContractAdapterItem> contracts, LogFilterItem logFilterItem) {
        final ContractLogFragment fragment = new ContractLogFragment();
        fragment.presenter.setContracts(contracts);
        fragment.presenter.setFilter(logFilterItem);

        return fragment;
    }



    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final android.view.View view = inflater.inflate(R.layout.fragment_contract_logs, container, false);
        ButterKnife.bind(this, view);

        setupList();

        return view;
    }

    /**
     * setup list and its recycler view
     */
    private void setupList() {
        logHistoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ContractLogAdapter(this);
        logHistoryList.setAdapter(adapter);

        // Pull to refresh reloads from the first page.
        refreshLogHistory.setOnRefreshListener(() -> presenter.loadLogHistory(true));
    }

    /**
     * Called on every first-page load. The old listener is removed so that its page and item
     * counters don't carry over into the new list.
     */
    private void setupScrollListener() {
        if (scrollListener != null)
            logHistoryList.removeOnScrollListener(scrollListener);

        // Asks for more once fewer than 10 unseen items remain below the visible ones.
        scrollListener = new EndlessRecyclerViewOnScrollListener(10) { // number visible log history items before, which load new logs
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // With zero or one rows, nothing is requested; the first page comes from takeView
                // or refresh instead.
                if (adapter.getItemCount() > 1) { // dont load on start and when empty
                    Log.v(TAG, "[onLoadMore] page: " + page + ", totalItemsCount: " + totalItemsCount);
                    presenter.loadLogHistory(false);
                }
            }

            @Override
            public void onScroll(RecyclerView recyclerView, int dx, int dy) {

            }
        };

        logHistoryList.addOnScrollListener(scrollListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching the view also triggers a first-page load, so the list is refreshed on each
        // resume.
        presenter.takeView(this);
    }

    @Override
    public void onPause() {
        // Detached before super.onPause, so results that arrive while paused are ignored by the
        // presenter.
        presenter.dropView();
        super.onPause();
    }

    @OnClick(R.id.action_log_history_filter)
    void onClickedFilter() {
        presenter.openFilter();
    }



    @Override
    public void showProgress(boolean show) {
        // Drives both the swipe indicator and the separate progress container together.
        refreshLogHistory.setRefreshing(show);
        logProgress.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void showEmptyView(boolean isEmpty, boolean allContracts) {
        // The swipe layout wraps the list, so hiding it also hides the list while the empty group
        // is shown.
        refreshLogHistory.setVisibility(isEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
        logEmptyGroup.setVisibility(isEmpty ? android.view.View.VISIBLE : android.view.View.GONE);
        // allContracts selects the wording for all contracts versus a single contract.
        emptyMessageOut.setText(allContracts ? R.string.logs_charging_history_empty_message_all : R.string.logs_charging_history_empty_message_single);
    }

    @Override
    public void setLogStatistics(int chargedCapacity, int savedCo2) {
        capacityLoadedOut.setText(getString(R.string.logs_statistic_charged_value, chargedCapacity));
        co2SavedOut.setText(getString(R.string.logs_statistic_co2_saved_value, savedCo2));
    }

    @Override
    public void logHistoryLoaded(List<LogAdapterItem> logs, boolean beginning) {
        // Any delivered page reverses an earlier empty state.
        refreshLogHistory.setVisibility(android.view.View.VISIBLE);
        logEmptyGroup.setVisibility(android.view.View.GONE);

        if (beginning) {
            setupScrollListener();
            adapter.setData(logs);
        } else {
            adapter.addData(logs);
        }
    }

    @Override
    public void showFilterActive(boolean show) {
        // Swaps the icon so an active filter is visible at a glance.
        logFilterAction.setImageDrawable(getResources().getDrawable(show ? R.drawable.filter_aktive : R.drawable.filter));
    }



    @Override
    public void onClickedLog(LogAdapterItem log) {
        presenter.clickedLog(log);
    }
}
