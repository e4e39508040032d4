/*
 * Fills the four text fields of a list row holder with the views found by id in the row's inflated
 * layout, and clears them again on unbind. Every lookup is required, so a row layout lacking any
 * of these ids fails at binding time.
 */
package at.renrovia.autostrom.feature.contract.invoice_detail;

import android.view.View;
import android.widget.TextView;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ContractInvoiceDetailAdapter$ContractInvoiceDetailViewHolder_ViewBinding implements Unbinder {
  private ContractInvoiceDetailAdapter.ContractInvoiceDetailViewHolder target;

  /**
   * The source is the row view passed to the holder's constructor, which is searched for all four
   * ids.
   */
  public ContractInvoiceDetailAdapter$ContractInvoiceDetailViewHolder_ViewBinding(ContractInvoiceDetailAdapter.ContractInvoiceDetailViewHolder target,
      View source) {
    this.target = target;

    target.outDate = Utils.findRequiredViewAsType(source, R.id.out_date, "field 'outDate'", TextView.class);
    target.outProductId = Utils.findRequiredViewAsType(source, R.id.out_productid, "field 'outProductId'", TextView.class);
    target.outStationName = Utils.findRequiredViewAsType(source, R.id.out_station_name, "field 'outStationName'", TextView.class);
    target.outDuration = Utils.findRequiredViewAsType(source, R.id.out_duration, "field 'outDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractInvoiceDetailAdapter.ContractInvoiceDetailViewHolder target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outDate = null;
    target.outProductId = null;
    target.outStationName = null;
    target.outDuration = null;
  }
}
