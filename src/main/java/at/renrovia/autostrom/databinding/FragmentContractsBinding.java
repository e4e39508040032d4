/*
 * Binds the fragment_contracts layout. It holds two MaterialButtons inside a
 * MaterialButtonToggleGroup, a FrameLayout, a nested ConstraintLayout, a ProgressBar and two
 * included layouts. inflate inflates the layout unattached, optionally adds it to the parent, and
 * calls bind. bind finds each view by id in order, wraps the included roots in
 * IncludeOfflineBannerBinding and IncludeStatusBarMarginBinding, and builds the binding. The first
 * id that cannot be found ends bind with a NullPointerException naming it.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FragmentContractsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionContractsContractToggle;

  @NonNull
  public final MaterialButton actionContractsLogsToggle;

  @NonNull
  public final FrameLayout containerContractListProgress;

  /**
   * A ConstraintLayout nested inside the layout. It is distinct from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout containerContractSub;

  @NonNull
  public final MaterialButtonToggleGroup containerContractsToggle;

  /**
   * Holds the included layout's binding rather than its root view.
   */
  @NonNull
  public final IncludeOfflineBannerBinding containerOfflineBanner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final IncludeStatusBarMarginBinding statusBarMargin;

  private FragmentContractsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionContractsContractToggle,
      @NonNull MaterialButton actionContractsLogsToggle,
      @NonNull FrameLayout containerContractListProgress,
      @NonNull ConstraintLayout containerContractSub,
      @NonNull MaterialButtonToggleGroup containerContractsToggle,
      @NonNull IncludeOfflineBannerBinding containerOfflineBanner,
      @NonNull ProgressBar progressBar, @NonNull IncludeStatusBarMarginBinding statusBarMargin) {
    this.rootView = rootView;
    this.actionContractsContractToggle = actionContractsContractToggle;
    this.actionContractsLogsToggle = actionContractsLogsToggle;
    this.containerContractListProgress = containerContractListProgress;
    this.containerContractSub = containerContractSub;
    this.containerContractsToggle = containerContractsToggle;
    this.containerOfflineBanner = containerOfflineBanner;
    this.progressBar = progressBar;
    this.statusBarMargin = statusBarMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view, which bind needs. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contracts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break from any null check leaves the failing id for
    // the error path.
    missingId: {
      id = R.id.action_contracts_contract_toggle;
      MaterialButton actionContractsContractToggle = rootView.findViewById(id);
      if (actionContractsContractToggle == null) {
        break missingId;
      }

      id = R.id.action_contracts_logs_toggle;
      MaterialButton actionContractsLogsToggle = rootView.findViewById(id);
      if (actionContractsLogsToggle == null) {
        break missingId;
      }

      id = R.id.container_contract_list_progress;
      FrameLayout containerContractListProgress = rootView.findViewById(id);
      if (containerContractListProgress == null) {
        break missingId;
      }

      id = R.id.container_contract_sub;
      ConstraintLayout containerContractSub = rootView.findViewById(id);
      if (containerContractSub == null) {
        break missingId;
      }

      id = R.id.container_contracts_toggle;
      MaterialButtonToggleGroup containerContractsToggle = rootView.findViewById(id);
      if (containerContractsToggle == null) {
        break missingId;
      }

      id = R.id.container_offline_banner;
      // Looked up as a plain View because only the included root is needed here. The included
      // binding's bind then resolves that layout's own children and may fail by itself.
      View containerOfflineBanner = rootView.findViewById(id);
      if (containerOfflineBanner == null) {
        break missingId;
      }
      IncludeOfflineBannerBinding binding_containerOfflineBanner = IncludeOfflineBannerBinding.bind(containerOfflineBanner);

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_bar_margin;
      View statusBarMargin = rootView.findViewById(id);
      if (statusBarMargin == null) {
        break missingId;
      }
      IncludeStatusBarMarginBinding binding_statusBarMargin = IncludeStatusBarMarginBinding.bind(statusBarMargin);

      // The cast requires a ConstraintLayout root. Any other type throws ClassCastException after
      // all lookups have passed.
      return new FragmentContractsBinding((ConstraintLayout) rootView,
          actionContractsContractToggle, actionContractsLogsToggle, containerContractListProgress,
          containerContractSub, containerContractsToggle, binding_containerOfflineBanner,
          progressBar, binding_statusBarMargin);
    }
    // Example: if container_contract_sub is missing, the three lookups before it succeed and the
    // break leaves R.id.container_contract_sub in id. The later lookups, including both included
    // layouts, are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
