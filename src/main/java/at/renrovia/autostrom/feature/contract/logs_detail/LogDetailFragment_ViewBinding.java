/*
 * Connects LogDetailFragment to its inflated layout. The constructor, which ButterKnife.bind
 * locates by this class's name, looks up each annotated view by id, writes it into the fragment's
 * fields and wires the back button to onClickedBack. unbind reverses this by clearing those fields
 * and the click listener.
 */
package at.renrovia.autostrom.feature.contract.logs_detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

public class LogDetailFragment_ViewBinding implements Unbinder {
  private LogDetailFragment target;

  private View actionBackView;

  @UiThread
  public LogDetailFragment_ViewBinding(LogDetailFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout or has the wrong type; the
    // quoted text names the field in that error.
    target.statusBarMargin = Utils.findRequiredView(source, R.id.status_bar_margin, "field 'statusBarMargin'");
    target.logDetailMap = Utils.findRequiredViewAsType(source, R.id.map_log_detail, "field 'logDetailMap'", MapView.class);
    target.stationNameOut = Utils.findRequiredViewAsType(source, R.id.out_log_detail_station_name, "field 'stationNameOut'", TextView.class);
    target.stationAddressOut = Utils.findRequiredViewAsType(source, R.id.out_log_detail_station_address, "field 'stationAddressOut'", TextView.class);
    target.logDetailList = Utils.findRequiredViewAsType(source, R.id.list_log_detail_logs, "field 'logDetailList'", RecyclerView.class);
    target.refreshLogs = Utils.findRequiredViewAsType(source, R.id.refresh_log_detail_logs, "field 'refreshLogs'", SwipeRefreshLayout.class);
    target.logEmptyGroup = Utils.findRequiredViewAsType(source, R.id.group_log_empty, "field 'logEmptyGroup'", Group.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_log_detail_back, "method 'onClickedBack'");
    actionBackView = view;
    // Clicks go through ButterKnife's debouncing listener, which filters rapid repeat taps before
    // calling onClickedBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogDetailFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarMargin = null;
    target.logDetailMap = null;
    target.stationNameOut = null;
    target.stationAddressOut = null;
    target.logDetailList = null;
    target.refreshLogs = null;
    target.logEmptyGroup = null;

    // Removing the listener means the back view no longer references the fragment.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
