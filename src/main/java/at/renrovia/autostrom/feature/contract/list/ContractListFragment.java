/*
 * Shows the contract list as a vertical RecyclerView. The fragment is both the presenter's view
 * and the adapter's listener for vertical cards. newInstance gives the contracts to the presenter
 * before any view exists. onCreateView binds the views and builds the adapter. onResume attaches
 * the presenter, which pushes the stored contracts into the adapter, and onPause detaches it. Card
 * taps and the add button are forwarded to the presenter.
 */
package at.renrovia.autostrom.feature.contract.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.feature.contract.ContractAdapterItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class ContractListFragment extends Fragment implements ContractListContract.View,
        ContractAdapter.ContractInteractionListener {

    /**
     * Each fragment instance gets its own presenter, built from the application's navigator and
     * repository. The contracts live only in this presenter.
     */
    private final ContractListContract.Presenter presenter = new ContractListPresenter(
            ETFMobilityApplication.get().navigator(),
            ETFMobilityApplication.get().repository());
    private ContractAdapter adapter;

    @BindView(R.id.list_contracts)
    protected RecyclerView contractList;

    public static ContractListFragment newInstance(final List<ContractAdapterItem> contracts) {
        final ContractListFragment fragment = new ContractListFragment();
        // The contracts are only stored here; they reach the screen on the next takeView, in
        // onResume.
        fragment.presenter.setContracts(contracts);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_contract_list, container, false);
        ButterKnife.bind(this, view);

        setupList();

        return view;
    }

    private void setupList() {
        contractList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this fragment as its ContractInteractionListener, so only vertical-card
        // callbacks arrive here.
        adapter = new ContractAdapter(this);
        contractList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // takeView calls displayContracts, which uses the adapter. It depends on onCreateView
        // having built the adapter, which the fragment lifecycle runs before onResume.
        presenter.takeView(this);
    }

    @Override
    public void onPause() {
        // After dropView, the presenter's delayed redraw finds no view and skips the update.
        presenter.dropView();
        super.onPause();
    }

    @OnClick(R.id.action_add_contract)
    void onClickedAddContract() {
        presenter.addContract();
    }

    @Override
    public void displayContracts(final List<ContractAdapterItem> contractItems) {
        adapter.setData(contractItems);
    }

    @Override
    public void updateContracts() {
        // The presenter changes active flags on items the adapter already holds, so a full redraw
        // is enough and no new list is needed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickedContract(final int position) {
        presenter.openContract(position);
    }

    @Override
    public void onClickedContractActive(final ContractAdapterItem adapterItem, final int position) {
        presenter.setContractActive(adapterItem, position);
    }
}
