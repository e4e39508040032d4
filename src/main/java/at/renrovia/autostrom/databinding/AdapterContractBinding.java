/*
 * Holds direct references to the views of the adapter_contract layout, a contract row with two
 * cards, two checkboxes, a type image and four text fields. inflate builds the view tree, and bind
 * looks up eleven child IDs in a fixed order. bind returns an instance only when all eleven are
 * found; otherwise it throws a NullPointerException naming the first absent ID. The root
 * ConstraintLayout is exposed as containerContract. A second ConstraintLayout,
 * containerContractCard, is a separate child found by ID.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class AdapterContractBinding implements ViewBinding {
    /**
     * Row root returned by getRoot; the same object as containerContract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so bind accepts whatever widget type the layout places at this ID.
     */
    @NonNull
    public final View backgroundSelectedForCharging;

    /**
     * cardContract and cardContractActive are two distinct MaterialCardView children, each found
     * by its own ID.
     */
    @NonNull
    public final MaterialCardView cardContract;

    @NonNull
    public final MaterialCardView cardContractActive;

    /**
     * checkContractActive and checkUseContractForCharging are separate checkboxes; the binding
     * only holds them, and any listeners or checked state are set by callers.
     */
    @NonNull
    public final MaterialCheckBox checkContractActive;

    @NonNull
    public final MaterialCheckBox checkUseContractForCharging;

    @NonNull
    public final ConstraintLayout containerContract;

    @NonNull
    public final ConstraintLayout containerContractCard;

    @NonNull
    public final ImageView imageContractType;

    @NonNull
    public final TextView outContractId;

    @NonNull
    public final TextView outContractName;

    @NonNull
    public final TextView outContractType;

    @NonNull
    public final TextView outContractValidity;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private AdapterContractBinding(@NonNull ConstraintLayout rootView,
            @NonNull View backgroundSelectedForCharging, @NonNull MaterialCardView cardContract,
            @NonNull MaterialCardView cardContractActive,
            @NonNull MaterialCheckBox checkContractActive,
            @NonNull MaterialCheckBox checkUseContractForCharging,
            @NonNull ConstraintLayout containerContract,
            @NonNull ConstraintLayout containerContractCard, @NonNull ImageView imageContractType,
            @NonNull TextView outContractId, @NonNull TextView outContractName,
            @NonNull TextView outContractType, @NonNull TextView outContractValidity) {
        this.rootView = rootView;
        this.backgroundSelectedForCharging = backgroundSelectedForCharging;
        this.cardContract = cardContract;
        this.cardContractActive = cardContractActive;
        this.checkContractActive = checkContractActive;
        this.checkUseContractForCharging = checkUseContractForCharging;
        this.containerContract = containerContract;
        this.containerContractCard = containerContractCard;
        this.imageContractType = imageContractType;
        this.outContractId = outContractId;
        this.outContractName = outContractName;
        this.outContractType = outContractType;
        this.outContractValidity = outContractValidity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached with no parent; callers that need layout params from a container should
     * use the three-argument overload.
     */
    @NonNull
    public static AdapterContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterContractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row root itself, which bind needs, while
        // still letting parent supply layout params.
        View root = inflater.inflate(R.layout.adapter_contract, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts an already inflated adapter_contract root, for example one that is being reused.
     */
    @NonNull
    public static AdapterContractBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id naming that view, so a single
        // throw site after the block handles all eleven cases.
        missingId: {
            // Lookups begin before the root is cast, so a root that is not a ConstraintLayout is
            // detected only after the first five views are found.
            id = R.id.background_selected_for_charging;
            View backgroundSelectedForCharging = rootView.findViewById(id);
            if (backgroundSelectedForCharging == null) {
                break missingId;
            }

            id = R.id.card_contract;
            MaterialCardView cardContract = rootView.findViewById(id);
            if (cardContract == null) {
                break missingId;
            }

            id = R.id.card_contract_active;
            MaterialCardView cardContractActive = rootView.findViewById(id);
            if (cardContractActive == null) {
                break missingId;
            }

            id = R.id.check_contract_active;
            MaterialCheckBox checkContractActive = rootView.findViewById(id);
            if (checkContractActive == null) {
                break missingId;
            }

            id = R.id.check_use_contract_for_charging;
            MaterialCheckBox checkUseContractForCharging = rootView.findViewById(id);
            if (checkUseContractForCharging == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException, not the NullPointerException below;
            // id is not involved here.
            ConstraintLayout containerContract = (ConstraintLayout) rootView;

            // containerContractCard is a nested ConstraintLayout distinct from the root, so it
            // needs its own lookup and null check.
            id = R.id.container_contract_card;
            ConstraintLayout containerContractCard = rootView.findViewById(id);
            if (containerContractCard == null) {
                break missingId;
            }

            id = R.id.image_contract_type;
            ImageView imageContractType = rootView.findViewById(id);
            if (imageContractType == null) {
                break missingId;
            }

            id = R.id.out_contract_id;
            TextView outContractId = rootView.findViewById(id);
            if (outContractId == null) {
                break missingId;
            }

            id = R.id.out_contract_name;
            TextView outContractName = rootView.findViewById(id);
            if (outContractName == null) {
                break missingId;
            }

            id = R.id.out_contract_type;
            TextView outContractType = rootView.findViewById(id);
            if (outContractType == null) {
                break missingId;
            }

            id = R.id.out_contract_validity;
            TextView outContractValidity = rootView.findViewById(id);
            if (outContractValidity == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the root is passed again as
            // containerContract.
            return new AdapterContractBinding((ConstraintLayout) rootView,
                    backgroundSelectedForCharging, cardContract, cardContractActive,
                    checkContractActive, checkUseContractForCharging, containerContract,
                    containerContractCard, imageContractType, outContractId, outContractName,
                    outContractType, outContractValidity);
        }
        // Reached only through a break. getResourceName turns the ID into a name such as
        // "at.renrovia.autostrom:id/card_contract" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
