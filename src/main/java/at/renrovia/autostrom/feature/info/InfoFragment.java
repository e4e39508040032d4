/*
 * The concrete info screen: it adds an offline banner whose visibility follows connectivity while
 * the fragment is resumed, shows the roaming partner group, and records a screen view on every
 * start.
 */
package at.renrovia.autostrom.feature.info;

import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.MatomoUtils;
import at.renrovia.autostrom.common.Window;

import com.melvitra.support.connectivity.Connectivity;

public class InfoFragment extends BaseInfoFragment {
    private static final String TAG = "InfoFragment";

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered under TAG so onPause can remove the same receiver; super.onResume has already
        // attached the presenter.
        ETFMobilityApplication.get().connectivity().registerConnectivityChangedReceiver(getContext(), TAG, new Connectivity.OnConnectivityChanged() {
            @Override
            public void onConnectionRestored(NetworkInfo.State state) {
                offlineBannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onConnectionLost(NetworkInfo.State state) {
                offlineBannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Sets the banner from the current state as well, so it is correct without waiting for a
        // change callback.
        offlineBannerContainer.setVisibility(ETFMobilityApplication.get().connectivity().isOffline() ? View.VISIBLE : View.GONE);

        Integer statusBarHeight = new Window().util().getStatusBarHeight();
        // A null height leaves the layout's own top margin in place; otherwise the banner is
        // pushed down by the status bar height.
        if (statusBarHeight != null) {
            ((ViewGroup.MarginLayoutParams) offlineBannerContainer.getLayoutParams()).topMargin = statusBarHeight;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MatomoUtils.INSTANCE.trackScreen(MatomoUtils.Screens.INFO);
    }

    @Override
    public void onPause() {
        ETFMobilityApplication.get().connectivity().unRegisterConnectivityChangedReceiver(getContext(), TAG);

        super.onPause();
    }

    @Override
    protected void setupViews() {
        roamingPartnerGroup.setVisibility(View.VISIBLE);
    }
}
