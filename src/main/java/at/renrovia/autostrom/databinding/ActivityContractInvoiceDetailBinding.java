/*
 * Binds the contract-invoice-detail layout to typed fields: a divider, a RecyclerView inside a
 * SwipeRefreshLayout, and a nested toolbar binding. inflate creates the tree and calls bind. bind
 * checks each id in order and throws on the first one that is missing, so every field of a
 * returned instance is set.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class ActivityContractInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView listInvoiceChargings;

  @NonNull
  public final SwipeRefreshLayout refreshInvoiceChargings;

  /**
   * Holds the nested ToolbarBinding, not the toolbar view itself. Callers reach the toolbar's
   * children through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityContractInvoiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView listInvoiceChargings,
      @NonNull SwipeRefreshLayout refreshInvoiceChargings, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.listInvoiceChargings = listInvoiceChargings;
    this.refreshInvoiceChargings = refreshInvoiceChargings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so bind receives the layout root. Attaching to the parent
    // happens only if requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contract_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractInvoiceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up as a plain View because only its presence and base View behaviour are needed.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list_invoice_chargings;
      RecyclerView listInvoiceChargings = rootView.findViewById(id);
      if (listInvoiceChargings == null) {
        break missingId;
      }

      id = R.id.refresh_invoice_chargings;
      SwipeRefreshLayout refreshInvoiceChargings = rootView.findViewById(id);
      if (refreshInvoiceChargings == null) {
        break missingId;
      }

      // The toolbar is found as a generic View and then wrapped by ToolbarBinding.bind. It is
      // checked for null here first, so a missing toolbar is reported with this layout's message.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout last. A root of another type throws
      // ClassCastException even when all children exist.
      return new ActivityContractInvoiceDetailBinding((ConstraintLayout) rootView, divider,
          listInvoiceChargings, refreshInvoiceChargings, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
