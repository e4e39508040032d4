/*
 * Binds the six TextView fields of a log row holder to views looked up by id in the row layout,
 * and clears them again on unbind. The constructor fills every field in one pass, and unbind later
 * nulls them in the same order.
 */
package at.renrovia.autostrom.feature.contract.logs;

import android.view.View;
import android.widget.TextView;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ContractLogAdapter$LogViewHolder_ViewBinding implements Unbinder {
  private ContractLogAdapter.LogViewHolder target;

  public ContractLogAdapter$LogViewHolder_ViewBinding(ContractLogAdapter.LogViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row layout lacks this id or the view isn't a TextView; the quoted
    // field name goes into that error message.
    target.dayOut = Utils.findRequiredViewAsType(source, R.id.out_log_day, "field 'dayOut'", TextView.class);
    target.monthOut = Utils.findRequiredViewAsType(source, R.id.out_log_month, "field 'monthOut'", TextView.class);
    target.stationTitleOut = Utils.findRequiredViewAsType(source, R.id.out_log_station_title, "field 'stationTitleOut'", TextView.class);
    target.stationAddressOut = Utils.findRequiredViewAsType(source, R.id.out_log_address, "field 'stationAddressOut'", TextView.class);
    target.capacityOut = Utils.findRequiredViewAsType(source, R.id.out_log_capacity, "field 'capacityOut'", TextView.class);
    target.durationOut = Utils.findRequiredViewAsType(source, R.id.out_log_duration, "field 'durationOut'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractLogAdapter.LogViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayOut = null;
    target.monthOut = null;
    target.stationTitleOut = null;
    target.stationAddressOut = null;
    target.capacityOut = null;
    target.durationOut = null;
  }
}
