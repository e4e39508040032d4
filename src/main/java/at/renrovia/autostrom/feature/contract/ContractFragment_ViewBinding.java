/*
 * Fills the fragment's four bound view fields from the inflated layout by id, failing when a
 * required view is absent or of the wrong type, and nulls them again on unbind.
 */
package at.renrovia.autostrom.feature.contract;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButtonToggleGroup;

public class ContractFragment_ViewBinding implements Unbinder {
    private ContractFragment target;

    @UiThread
    public ContractFragment_ViewBinding(ContractFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is not found, so the layout must contain all four
        // views.
        target.statusBarMargin = Utils.findRequiredView(source, R.id.status_bar_margin, "field 'statusBarMargin'");
        target.contractsToggle = Utils.findRequiredViewAsType(source, R.id.container_contracts_toggle, "field 'contractsToggle'", MaterialButtonToggleGroup.class);
        target.progressContainer = Utils.findRequiredView(source, R.id.container_contract_list_progress, "field 'progressContainer'");
        target.offlineBannerContainer = Utils.findRequiredView(source, R.id.container_offline_banner, "field 'offlineBannerContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractFragment target = this.target;
        // The first unbind nulls target, so a second call throws; each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarMargin = null;
        target.contractsToggle = null;
        target.progressContainer = null;
        target.offlineBannerContainer = null;
    }
}
