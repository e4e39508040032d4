/*
 * Looks up the four views the activity binds by id and writes them into its fields. When no other
 * view is given, the window's decor view is the root. Each lookup is required, so a layout missing
 * one of these ids fails at binding rather than later. unbind clears the fields so the views are
 * no longer referenced; it may run only once.
 */
package at.renrovia.autostrom.feature.contract.invoice_detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContractInvoiceDetailActivity_ViewBinding implements Unbinder {
  private ContractInvoiceDetailActivity target;

  public ContractInvoiceDetailActivity_ViewBinding(ContractInvoiceDetailActivity target) {
    // Delegates to the two-argument constructor with the whole window content, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ContractInvoiceDetailActivity_ViewBinding(ContractInvoiceDetailActivity target,
      View source) {
    this.target = target;

    target.outTitle = Utils.findRequiredViewAsType(source, R.id.out_title, "field 'outTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listInvoiceChargings = Utils.findRequiredViewAsType(source, R.id.list_invoice_chargings, "field 'listInvoiceChargings'", RecyclerView.class);
    target.refreshInvoiceChargings = Utils.findRequiredViewAsType(source, R.id.refresh_invoice_chargings, "field 'refreshInvoiceChargings'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContractInvoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call throws at the check above.
    this.target = null;

    target.outTitle = null;
    target.toolbar = null;
    target.listInvoiceChargings = null;
    target.refreshInvoiceChargings = null;
  }
}
