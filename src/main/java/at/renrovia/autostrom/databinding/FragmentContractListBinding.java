/*
 * Wraps the fragment_contract_list layout and exposes its MaterialButton and RecyclerView as final
 * fields. inflate inflates the layout and passes the root to bind, which looks up both views by
 * id. If a view cannot be found, bind throws a NullPointerException naming the first missing id.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentContractListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionAddContract;

  @NonNull
  public final RecyclerView listContracts;

  private FragmentContractListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionAddContract, @NonNull RecyclerView listContracts) {
    this.rootView = rootView;
    this.actionAddContract = actionAddContract;
    this.listContracts = listContracts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_contract_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If action_add_contract is missing, id still holds its value at the break, and list_contracts
    // is never looked up.
    missingId: {
      id = R.id.action_add_contract;
      MaterialButton actionAddContract = rootView.findViewById(id);
      if (actionAddContract == null) {
        break missingId;
      }

      id = R.id.list_contracts;
      RecyclerView listContracts = rootView.findViewById(id);
      if (listContracts == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentContractListBinding((ConstraintLayout) rootView, actionAddContract,
          listContracts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
