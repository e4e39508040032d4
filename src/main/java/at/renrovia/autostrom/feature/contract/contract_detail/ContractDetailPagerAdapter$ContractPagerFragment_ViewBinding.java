/*
 * Connects a contract card page's view fields to its layout and routes taps on the active card to
 * onClickedContractCardActive. The view found for card_contract_active serves as the
 * contractActiveCard field and as the click target. It is kept in view7f0900d7 so that unbind can
 * remove its listener. unbind clears every field and that listener, and throws if called a second
 * time.
 */
package at.renrovia.autostrom.feature.contract.contract_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ContractDetailPagerAdapter$ContractPagerFragment_ViewBinding implements Unbinder {
  private ContractDetailPagerAdapter.ContractPagerFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the active card.
   */
  private View view7f0900d7;

  @UiThread
  public ContractDetailPagerAdapter$ContractPagerFragment_ViewBinding(final ContractDetailPagerAdapter.ContractPagerFragment target,
      View source) {
    this.target = target;

    View view;
    target.contractContainer = Utils.findRequiredView(source, R.id.container_contract_card, "field 'contractContainer'");
    target.contractTypeImage = Utils.findRequiredViewAsType(source, R.id.image_contract_type, "field 'contractTypeImage'", ImageView.class);
    target.contractTypeOut = Utils.findRequiredViewAsType(source, R.id.out_contract_type, "field 'contractTypeOut'", TextView.class);
    target.contractIdOut = Utils.findRequiredViewAsType(source, R.id.out_contract_id, "field 'contractIdOut'", TextView.class);
    target.contractValidityOut = Utils.findRequiredViewAsType(source, R.id.out_contract_validity, "field 'contractValidityOut'", TextView.class);
    target.contractNameOut = Utils.findRequiredViewAsType(source, R.id.out_contract_name, "field 'contractNameOut'", TextView.class);
    // One lookup serves the field and the click handler, and the failure message names both.
    view = Utils.findRequiredView(source, R.id.card_contract_active, "field 'contractActiveCard' and method 'onClickedContractCardActive'");
    // castView fails if the found view is not a MaterialCardView.
    target.contractActiveCard = Utils.castView(view, R.id.card_contract_active, "field 'contractActiveCard'", MaterialCardView.class);
    view7f0900d7 = view;
    // ButterKnife's debouncing listener filters out repeated rapid clicks before forwarding a tap
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedContractCardActive();
      }
    });
    target.contractActiveCheck = Utils.findRequiredViewAsType(source, R.id.check_contract_active, "field 'contractActiveCheck'", MaterialCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailPagerAdapter.ContractPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractContainer = null;
    target.contractTypeImage = null;
    target.contractTypeOut = null;
    target.contractIdOut = null;
    target.contractValidityOut = null;
    target.contractNameOut = null;
    target.contractActiveCard = null;
    target.contractActiveCheck = null;

    // Removing the listener drops the view's reference back to the fragment.
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
  }
}
