/*
 * Binds the fragment_contract_logs layout. inflate inflates it without attaching, optionally adds
 * it to the parent, then calls bind. bind resolves seventeen views by id in a fixed order and
 * stops at the first null with a NullPointerException that names that id. Otherwise it passes the
 * views, together with the ConstraintLayout root, to the private constructor. The fields are
 * public and final, so callers read views directly and the set never changes for the life of the
 * binding. No included layout is wrapped here; every field is a view from this layout.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class FragmentContractLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionLogHistoryFilter;

  @NonNull
  public final FrameLayout containerLogListProgress;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout.
   */
  @NonNull
  public final Group groupLogEmpty;

  @NonNull
  public final ImageView imageLogSavedCo2;

  @NonNull
  public final ImageView imageLogsCapacity;

  @NonNull
  public final RecyclerView listLogHistory;

  @NonNull
  public final TextView outLogHistoryEmptyMessage;

  @NonNull
  public final TextView outLogHistoryEmptyTitle;

  @NonNull
  public final TextView outLogsCapacity;

  @NonNull
  public final TextView outLogsCurrentCapacityLoaded;

  @NonNull
  public final TextView outLogsCurrentSavedCo2;

  @NonNull
  public final TextView outLogsHistoryTitle;

  @NonNull
  public final TextView outLogsSavedCo2;

  @NonNull
  public final TextView outLogsStatisticTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLogHistory;

  /**
   * Arguments are positional and must match the order of the call in bind. Many of them share the
   * TextView type, so a swapped pair would still compile but would put views in the wrong fields.
   */
  private FragmentContractLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionLogHistoryFilter, @NonNull FrameLayout containerLogListProgress,
      @NonNull View divider, @NonNull Group groupLogEmpty, @NonNull ImageView imageLogSavedCo2,
      @NonNull ImageView imageLogsCapacity, @NonNull RecyclerView listLogHistory,
      @NonNull TextView outLogHistoryEmptyMessage, @NonNull TextView outLogHistoryEmptyTitle,
      @NonNull TextView outLogsCapacity, @NonNull TextView outLogsCurrentCapacityLoaded,
      @NonNull TextView outLogsCurrentSavedCo2, @NonNull TextView outLogsHistoryTitle,
      @NonNull TextView outLogsSavedCo2, @NonNull TextView outLogsStatisticTitle,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLogHistory) {
    this.rootView = rootView;
    this.actionLogHistoryFilter = actionLogHistoryFilter;
    this.containerLogListProgress = containerLogListProgress;
    this.divider = divider;
    this.groupLogEmpty = groupLogEmpty;
    this.imageLogSavedCo2 = imageLogSavedCo2;
    this.imageLogsCapacity = imageLogsCapacity;
    this.listLogHistory = listLogHistory;
    this.outLogHistoryEmptyMessage = outLogHistoryEmptyMessage;
    this.outLogHistoryEmptyTitle = outLogHistoryEmptyTitle;
    this.outLogsCapacity = outLogsCapacity;
    this.outLogsCurrentCapacityLoaded = outLogsCurrentCapacityLoaded;
    this.outLogsCurrentSavedCo2 = outLogsCurrentSavedCo2;
    this.outLogsHistoryTitle = outLogsHistoryTitle;
    this.outLogsSavedCo2 = outLogsSavedCo2;
    this.outLogsStatisticTitle = outLogsStatisticTitle;
    this.progressBar = progressBar;
    this.refreshLogHistory = refreshLogHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects, instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_contract_logs, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractLogsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before each lookup, id is set to the id being looked up. A null result breaks out with that
    // id kept for the error path after the block.
    missingId: {
      id = R.id.action_log_history_filter;
      // findViewById is generic, so this assignment casts the result. A view with this id but
      // another type throws ClassCastException instead of reaching the missing-id path.
      ImageView actionLogHistoryFilter = rootView.findViewById(id);
      if (actionLogHistoryFilter == null) {
        break missingId;
      }

      id = R.id.container_log_list_progress;
      FrameLayout containerLogListProgress = rootView.findViewById(id);
      if (containerLogListProgress == null) {
        break missingId;
      }

      id = R.id.divider;
      // Assigned to a plain View, so a view of any type with this id passes.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_log_empty;
      Group groupLogEmpty = rootView.findViewById(id);
      if (groupLogEmpty == null) {
        break missingId;
      }

      id = R.id.image_log_saved_co2;
      ImageView imageLogSavedCo2 = rootView.findViewById(id);
      if (imageLogSavedCo2 == null) {
        break missingId;
      }

      id = R.id.image_logs_capacity;
      ImageView imageLogsCapacity = rootView.findViewById(id);
      if (imageLogsCapacity == null) {
        break missingId;
      }

      id = R.id.list_log_history;
      RecyclerView listLogHistory = rootView.findViewById(id);
      if (listLogHistory == null) {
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

      id = R.id.out_logs_capacity;
      TextView outLogsCapacity = rootView.findViewById(id);
      if (outLogsCapacity == null) {
        break missingId;
      }

      id = R.id.out_logs_current_capacity_loaded;
      TextView outLogsCurrentCapacityLoaded = rootView.findViewById(id);
      if (outLogsCurrentCapacityLoaded == null) {
        break missingId;
      }

      id = R.id.out_logs_current_saved_co2;
      TextView outLogsCurrentSavedCo2 = rootView.findViewById(id);
      if (outLogsCurrentSavedCo2 == null) {
        break missingId;
      }

      id = R.id.out_logs_history_title;
      TextView outLogsHistoryTitle = rootView.findViewById(id);
      if (outLogsHistoryTitle == null) {
        break missingId;
      }

      id = R.id.out_logs_saved_co2;
      TextView outLogsSavedCo2 = rootView.findViewById(id);
      if (outLogsSavedCo2 == null) {
        break missingId;
      }

      id = R.id.out_logs_statistic_title;
      TextView outLogsStatisticTitle = rootView.findViewById(id);
      if (outLogsStatisticTitle == null) {
        break missingId;
      }

      // Other layouts use the progressBar id too, but the search covers only rootView and its
      // descendants, so the match comes from this layout.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_log_history;
      SwipeRefreshLayout refreshLogHistory = rootView.findViewById(id);
      if (refreshLogHistory == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentContractLogsBinding((ConstraintLayout) rootView, actionLogHistoryFilter,
          containerLogListProgress, divider, groupLogEmpty, imageLogSavedCo2, imageLogsCapacity,
          listLogHistory, outLogHistoryEmptyMessage, outLogHistoryEmptyTitle, outLogsCapacity,
          outLogsCurrentCapacityLoaded, outLogsCurrentSavedCo2, outLogsHistoryTitle,
          outLogsSavedCo2, outLogsStatisticTitle, progressBar, refreshLogHistory);
    }
    // Example: if out_logs_capacity is absent, the nine lookups before it succeed and id is
    // R.id.out_logs_capacity at the break. The message then ends with its full resource name, in
    // the form package:id/out_logs_capacity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
