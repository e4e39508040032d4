/*
 * Shows the charging sessions billed on one invoice as a pull-to-refresh list that loads further
 * pages while scrolling. onCreate reads the contract id, PIN and bill number from the intent and
 * hands them to the presenter. The presenter fetches data once the activity is attached in
 * onResume and stops reporting after it is detached in onPause. Results come back through the View
 * callbacks: a full reload replaces the adapter contents and re-creates the endless-scroll
 * listener, while a later page is appended. A swipe asks for a full reload, and scrolling toward
 * the end asks for the next page.
 */
package at.renrovia.autostrom.feature.contract.invoice_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.renrovia.autostrom.R;
import at.renrovia.mobilitydatasource.domain.ChargingDetailsBillItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.android.library.recyclerviewutils.endless.EndlessRecyclerViewOnScrollListener;
import com.melvitra.support.application.CoreActivity;

import java.util.List;

public class ContractInvoiceDetailActivity extends CoreActivity implements ContractInvoiceDetailContract.View {

    public static final String KEY_CONTRACT_PIN = "key_contractPin";
    public static final String KEY_CONTRACT_ID = "key_contractId";
    public static final String KEY_BILL_NUMBER = "key_billNumber";
    public static final String KEY_BILL_MONTH = "key_billMonth";

    /**
     * Created with the activity and kept for its lifetime; it holds the request identifiers and
     * the paging offset between loads.
     */
    private final ContractInvoiceDetailContract.Presenter presenter = new ContractInvoiceDetailPresenter();

    @BindView(R.id.list_invoice_chargings) RecyclerView listInvoiceChargings;
    @BindView(R.id.refresh_invoice_chargings) SwipeRefreshLayout refreshInvoiceChargings;
    @BindView(R.id.out_title) TextView outTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;

    private ContractInvoiceDetailAdapter adapter;
    private EndlessRecyclerViewOnScrollListener scrollListener;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_invoice_detail);
        ButterKnife.bind(this);

        // The list and its refresh listener are set up before the intent is checked, so they exist
        // even when the activity finishes right away.
        setupList();

        // Bill number, contract id and PIN must all be present, and without them the activity
        // closes; the bill month is optional and only used as the title.
        if (getIntent() != null && getIntent().hasExtra(KEY_BILL_NUMBER) && getIntent().hasExtra(KEY_CONTRACT_ID) && getIntent().hasExtra(
            KEY_CONTRACT_PIN)) {
            final String billNumber = getIntent().getStringExtra(KEY_BILL_NUMBER);
            final String contractNumber = getIntent().getStringExtra(KEY_CONTRACT_ID);
            final String contractPin = getIntent().getStringExtra(KEY_CONTRACT_PIN);

            // Runs before the empty-value check, so the toolbar is set even if the activity then
            // finishes; a missing month gives a null title.
            setupToolbar(getIntent().getStringExtra(KEY_BILL_MONTH));

            // Values that are present but empty are rejected too, because the presenter sends them
            // unchanged with every request.
            if (TextUtils.isEmpty(billNumber) || TextUtils.isEmpty(contractNumber) || TextUtils.isEmpty(contractPin)) {
                finish();
            } else {
                // Must happen before onResume, because takeView immediately starts the first full
                // load with these values.
                presenter.setContractAndBillNumber(contractNumber, contractPin, billNumber);
            }
        } else {
            finish();
        }
    }

    private void setupList() {
        listInvoiceChargings.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContractInvoiceDetailAdapter();
        listInvoiceChargings.setAdapter(adapter);

        // A swipe always reloads from the first page, which resets the presenter's offset to 0.
        refreshInvoiceChargings.setOnRefreshListener(() -> presenter.loadChargingHistory(true));
    }

    private void setupToolbar(String title) {
        toolbar.setTitle("");
        outTitle.setText(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Called on every full reload; any earlier listener is removed first, so only one is attached
     * and a new instance replaces it.
     */
    private void setupScrollListener() {
        if (scrollListener != null) {
            listInvoiceChargings.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessRecyclerViewOnScrollListener(10) {
            @Override public void onScroll(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override public void onLoadMore(int page, int totalItemsCount) {
                // Asks for the next page only when the list already holds more than one item; page
                // and totalItemsCount are only logged, since the presenter tracks its own offset.
                if (adapter.getItemCount() > 1) {
                    Log.v(TAG, "[onLoadMore] page: " + page + ", totalItemsCount: " + totalItemsCount);
                    presenter.loadChargingHistory(false);
                }
            }
        };
        listInvoiceChargings.addOnScrollListener(scrollListener);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onResume() {
        super.onResume();
        // Attaching triggers a full reload in the presenter, so every return to the foreground
        // refetches the first page.
        presenter.takeView(this);
    }

    @Override protected void onPause() {
        // Detached before super.onPause so that callbacks arriving later are dropped by the
        // presenter's null-view checks.
        presenter.dropView();
        super.onPause();
    }

    // region --- callbacks from presenter ---

    @Override public void showProgress(boolean show) {
        refreshInvoiceChargings.setRefreshing(show);
    }

    @Override public void showEmptyView(boolean show) {
        // Hides the refresh layout and the list inside it; invoiceChargingsLoaded makes it visible
        // again.
        refreshInvoiceChargings.setVisibility(View.GONE);
    }

    @Override public void invoiceChargingsLoaded(List<ChargingDetailsBillItem> data, boolean isAFullReload) {
        refreshInvoiceChargings.setVisibility(View.VISIBLE);

        // A full reload replaces the contents and re-creates the scroll listener; otherwise the
        // page is appended after the items already shown.
        if (isAFullReload) {
            setupScrollListener();
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
    }

    // endregion --- callbacks from presenter ---

}
