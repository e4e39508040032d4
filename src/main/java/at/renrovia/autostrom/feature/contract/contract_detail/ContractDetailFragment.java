/*
 * Hosts the contract detail screen, with a swipeable pager of contract cards above a paged,
 * pull-to-refresh invoice list. It acts as the passive View of a presenter that is built when the
 * fragment is constructed. The contract list reaches the presenter in newInstance, before any view
 * exists. The presenter is attached in onResume and detached in onPause, so it reaches the view
 * only while the fragment is resumed. Selecting a page, pulling to refresh and scrolling near the
 * end all call loadInvoices for the pager's current item. The presenter answers through
 * contractInvoicesLoaded, showInvoicesEmpty and showProgress, and clicks from cards and invoice
 * rows are forwarded to it.
 */
package at.renrovia.autostrom.feature.contract.contract_detail;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.MatomoUtils;
import at.renrovia.autostrom.feature.contract.ContractAdapterItem;
import at.renrovia.mobilitydatasource.domain.InvoiceBillItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melvitra.android.library.recyclerviewutils.endless.EndlessRecyclerViewOnScrollListener;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class ContractDetailFragment extends Fragment implements ContractDetailContract.View,
        ContractDetailPagerAdapter.ContractDetailInteractionListener,
        ContractInvoiceAdapter.ContractInvoiceInteractionListener {
    /**
     * Created eagerly with the application's navigator and repository, so newInstance can hand
     * contracts to it before onCreateView runs.
     */
    private final ContractDetailContract.Presenter presenter =
            new ContractDetailPresenter(
                    ETFMobilityApplication.get().navigator(),
                    ETFMobilityApplication.get().repository()
            );
    /**
     * Replaced wholesale in resetContracts. Every lookup of the current contract goes through this
     * field, so it must be the adapter currently set on contractPager.
     */
    private ContractDetailPagerAdapter pagerAdapter;
    private ContractInvoiceAdapter invoiceAdapter;
    /**
     * Null until the first replacing invoice load, and recreated on every later one.
     */
    private EndlessRecyclerViewOnScrollListener scrollListener;

    //region binds
    @BindView(R.id.status_bar_margin)
    protected View statusBarMargin;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.pager_contracts)
    protected ViewPager contractPager;
    @BindView(R.id.indicator_contracts)
    protected CirclePageIndicator contractPageIndicator;
    @BindView(R.id.refresh_invoices)
    protected SwipeRefreshLayout invoicesRefresh;
    @BindView(R.id.list_invoices)
    protected RecyclerView invoiceList;
    @BindView(R.id.group_invoices_empty)
    protected Group invoicesEmptyGroup;
    @BindView(R.id.container_contract_detail_progress)
    protected View progress;
    //endregion

    public static ContractDetailFragment newInstance(List<ContractAdapterItem> data, int position) {
        ContractDetailFragment fragment = new ContractDetailFragment();
        // The contract list and start position go straight to the presenter rather than into
        // fragment arguments.
        fragment.presenter.setContracts(data, position);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract_detail, container, false);
        // Binding has to come first because every setup call below touches bound views.
        ButterKnife.bind(this, view);

        setupScreenProperties();

        setupToolbar();
        // Without this, onCreateOptionsMenu is never called and the edit action does not appear.
        setHasOptionsMenu(true);

        setupContractPager();
        setupInvoiceList();

        return view;
    }

    /**
     * Lets the layout extend behind the status bar and sizes a spacer view to the status bar
     * height. It does nothing when the fragment is not attached to an activity.
     */
    private void setupScreenProperties() {
        if (getActivity() == null) {
            return;
        }
        Window window = getActivity().getWindow();

        // fullscreen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later the window draws behind system bars and hides the status bar,
            // which reappears briefly on a swipe. Older versions use FLAG_LAYOUT_NO_LIMITS
            // instead.
            window.setDecorFitsSystemWindows(false);
            final WindowInsetsController controller = window.getInsetsController();

            if (controller != null) {
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(WindowInsets.Type.statusBars());
            }
        } else {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        }

        // status bar height margin
        Integer statusBarHeight = new at.renrovia.autostrom.common.Window().util().getStatusBarHeight();
        // When no height is available the spacer keeps the height from its layout.
        if (statusBarHeight != null) {
            statusBarMargin.getLayoutParams().height = statusBarHeight;
        }
    }

    private void setupToolbar() {
        // The title is cleared so the toolbar shows only the up arrow and the menu.
        toolbar.setTitle("");

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupContractPager() {
        // Page fragments are managed by the parent fragment manager, not by this fragment's child
        // manager.
        pagerAdapter = new ContractDetailPagerAdapter(getParentFragmentManager(), this);
        contractPager.setAdapter(pagerAdapter);

        contractPageIndicator.setViewPager(contractPager);
        // The listener is registered on the indicator, which is bound to the pager. Selecting a
        // page reloads that contract's invoices from the first page (reset true).
        contractPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                presenter.loadInvoices(pagerAdapter.getItemAt(position), position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupInvoiceList() {
        invoiceList.setLayoutManager(new LinearLayoutManager(getContext()));
        invoiceAdapter = new ContractInvoiceAdapter(this);
        invoiceList.setAdapter(invoiceAdapter);
        // Pull-to-refresh reloads the first page for the contract currently shown.
        invoicesRefresh.setOnRefreshListener(() -> {
            presenter.loadInvoices(pagerAdapter.getItemAt(contractPager.getCurrentItem()), contractPager.getCurrentItem(), true);
        });
    }

    /**
     * Removes any previous listener before adding a new one, so only one endless-scroll listener
     * is active. Its page count starts over for the freshly replaced list.
     */
    private void setupScrollListener() {
        if (scrollListener != null) {
            invoiceList.removeOnScrollListener(scrollListener);
        }
        // The listener is constructed with PAGE_SIZE / 3 = 10.
        scrollListener = new EndlessRecyclerViewOnScrollListener(ContractDetailContract.PAGE_SIZE / 3) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // With 0 or 1 rows in the adapter, no further page is requested.
                if (invoiceAdapter.getItemCount() > 1) {
                    Log.v(TAG, "[onLoadMore] page: " + page + ", totalItemsCount: " + totalItemsCount);
                    // reset false asks the presenter for the next page of the contract on the
                    // current pager page.
                    presenter.loadInvoices(pagerAdapter.getItemAt(contractPager.getCurrentItem()), contractPager.getCurrentItem(), false);
                }
            }

            @Override
            public void onScroll(RecyclerView recyclerView, int dx, int dy) {
            }
        };
        invoiceList.addOnScrollListener(scrollListener);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_contracts, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_edit) {
            presenter.editContract();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching here and detaching in onPause limits presenter callbacks to the resumed state.
        presenter.takeView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the invoice list screen to tracking on every start, including each return to the
        // screen.
        MatomoUtils.INSTANCE.trackScreen(MatomoUtils.Screens.INVOICE_LIST);
    }

    @Override
    public void onPause() {
        // The view is dropped before super.onPause, so no callback arrives during the pause
        // itself.
        presenter.dropView();

        super.onPause();
    }

    //region View implementation
    @Override
    public void showContracts(List<ContractAdapterItem> items, int position) {
        // The data is replaced first, so position must be a valid index in the new list.
        pagerAdapter.setData(items);
        contractPager.setCurrentItem(position);
    }

    @Override
    public void updateContract(int position) {
        // The adapter refreshes only the page it currently holds as primary.
        pagerAdapter.updateItem(position);
    }

    @Override
    public void resetContracts(List<ContractAdapterItem> items) {
        // Builds a fresh adapter instead of calling setData, re-binds the indicator to the pager,
        // and moves both to the first contract.
        pagerAdapter = null;
        pagerAdapter = new ContractDetailPagerAdapter(getParentFragmentManager(), this);
        pagerAdapter.setData(items);
        contractPager.setAdapter(pagerAdapter);
        contractPageIndicator.setViewPager(contractPager, 0);
        contractPager.setCurrentItem(0);
    }

    @Override
    public void showFileDownloadError() {
        // Returns silently when detached, since the dialog needs a context.
        if (getContext() == null) {
            return;
        }
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.contract_detail_dialog_invoice_download_error_title)
                .setMessage(R.string.contract_detail_dialog_invoice_download_error_message)
                .setPositiveButton(R.string.contract_detail_dialog_invoice_download_error_positive, null)
                .show();
    }

    @Override
    public void contractInvoicesLoaded(List<InvoiceBillItem> items, boolean replaceData) {
        invoicesRefresh.setVisibility(View.VISIBLE);
        invoicesEmptyGroup.setVisibility(View.GONE);

        if (replaceData) {
            // The scroll listener is renewed before the data is set, so its page counting starts
            // with the replaced list.
            setupScrollListener();
            invoiceAdapter.setData(items);
        } else {
            invoiceAdapter.addData(items);
        }
    }

    @Override
    public void showInvoicesEmpty(boolean show) {
        // The list and the empty state are mutually exclusive.
        invoicesRefresh.setVisibility(show ? View.GONE : View.VISIBLE);
        invoicesEmptyGroup.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress(boolean show) {
        // The refresh spinner and the progress container are toggled together, so ending a load
        // also ends a pull-to-refresh.
        invoicesRefresh.setRefreshing(show);
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDeleteNotPossible(String contractId, int position) {
        // The positive button logs out of the contract with the id and pager position given. The
        // negative button only closes the dialog.
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(getString(R.string.contract_detail_dialog_delete_not_possible_title))
                .setMessage(getString(R.string.contract_detail_dialog_delete_not_possible_message))
                .setPositiveButton(getString(R.string.contract_detail_dialog_delete_not_possible_positive), (dialog, which) -> presenter.logout(contractId, position))
                .setNegativeButton(getString(R.string.contract_detail_dialog_delete_not_possible_negative), null)
                .show();
    }
    //endregion

    //region ContractDetailInteractionListener
    @Override
    public void onClickedContractActive(ContractAdapterItem item, int position) {
        // Tap on a card's active toggle, passed through from the pager page.
        presenter.setContractActive(item, position);
    }
    //endregion

    //region ContractInvoiceInteractionListener
    @Override
    public void clickedInvoice(InvoiceBillItem item) {
        // Pairs the tapped invoice with the contract on the current pager page.
        presenter.showInvoice(pagerAdapter.getItemAt(contractPager.getCurrentItem()), item);
    }

    @Override
    public void clickedDownloadInvoice(InvoiceBillItem item) {
        presenter.downloadInvoice(item);
    }
    //endregion
}
