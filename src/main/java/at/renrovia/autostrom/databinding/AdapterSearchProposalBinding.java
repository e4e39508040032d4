/*
 * Binds the adapter_search_proposal layout, a lone MaterialButton that serves both as root and as
 * actionProposal. bind rejects a null view and casts it, and inflate creates the button first.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;

public final class AdapterSearchProposalBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * Same instance as rootView; both fields refer to the button itself.
   */
  @NonNull
  public final MaterialButton actionProposal;

  private AdapterSearchProposalBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton actionProposal) {
    this.rootView = rootView;
    this.actionProposal = actionProposal;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_search_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchProposalBinding bind(@NonNull View rootView) {
    // The casts below accept null, so without this check a binding with null fields could be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton actionProposal = (MaterialButton) rootView;

    // Throws ClassCastException if the view is not a MaterialButton.
    return new AdapterSearchProposalBinding((MaterialButton) rootView, actionProposal);
  }
}
