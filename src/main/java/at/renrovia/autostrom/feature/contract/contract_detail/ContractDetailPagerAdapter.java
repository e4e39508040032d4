/*
 * Supplies the contract pager with one card fragment per contract and remembers which page is
 * currently primary. setData copies the given list into the adapter's own list and refreshes the
 * pager. getItem builds a ContractPagerFragment holding the contract, its index and the shared
 * interaction listener. updateItem pushes the contract at an index into the primary page and
 * re-runs its onResume so the card redraws. Each card shows type, label, id and expiry date,
 * reflects whether the contract is valid and active, and reports taps on its active card through
 * ContractDetailInteractionListener.
 */
package at.renrovia.autostrom.feature.contract.contract_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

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

public class ContractDetailPagerAdapter extends FragmentStatePagerAdapter {
    private final List<ContractAdapterItem> data;
    private final ContractDetailInteractionListener interactionListener;

    private ContractPagerFragment currentContract;

    public ContractDetailPagerAdapter(FragmentManager fragmentManager,
                               ContractDetailInteractionListener interactionListener) {
        // Only the current page is resumed. Since cards fill their views in onResume, a
        // neighbouring page is drawn when it becomes current.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The adapter keeps its own list, so the pager sees later changes to a caller's list only
        // after setData.
        this.data = new ArrayList<>();
        this.interactionListener = interactionListener;
    }

    void setData(List<ContractAdapterItem> data) {
        // Clearing and refilling keeps the same list instance. A null argument makes addAll throw.
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A new card fragment for the contract at position, which must be a valid index into data.
        return ContractPagerFragment.newInstance(interactionListener, data.get(position), position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Remembers the page the pager makes primary, so updateItem can refresh the visible card
        // directly.
        if (getCurrentContract() != object) {
            this.currentContract = ((ContractPagerFragment) object);
        }

        super.setPrimaryItem(container, position, object);
    }

    private ContractPagerFragment getCurrentContract() {
        return currentContract;
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside data, such as any position while
     * the list is empty.
     */
    public ContractAdapterItem getItemAt(int position) {
        return this.data.get(position);
    }

    /**
     * Expects position to be the primary page's index and a primary page to exist. currentContract
     * stays null until the first setPrimaryItem.
     */
    public void updateItem(int position) {
        notifyDataSetChanged();
        getCurrentContract().updateContent(this.data.get(position), position);
        // Calling onResume directly re-runs setupView, so the card redraws with the new data.
        getCurrentContract().onResume();
    }

    public static final class ContractPagerFragment extends Fragment {
        /**
         * Set only by newInstance. If the fragment is created any other way, item stays null and
         * setupView returns without drawing.
         */
        private ContractAdapterItem item;
        private ContractDetailInteractionListener interactionListener;
        private int position;

        //region binds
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
        //endregion

        public static ContractPagerFragment newInstance(ContractDetailInteractionListener interactionListener,
                                                        ContractAdapterItem item, int position) {
            ContractPagerFragment fragment = new ContractPagerFragment();
            fragment.interactionListener = interactionListener;
            fragment.item = item;
            fragment.position = position;
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.adapter_contract, container, false);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();

            // The card is filled on every resume, so it reflects any contract stored by
            // updateContent.
            setupView();
        }

        /**
         * Only stores the values, and the views change on the next setupView.
         */
        void updateContent(ContractAdapterItem item, int position) {
            this.item = item;
            this.position = position;
        }

        void setupView() {
            // Without a contract the views keep their layout defaults.
            if (item == null) {
                return;
            }

            switch (item.contractType()) {
                case ContractAdapterItem.ContractType.LIGHT:
                    contractTypeImage.setImageDrawable(getResources().getDrawable(R.drawable.contract_autostrom_light));
                    contractTypeOut.setText(contractTypeOut.getContext().getString(R.string.contract_contract_light));
                    break;
                case ContractAdapterItem.ContractType.BASIC:
                    contractTypeImage.setImageDrawable(getResources().getDrawable(R.drawable.contract_autostrom_basic));
                    contractTypeOut.setText(contractTypeOut.getContext().getString(R.string.contract_contract_basic));
                    break;
                case ContractAdapterItem.ContractType.PLUS:
                    contractTypeImage.setImageDrawable(getResources().getDrawable(R.drawable.autostrom_plus));
                    contractTypeOut.setText(contractTypeOut.getContext().getString(R.string.contract_contract_plus));
                    break;
                // Any other type falls back to the basic image with no type text.
                default:
                    contractTypeImage.setImageDrawable(getResources().getDrawable(R.drawable.contract_autostrom_basic));
                    contractTypeOut.setText(null);
                    break;
            }

            // Invalid contracts hide the active card and use the inactive background. Valid ones
            // show the card, with the check state and background following isActive.
            if (item.isValid()) {
                contractActiveCard.setVisibility(View.VISIBLE);
                if (item.isActive()) {
                    contractActiveCard.setChecked(true);
                    contractActiveCheck.setChecked(true);
                    contractContainer.setBackground(getResources().getDrawable(R.drawable.vetrag_card_bg));
                } else {
                    contractActiveCard.setChecked(false);
                    contractActiveCheck.setChecked(false);
                    contractContainer.setBackground(getResources().getDrawable(R.drawable.vetrag_card_bg_unselected));
                }
            } else {
                contractActiveCard.setVisibility(View.GONE);
                contractContainer.setBackground(getResources().getDrawable(R.drawable.vertrag_card_bg_inactive));
            }
            contractNameOut.setText(item.contractLabel());
            contractIdOut.setText(getString(R.string.contract_id, item.contractId()));
            // A null or empty date clears the text. A date that fails to format is swallowed,
            // leaving the text as it was.
            if (!TextUtils.isEmpty(item.contractValidityDate())) {
                try {
                    contractValidityOut.setText(contractValidityOut.getContext().getString(R.string.contract_validity, new DateFormat().util("").getDisplayDateFromTimestamp(item.contractValidityDate(), "dd.MM.yyyy")));
                } catch (Exception ignored) {
                }
            } else {
                contractValidityOut.setText(null);
            }
        }

        @OnClick(R.id.card_contract_active)
        void onClickedContractCardActive() {
            // Reports the contract and index this page holds. In this screen the listener is
            // ContractDetailFragment, which passes them to the presenter's setContractActive.
            interactionListener.onClickedContractActive(item, position);
        }
    }

    /**
     * Callback from a card page to its host when the active card is tapped.
     */
    interface ContractDetailInteractionListener {
        void onClickedContractActive(ContractAdapterItem item, int position);
    }
}
