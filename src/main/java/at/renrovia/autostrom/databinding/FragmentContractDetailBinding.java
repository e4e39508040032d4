/*
 * Holds typed references to the views of the fragment_contract_detail layout so callers do not
 * need to look views up by id. Both inflate overloads inflate that layout and pass its root to
 * bind. bind finds each required view by id, wraps the two included layouts in their own binding
 * classes, and stores everything in final fields through the private constructor. A missing view
 * stops bind with a NullPointerException naming the first absent id, so a binding object exists
 * only when every listed view was found.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import at.renrovia.autostrom.R;

import com.viewpagerindicator.CirclePageIndicator;

public final class FragmentContractDetailBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts the passed view to ConstraintLayout, so the layout root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerContractDetailProgress;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references in the layout, so one
   * call shows or hides them together.
   */
  @NonNull
  public final Group groupInvoicesEmpty;

  @NonNull
  public final CirclePageIndicator indicatorContracts;

  @NonNull
  public final RecyclerView listInvoices;

  @NonNull
  public final TextView outInvoicesEmptyMessage;

  @NonNull
  public final TextView outInvoicesEmptyTitle;

  @NonNull
  public final TextView outTitleInvoices;

  @NonNull
  public final ViewPager pagerContracts;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshInvoices;

  /**
   * Stores the binding of an included layout, not a View. The included layout's own views are
   * reached through that object's fields.
   */
  @NonNull
  public final IncludeStatusBarMarginBinding statusBarMargin;

  @NonNull
  public final ToolbarTransparentBinding toolbar;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentContractDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerContractDetailProgress, @NonNull Group groupInvoicesEmpty,
      @NonNull CirclePageIndicator indicatorContracts, @NonNull RecyclerView listInvoices,
      @NonNull TextView outInvoicesEmptyMessage, @NonNull TextView outInvoicesEmptyTitle,
      @NonNull TextView outTitleInvoices, @NonNull ViewPager pagerContracts,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshInvoices,
      @NonNull IncludeStatusBarMarginBinding statusBarMargin,
      @NonNull ToolbarTransparentBinding toolbar) {
    this.rootView = rootView;
    this.containerContractDetailProgress = containerContractDetailProgress;
    this.groupInvoicesEmpty = groupInvoicesEmpty;
    this.indicatorContracts = indicatorContracts;
    this.listInvoices = listInvoices;
    this.outInvoicesEmptyMessage = outInvoicesEmptyMessage;
    this.outInvoicesEmptyTitle = outInvoicesEmptyTitle;
    this.outTitleInvoices = outTitleInvoices;
    this.pagerContracts = pagerContracts;
    this.progressBar = progressBar;
    this.refreshInvoices = refreshInvoices;
    this.statusBarMargin = statusBarMargin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and unattached, so the
    // caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not the parent, which
    // bind needs. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_contract_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup. On a null result, the break leaves the block with
    // that id still set, and the code after the block reports it. The lookup order decides which
    // id is reported when several are missing.
    missingId: {
      id = R.id.container_contract_detail_progress;
      FrameLayout containerContractDetailProgress = rootView.findViewById(id);
      if (containerContractDetailProgress == null) {
        break missingId;
      }

      id = R.id.group_invoices_empty;
      Group groupInvoicesEmpty = rootView.findViewById(id);
      if (groupInvoicesEmpty == null) {
        break missingId;
      }

      id = R.id.indicator_contracts;
      CirclePageIndicator indicatorContracts = rootView.findViewById(id);
      if (indicatorContracts == null) {
        break missingId;
      }

      id = R.id.list_invoices;
      RecyclerView listInvoices = rootView.findViewById(id);
      if (listInvoices == null) {
        break missingId;
      }

      id = R.id.out_invoices_empty_message;
      TextView outInvoicesEmptyMessage = rootView.findViewById(id);
      if (outInvoicesEmptyMessage == null) {
        break missingId;
      }

      id = R.id.out_invoices_empty_title;
      TextView outInvoicesEmptyTitle = rootView.findViewById(id);
      if (outInvoicesEmptyTitle == null) {
        break missingId;
      }

      id = R.id.out_title_invoices;
      TextView outTitleInvoices = rootView.findViewById(id);
      if (outTitleInvoices == null) {
        break missingId;
      }

      id = R.id.pager_contracts;
      ViewPager pagerContracts = rootView.findViewById(id);
      if (pagerContracts == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_invoices;
      SwipeRefreshLayout refreshInvoices = rootView.findViewById(id);
      if (refreshInvoices == null) {
        break missingId;
      }

      id = R.id.status_bar_margin;
      View statusBarMargin = rootView.findViewById(id);
      if (statusBarMargin == null) {
        break missingId;
      }
      // The included layout's binding resolves that layout's own children and can fail by itself
      // if they are absent.
      IncludeStatusBarMarginBinding binding_statusBarMargin = IncludeStatusBarMarginBinding.bind(statusBarMargin);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTransparentBinding binding_toolbar = ToolbarTransparentBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here, even after all lookups have passed.
      return new FragmentContractDetailBinding((ConstraintLayout) rootView,
          containerContractDetailProgress, groupInvoicesEmpty, indicatorContracts, listInvoices,
          outInvoicesEmptyMessage, outInvoicesEmptyTitle, outTitleInvoices, pagerContracts,
          progressBar, refreshInvoices, binding_statusBarMargin, binding_toolbar);
    }
    // Example: if list_invoices is absent, the first three lookups succeed and id holds
    // R.id.list_invoices at the break. getResourceName then turns it into the full name in the
    // form package:id/list_invoices for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
