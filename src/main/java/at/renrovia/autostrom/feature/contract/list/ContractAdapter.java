/*
 * Shows contract items in a RecyclerView as cards in one of two layouts, chosen per item by its
 * orientation type: vertical cards with an "active" checkbox, or horizontal cards sized to 85% of
 * the screen width with a use-for-charging checkbox. setData replaces the adapter's list and
 * redraws everything, and onBindViewHolder passes each holder its item plus whether it is the last
 * row. Each constructor stores one listener and sets the other to null. The holders skip any tap
 * whose listener is null, so vertical taps reach only a ContractInteractionListener and horizontal
 * taps only a ContractChargingInteractionListener.
 */
package at.renrovia.autostrom.feature.contract.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.common.DateFormat;
import at.renrovia.autostrom.feature.contract.ContractAdapterItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.List;

public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ContractViewHolder> {

    /**
     * Receives taps from vertical cards: a tap on the card itself, and a tap on its active badge
     * together with the tapped item.
     */
    interface ContractInteractionListener {

        void onClickedContract(final int position);

        void onClickedContractActive(final ContractAdapterItem contract, final int position);
    }

    public interface ContractChargingInteractionListener {

        void onClickedUseContractForCharging(final ContractAdapterItem contract, final int position);
    }

    /**
     * The adapter's own list holds the same item objects as the caller's list. Flags changed on
     * those items show up after notifyDataSetChanged without calling setData again.
     */
    private final List<ContractAdapterItem> data = new ArrayList<>();

    private final ContractInteractionListener interactionListener;
    private final ContractChargingInteractionListener chargingInteractionListener;

    public ContractAdapter(final ContractChargingInteractionListener chargingInteractionListener) {
        this.interactionListener = null;
        this.chargingInteractionListener = chargingInteractionListener;
    }

    public ContractAdapter(final ContractInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
        this.chargingInteractionListener = null;
    }

    /**
     * The old entries are cleared before the copy, so calling this twice with the same list does
     * not duplicate rows.
     */
    public void setData(final List<ContractAdapterItem> adapterItems) {
        data.clear();
        data.addAll(adapterItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContractViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.adapter_contract, parent, false);
        return new ContractViewHolder(view, interactionListener, chargingInteractionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ContractViewHolder holder, final int position) {
        // The last flag is true only for the final index. For example, with 3 items it is true at
        // position 2 and false at positions 0 and 1.
        holder.setData(data.get(position), position == data.size() - 1);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class ContractViewHolder extends RecyclerView.ViewHolder {

        /**
         * These values are compared against item.orientationType() in setData and in the click
         * handlers.
         */
        static final int ORIENTATION_HORIZONTAL = 0;
        static final int ORIENTATION_VERTICAL = 1;

        /**
         * The item currently shown. The click handlers read it, so it always reflects the most
         * recent setData call.
         */
        private ContractAdapterItem item;

        private final ContractInteractionListener interactionListener;
        private final ContractChargingInteractionListener chargingInteractionListener;

        @BindView(R.id.container_contract)
        protected View contract;
        @BindView(R.id.container_contract_card)
        protected View contractContainer;
        @BindView(R.id.image_contract_type)
        protected ImageView contractTypeImage;
        @BindView(R.id.out_contract_type)
        protected TextView contractTypeOut;
        @BindView(R.id.out_contract_id)
        protected TextView contractIdOut;
        @BindView(R.id.out_contract_validity)
        protected TextView contractValidityOut;
        @BindView(R.id.out_contract_name)
        protected TextView contractNameOut;
        @BindView(R.id.card_contract_active)
        protected MaterialCardView contractActiveCard;
        @BindView(R.id.check_contract_active)
        protected MaterialCheckBox contractActiveCheck;
        @BindView(R.id.check_use_contract_for_charging)
        protected MaterialCheckBox useForChargingCheck;
        @BindView(R.id.background_selected_for_charging)
        protected View selectedForChargingBackground;

        ContractViewHolder(final View itemView,
                           final ContractInteractionListener interactionListener,
                           final ContractChargingInteractionListener chargingInteractionListener) {
            super(itemView);
            this.interactionListener = interactionListener;
            this.chargingInteractionListener = chargingInteractionListener;

            ButterKnife.bind(this, itemView);
        }

        void setData(final ContractAdapterItem item, final boolean isLast) {
            this.item = item;

            // The orientation decides which checkbox is visible, whether the active badge shows,
            // and which card background is used.
            if (this.item.orientationType() == ORIENTATION_HORIZONTAL) {
                setupHorizontalOrientatedContract();
            } else {
                setupVerticalOrientatedContract();
            }

            // An unknown contract type falls back to the basic image and clears the type text.
            switch (this.item.contractType()) {
                case ContractAdapterItem.ContractType.LIGHT:
                    contractTypeImage.setImageDrawable(contractTypeImage.getContext().getResources()
                                                                      .getDrawable(R.drawable.contract_autostrom_light));
                    contractTypeOut.setText(contractTypeOut.getContext().getString(R.string.contract_contract_light));
                    break;
                case ContractAdapterItem.ContractType.BASIC:
                    contractTypeImage.setImageDrawable(contractTypeImage.getContext().getResources()
                                                                      .getDrawable(R.drawable.contract_autostrom_basic));
                    contractTypeOut.setText(contractTypeOut.getContext().getString(R.string.contract_contract_basic));
                    break;
                case ContractAdapterItem.ContractType.PLUS:
                    contractTypeImage.setImageDrawable(contractTypeImage.getContext().getResources()
                                                                      .getDrawable(R.drawable.autostrom_plus));
                    contractTypeOut.setText(contractTypeOut.getContext().getString(R.string.contract_contract_plus));
                    break;
                default:
                    contractTypeImage.setImageDrawable(contractTypeImage.getContext().getResources()
                                                                      .getDrawable(R.drawable.contract_autostrom_basic));
                    contractTypeOut.setText(null);
                    break;
            }
            contractNameOut.setText(this.item.contractLabel());
            // The contract_id string resource takes the id as its format argument.
            contractIdOut.setText(contractIdOut.getContext().getString(R.string.contract_id, this.item.contractId()));
            // A non-empty validity value is turned into a dd.MM.yyyy display date by DateFormat
            // and inserted into the contract_validity string. A null or empty value clears the
            // text.
            if (!TextUtils.isEmpty(this.item.contractValidityDate())) {
                try {
                    final String contractValidity = new DateFormat().util("")
                                                              .getDisplayDateFromTimestamp(this.item.contractValidityDate(),
                                                                                          "dd.MM.yyyy");
                    contractValidityOut.setText(contractValidityOut.getContext()
                                                        .getString(R.string.contract_validity, contractValidity));
                } catch (final Exception e) {
                    // an unparsable validity date clears the text, as a missing one does
                    contractValidityOut.setText(null);
                }
            } else {
                contractValidityOut.setText(null);
            }

            // Only the last card of a vertical list gets an 80 dp bottom margin. applyDimension
            // multiplies by the display density, so at density 2.0 this is 160 px, rounded to an
            // int.
            if (isLast && this.item.orientationType() == ORIENTATION_VERTICAL) {
                final Resources r = contract.getResources();
                final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contract.getLayoutParams();
                final int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                                    80,
                                                                    r.getDisplayMetrics()));
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, px);
                // requestLayout makes the changed margin take effect on the next layout pass.
                contract.requestLayout();
            } else {
                // A reused holder drops the margin it had under the last card.
                ((ViewGroup.MarginLayoutParams) contract.getLayoutParams()).bottomMargin = 0;
            }
        }

        /**
         * Vertical cards never show the charging checkbox. For a valid contract, the badge is
         * visible, and the checked state and card background follow isActive. For an invalid
         * contract, the badge is hidden and the inactive background is used.
         */
        private void setupVerticalOrientatedContract() {
            useForChargingCheck.setVisibility(View.GONE);

            if (item.isValid()) {
                contractActiveCard.setVisibility(View.VISIBLE);
                if (item.isActive()) {
                    contractActiveCard.setChecked(true);
                    contractActiveCheck.setChecked(true);
                    contractContainer.setBackground(contractContainer.getContext()
                                                            .getDrawable(R.drawable.vetrag_card_bg));
                } else {
                    contractActiveCard.setChecked(false);
                    contractActiveCheck.setChecked(false);
                    contractContainer.setBackground(contractContainer.getContext()
                                                            .getDrawable(R.drawable.vetrag_card_bg_unselected));
                }
            } else {
                contractActiveCard.setVisibility(View.GONE);
                contractContainer.setBackground(contractContainer.getContext()
                                                        .getDrawable(R.drawable.vertrag_card_bg_inactive));
            }
        }

        /**
         * The card width is set to 85% of the display width in pixels and rounded. For example,
         * 1080 px gives Math.round(918.0), which is 918. If the window manager is null, the width
         * is left unchanged.
         */
        private void setupHorizontalOrientatedContract() {
            final WindowManager wm = (WindowManager) contract.getContext().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(displayMetrics);

                final ViewGroup.LayoutParams params = contract.getLayoutParams();
                params.width = (int) Math.round(displayMetrics.widthPixels * .85);
            }

            useForChargingCheck.setVisibility(View.VISIBLE);
            // The checkbox mirrors useForCharging. The same flag later picks the tint and the card
            // background.
            useForChargingCheck.setChecked(item.useForCharging());

            // The active badge shows only for a contract that is both valid and active, and it is
            // then always shown as checked.
            if (item.isValid() && item.isActive()) {
                contractActiveCard.setVisibility(View.VISIBLE);
                contractActiveCard.setChecked(true);
                contractActiveCheck.setChecked(true);
            } else {
                contractActiveCard.setVisibility(View.GONE);
            }

            // The tint behind the card is separator when the contract is used for charging and
            // separator_60 otherwise.
            selectedForChargingBackground.setBackgroundTintList(ColorStateList.valueOf(selectedForChargingBackground.getContext()
                                                                                               .getResources()
                                                                                               .getColor(item.useForCharging() ?
                                                                                                                 R.color.separator :
                                                                                                                 R.color.separator_60)));
            contractContainer.setBackground(contractContainer.getContext()
                                                    .getDrawable(item.useForCharging() ?
                                                                         R.drawable.vetrag_card_bg :
                                                                         R.drawable.vetrag_card_bg_unselected));
        }

        /**
         * On a vertical card, a tap opens the contract by its adapter position. On any other
         * orientation, the tap is reported as a use-for-charging tap with the current item.
         */
        @OnClick(R.id.card_contract)
        void onClickedContractCard() {
            if (item.orientationType() == ORIENTATION_VERTICAL) {
                if (interactionListener != null) {
                    interactionListener.onClickedContract(getAdapterPosition());
                }
            } else if (chargingInteractionListener != null) {
                chargingInteractionListener.onClickedUseContractForCharging(item, getAdapterPosition());
            }
        }

        /**
         * On a vertical card, a tap on the badge asks to make this contract active. On other
         * orientations, it is reported the same way as a charging tap.
         */
        @OnClick(R.id.card_contract_active)
        void onClickedContractCardActive() {
            if (item.orientationType() == ORIENTATION_VERTICAL) {
                if (interactionListener != null) {
                    interactionListener.onClickedContractActive(item, getAdapterPosition());
                }
            } else if (chargingInteractionListener != null) {
                chargingInteractionListener.onClickedUseContractForCharging(item, getAdapterPosition());
            }
        }

        /**
         * This handler acts only on horizontal cards; vertical cards hide this checkbox anyway.
         */
        @OnClick(R.id.check_use_contract_for_charging)
        void onClickedUseContractForCharging() {
            if (item.orientationType() == ORIENTATION_HORIZONTAL) {
                if (chargingInteractionListener != null) {
                    chargingInteractionListener.onClickedUseContractForCharging(item, getAdapterPosition());
                }
            }
        }
    }
}
