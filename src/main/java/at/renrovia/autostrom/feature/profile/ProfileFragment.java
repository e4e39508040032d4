/*
 * Mobility-flavor profile screen that reuses the shared profile layout. It shows favorites, help
 * and accident reporting, and it hides avatar editing and station adding. Clicks go to a
 * ProfilePresenter. That presenter is attached in onResume and detached in onPause, together with
 * a connectivity listener that toggles the offline banner.
 */
package at.renrovia.autostrom.feature.profile;

import android.net.NetworkInfo;
import android.view.View;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.MatomoUtils;

import butterknife.OnClick;

import com.melvitra.support.connectivity.Connectivity;

/**
 * The Profile Screen of the mobility flavor, containing links to Favorites, Help and accident reporting.
 *
 */
public class ProfileFragment extends BaseProfileFragment implements ProfileContract.View {

    /**
     * Used as the key both to register and to unregister the connectivity receiver, so both calls
     * must pass the same value.
     */
    private final static String TAG = "ProfileFragment";

    /**
     * Created once with the fragment, so the same presenter serves every resume and pause cycle.
     */
    private final ProfileContract.Presenter presenter = new ProfilePresenter(ETFMobilityApplication.get().navigator());

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.takeView(this);
        //noinspection ConstantConditions
        ETFMobilityApplication.get()
                .connectivity()
                .registerConnectivityChangedReceiver(getContext(), TAG, new Connectivity.OnConnectivityChanged() {
                    @Override
                    public void onConnectionRestored(NetworkInfo.State connectionState) {
                        offlineBannerContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onConnectionLost(NetworkInfo.State connectionState) {
                        offlineBannerContainer.setVisibility(View.VISIBLE);
                    }
                });
        // The listener only reacts to later changes, so the banner is set from the current state
        // right away.
        offlineBannerContainer.setVisibility(ETFMobilityApplication.get().connectivity().isOffline() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracks the screen view on each start, separately from the resume handling.
        MatomoUtils.INSTANCE.trackScreen(MatomoUtils.Screens.PROFILE);
    }

    @Override
    public void onPause() {
        //noinspection ConstantConditions
        ETFMobilityApplication.get().connectivity().unRegisterConnectivityChangedReceiver(getContext(), TAG);
        // Detached after the connectivity receiver is removed, and before the base class pauses.
        presenter.dropView();
        super.onPause();
    }

    @Override
    protected void setupViews() {
        // show the "Favorites", "Help" and "Report Accident" Options and hide the "Add Station" option
        addChargingStationGroup.setVisibility(View.GONE);
        favoritesGroup.setVisibility(View.VISIBLE);
        helpGroup.setVisibility(View.VISIBLE);
        reportAccidentGroup.setVisibility(View.VISIBLE);
        // Avatar editing is hidden in this flavor.
        editProfileImageAction.setVisibility(View.GONE);
    }

    @Override
    protected void userNotLoggedIn() {
        loggedInGroup.setVisibility(View.GONE);
        logoutGroup.setVisibility(View.GONE);
        notLoggedInGroup.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isEtfFlavor() {
        // Fixed to false, marking this screen as the mobility flavor for the shared base fragment.
        return false;
    }

    @OnClick(R.id.action_favorites)
    void onClickedFavorites() {
        presenter.openFavorites();
    }

    @OnClick(R.id.action_help)
    void onClickedHelp() {
        presenter.openHelp();
    }

    @OnClick(R.id.action_report_troubles)
    void onClickedReportAccident() {
        presenter.reportAccident();
    }
}
