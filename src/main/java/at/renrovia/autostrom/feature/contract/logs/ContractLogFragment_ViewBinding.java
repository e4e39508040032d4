/*
 * Connects the log fragment's fields to views in its layout by id and routes clicks on the filter
 * button to onClickedFilter. The constructor looks up and assigns every field and installs the
 * click listener. unbind nulls the fields and removes that listener, using the view reference
 * stored here.
 */
package at.renrovia.autostrom.feature.contract.logs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContractLogFragment_ViewBinding implements Unbinder {
  private ContractLogFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the filter button.
   */
  private View view7f090065;

  public ContractLogFragment_ViewBinding(final ContractLogFragment target, View source) {
    this.target = target;

    View view;
    target.capacityLoadedOut = Utils.findRequiredViewAsType(source, R.id.out_logs_current_capacity_loaded, "field 'capacityLoadedOut'", TextView.class);
    target.co2SavedOut = Utils.findRequiredViewAsType(source, R.id.out_logs_current_saved_co2, "field 'co2SavedOut'", TextView.class);
    // Looked up as a plain View first because the same view serves both as a field and as the
    // click target; it is cast afterwards.
    view = Utils.findRequiredView(source, R.id.action_log_history_filter, "field 'logFilterAction' and method 'onClickedFilter'");
    target.logFilterAction = Utils.castView(view, R.id.action_log_history_filter, "field 'logFilterAction'", ImageView.class);
    view7f090065 = view;
    // The debouncing listener drops repeated taps that come in quick succession, so one double tap
    // doesn't open the filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedFilter();
      }
    });
    target.refreshLogHistory = Utils.findRequiredViewAsType(source, R.id.refresh_log_history, "field 'refreshLogHistory'", SwipeRefreshLayout.class);
    target.logHistoryList = Utils.findRequiredViewAsType(source, R.id.list_log_history, "field 'logHistoryList'", RecyclerView.class);
    target.emptyMessageOut = Utils.findRequiredViewAsType(source, R.id.out_log_history_empty_message, "field 'emptyMessageOut'", TextView.class);
    target.logEmptyGroup = Utils.findRequiredViewAsType(source, R.id.group_log_empty, "field 'logEmptyGroup'", Group.class);
    // Left as a plain View with no cast because the fragment only toggles its visibility.
    target.logProgress = Utils.findRequiredView(source, R.id.container_log_list_progress, "field 'logProgress'");
  }

  @Override
  public void unbind() {
    ContractLogFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capacityLoadedOut = null;
    target.co2SavedOut = null;
    target.logFilterAction = null;
    target.refreshLogHistory = null;
    target.logHistoryList = null;
    target.emptyMessageOut = null;
    target.logEmptyGroup = null;
    target.logProgress = null;

    // Removing the listener releases its reference to the fragment held through target.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
  }
}
