/*
 * Connects the contract detail fragment's view fields to views in its inflated layout, and clears
 * them again. The constructor looks up each id in source and fails if one is missing or, for typed
 * fields, is not of the expected class. unbind sets every field to null and may run only once.
 */
package at.renrovia.autostrom.feature.contract.contract_detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

public class ContractDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  private ContractDetailFragment target;

  @UiThread
  public ContractDetailFragment_ViewBinding(ContractDetailFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, naming the field in its message.
    target.statusBarMargin = Utils.findRequiredView(source, R.id.status_bar_margin, "field 'statusBarMargin'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contractPager = Utils.findRequiredViewAsType(source, R.id.pager_contracts, "field 'contractPager'", ViewPager.class);
    target.contractPageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_contracts, "field 'contractPageIndicator'", CirclePageIndicator.class);
    target.invoicesRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_invoices, "field 'invoicesRefresh'", SwipeRefreshLayout.class);
    target.invoiceList = Utils.findRequiredViewAsType(source, R.id.list_invoices, "field 'invoiceList'", RecyclerView.class);
    target.invoicesEmptyGroup = Utils.findRequiredViewAsType(source, R.id.group_invoices_empty, "field 'invoicesEmptyGroup'", Group.class);
    target.progress = Utils.findRequiredView(source, R.id.container_contract_detail_progress, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // fragment.
    this.target = null;

    target.statusBarMargin = null;
    target.toolbar = null;
    target.contractPager = null;
    target.contractPageIndicator = null;
    target.invoicesRefresh = null;
    target.invoiceList = null;
    target.invoicesEmptyGroup = null;
    target.progress = null;
  }
}
