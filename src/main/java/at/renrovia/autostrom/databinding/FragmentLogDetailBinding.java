/*
 * Holds direct references to the log detail screen's views: a back action, a map, a refreshable
 * log list, two station text fields, an empty-state group and an included status bar margin
 * layout. inflate builds the layout and hands it to bind. bind resolves eleven ids in a fixed
 * order and either returns an instance with every field set or throws, naming the first id it did
 * not find.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.gms.maps.MapView;

public final class FragmentLogDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionLogDetailBack;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the edge of the views it
   * references. It still has to exist in the layout, or bind fails on its id.
   */
  @NonNull
  public final Barrier barrierLogMap;

  @NonNull
  public final Group groupLogEmpty;

  @NonNull
  public final RecyclerView listLogDetailLogs;

  /**
   * Only referenced here. bind calls none of the MapView lifecycle methods.
   */
  @NonNull
  public final MapView mapLogDetail;

  @NonNull
  public final TextView outLogDetailStationAddress;

  @NonNull
  public final TextView outLogDetailStationName;

  @NonNull
  public final TextView outLogHistoryEmptyMessage;

  @NonNull
  public final TextView outLogHistoryEmptyTitle;

  @NonNull
  public final SwipeRefreshLayout refreshLogDetailLogs;

  /**
   * Binding of the included status bar margin layout, not its root View.
   */
  @NonNull
  public final IncludeStatusBarMarginBinding statusBarMargin;

  /**
   * Reachable only from bind, which passes references that are already checked against null.
   */
  private FragmentLogDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionLogDetailBack, @NonNull Barrier barrierLogMap,
      @NonNull Group groupLogEmpty, @NonNull RecyclerView listLogDetailLogs,
      @NonNull MapView mapLogDetail, @NonNull TextView outLogDetailStationAddress,
      @NonNull TextView outLogDetailStationName, @NonNull TextView outLogHistoryEmptyMessage,
      @NonNull TextView outLogHistoryEmptyTitle, @NonNull SwipeRefreshLayout refreshLogDetailLogs,
      @NonNull IncludeStatusBarMarginBinding statusBarMargin) {
    this.rootView = rootView;
    this.actionLogDetailBack = actionLogDetailBack;
    this.barrierLogMap = barrierLogMap;
    this.groupLogEmpty = groupLogEmpty;
    this.listLogDetailLogs = listLogDetailLogs;
    this.mapLogDetail = mapLogDetail;
    this.outLogDetailStationAddress = outLogDetailStationAddress;
    this.outLogDetailStationName = outLogDetailStationName;
    this.outLogHistoryEmptyMessage = outLogHistoryEmptyMessage;
    this.outLogHistoryEmptyTitle = outLogHistoryEmptyTitle;
    this.refreshLogDetailLogs = refreshLogDetailLogs;
    this.statusBarMargin = statusBarMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the returned view is the layout
    // root, which bind later casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_log_detail, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven views in the order of the fields. The first null breaks out of the
   * labelled block and skips the constructor.
   */
  @NonNull
  public static FragmentLogDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.action_log_detail_back;
      ImageView actionLogDetailBack = rootView.findViewById(id);
      if (actionLogDetailBack == null) {
        break missingId;
      }

      id = R.id.barrier_log_map;
      Barrier barrierLogMap = rootView.findViewById(id);
      if (barrierLogMap == null) {
        break missingId;
      }

      id = R.id.group_log_empty;
      Group groupLogEmpty = rootView.findViewById(id);
      if (groupLogEmpty == null) {
        break missingId;
      }

      id = R.id.list_log_detail_logs;
      RecyclerView listLogDetailLogs = rootView.findViewById(id);
      if (listLogDetailLogs == null) {
        break missingId;
      }

      id = R.id.map_log_detail;
      MapView mapLogDetail = rootView.findViewById(id);
      if (mapLogDetail == null) {
        break missingId;
      }

      id = R.id.out_log_detail_station_address;
      TextView outLogDetailStationAddress = rootView.findViewById(id);
      if (outLogDetailStationAddress == null) {
        break missingId;
      }

      id = R.id.out_log_detail_station_name;
      TextView outLogDetailStationName = rootView.findViewById(id);
      if (outLogDetailStationName == null) {
        break missingId;
      }

      id = R.id.out_log_history_empty_message;
      TextView outLogHistoryEmptyMessage = rootView.findViewById(id);
      if (outLogHistoryEmptyMessage == null) {
        break missingId;
      }

      id = R.id.out_log_history_empty_title;
      TextView outLogHistoryEmptyTitle = rootView.findViewById(id);
      if (outLogHistoryEmptyTitle == null) {
        break missingId;
      }

      id = R.id.refresh_log_detail_logs;
      SwipeRefreshLayout refreshLogDetailLogs = rootView.findViewById(id);
      if (refreshLogDetailLogs == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View, because its contents are resolved by
      // IncludeStatusBarMarginBinding.bind, not here.
      id = R.id.status_bar_margin;
      View statusBarMargin = rootView.findViewById(id);
      if (statusBarMargin == null) {
        break missingId;
      }
      IncludeStatusBarMarginBinding binding_statusBarMargin = IncludeStatusBarMarginBinding.bind(statusBarMargin);

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root
      // throws ClassCastException here, even after all lookups passed.
      return new FragmentLogDetailBinding((ConstraintLayout) rootView, actionLogDetailBack,
          barrierLogMap, groupLogEmpty, listLogDetailLogs, mapLogDetail, outLogDetailStationAddress,
          outLogDetailStationName, outLogHistoryEmptyMessage, outLogHistoryEmptyTitle,
          refreshLogDetailLogs, binding_statusBarMargin);
    }
    // If the layout lacks barrier_log_map, action_log_detail_back is found first, the break comes
    // with id equal to R.id.barrier_log_map, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
