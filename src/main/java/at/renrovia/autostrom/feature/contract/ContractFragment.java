/*
 * Shows the contracts screen, with a toggle between a contract list and a log list, a progress
 * overlay and an offline banner. In onResume it attaches the presenter, which loads contracts and
 * then calls showContracts or showLogs; these check a toggle button, and the resulting checked
 * event asks the presenter to place the matching sub-fragment. The presenter attachment and the
 * connectivity listener both last from onResume to onPause. The window is set to draw behind the
 * status bar, and a margin view is sized to the status bar's height.
 */
package at.renrovia.autostrom.feature.contract;

import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.MatomoUtils;
import at.renrovia.autostrom.feature.contract.logs_filter.LogFilterItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.melvitra.support.connectivity.Connectivity;

public class ContractFragment extends Fragment implements
        MaterialButtonToggleGroup.OnButtonCheckedListener, ContractContract.View {

    /**
     * Also the key under which the connectivity receiver is registered and removed, so both calls
     * rely on this one value.
     */
    private static final String TAG = "ContractFragment";

    @BindView(R.id.container_contract_list_progress)
    protected View progressContainer;

    @BindView(R.id.container_contracts_toggle)
    protected MaterialButtonToggleGroup contractsToggle;

    @BindView(R.id.container_offline_banner)
    protected View offlineBannerContainer;

    @BindView(R.id.status_bar_margin)
    protected View statusBarMargin;

    /**
     * Created together with the fragment object, so the remembered section and log filter live as
     * long as this fragment instance.
     */
    private final ContractContract.Presenter presenter
            = new ContractPresenter(ETFMobilityApplication.get().navigator(), ETFMobilityApplication.get().repository());

    public ContractFragment() {
        // Required empty public constructor
    }

    public static ContractFragment newInstance() {
        return new ContractFragment();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        android.view.View view = inflater.inflate(R.layout.fragment_contracts, container, false);
        // Binding has to come before setupScreenProperties, which writes the height of
        // statusBarMargin.
        ButterKnife.bind(this, view);

        setupScreenProperties();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Attaching starts a contract load, so every resume reloads the list and re-shows the
        // current section.
        presenter.takeView(this);

        //listen to connection events, update banner
        ETFMobilityApplication.get().connectivity().registerConnectivityChangedReceiver(
                getContext(), TAG, new Connectivity.OnConnectivityChanged() {
                    @Override
                    public void onConnectionRestored(NetworkInfo.State networkState) {
                        offlineBannerContainer.setVisibility(android.view.View.GONE);
                    }

                    @Override
                    public void onConnectionLost(NetworkInfo.State networkState) {
                        offlineBannerContainer.setVisibility(android.view.View.VISIBLE);
                    }
                });

        //initially check for network off
        offlineBannerContainer.setVisibility(ETFMobilityApplication.get().connectivity().isOffline() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

        //tracking
        MatomoUtils.INSTANCE.trackScreen(MatomoUtils.Screens.CONTRACTS);
    }

    @Override
    public void onPause() {
        // Removed under the same tag that onResume registered it with.
        ETFMobilityApplication.get().connectivity().unRegisterConnectivityChangedReceiver(getContext(), TAG);

        presenter.dropView();
        super.onPause();
    }

    /**
     * Lay out behind the system bars and account for device insets (status bars).
     */
    private void setupScreenProperties() {
        // Without an attached activity there is no window, so nothing is changed and the margin
        // keeps its layout height.
        if (getActivity() == null) {
            return;
        }
        Window window = getActivity().getWindow();

        // enable full screen mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API level R the decor stops fitting system windows and the status bar is
            // hidden, with a swipe showing it temporarily; older versions use
            // FLAG_LAYOUT_NO_LIMITS to let the layout extend beyond the window bounds.
            window.setDecorFitsSystemWindows(false);

            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(WindowInsets.Type.statusBars());
            }
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // set the height of a status bar margin
        Integer statusBarHeight = new at.renrovia.autostrom.common.Window().util().getStatusBarHeight();

        // A null height leaves the margin at the height given in the layout.
        if (statusBarHeight != null) {
            statusBarMargin.getLayoutParams().height = statusBarHeight;
        }
    }

    /**
     * Only resets the presenter's stored filter; the change is seen the next time the log list is
     * shown.
     */
    public void clearFilter() {
        //remove filter
        presenter.clearFilter();
    }

    public void setLogFilter(LogFilterItem logFilterItem) {
        presenter.setLogFilter(logFilterItem);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only checked events switch the section; the unchecked event that clearChecked produces
        // is ignored.
        if (checkedId == R.id.action_contracts_contract_toggle && isChecked) {
            presenter.showContractList();
        } else if (checkedId == R.id.action_contracts_logs_toggle && isChecked) {
            presenter.showLogList();
        }
    }

    @Override
    public void showContracts() {
        // The listener is attached only once the presenter reports a load result, whether success
        // or error.
        contractsToggle.addOnButtonCheckedListener(this);

        // will trigger listener
        contractsToggle.clearChecked();
        // Clearing first means this check always produces a checked event, even if the contract
        // button was already selected, so the sub-fragment is rebuilt with the reloaded contracts.
        contractsToggle.check(R.id.action_contracts_contract_toggle);
    }

    @Override
    public void showLogs() {
        contractsToggle.addOnButtonCheckedListener(this);

        // will trigger listener
        contractsToggle.clearChecked();
        // Same sequence for the logs; the presenter then rebuilds the log fragment with the
        // current filter.
        contractsToggle.check(R.id.action_contracts_logs_toggle);
    }

    @Override
    public void showProgress(boolean shown) {
        // GONE rather than INVISIBLE, so the hidden overlay takes up no layout space.
        progressContainer.setVisibility(shown ? android.view.View.VISIBLE : android.view.View.GONE);
    }

}
