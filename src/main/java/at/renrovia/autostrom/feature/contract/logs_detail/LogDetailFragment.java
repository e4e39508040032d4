/*
 * Shows one charging station on a small static map, with its name and address, above a
 * pull-to-refresh, endlessly scrolling list of its charging logs. The fragment is a passive view:
 * newInstance gives the EVSE id and contracts to its presenter. Once the map is ready, the
 * presenter is attached and pushes the station, log pages, progress and errors back through the
 * View callbacks. Content is drawn behind the hidden status bar, and the bar's height sets a top
 * spacer and extra map padding.
 */
package at.renrovia.autostrom.feature.contract.logs_detail;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.Window;
import at.renrovia.autostrom.feature.contract.logs.ContractLogAdapter;
import at.renrovia.autostrom.feature.contract.logs.LogAdapterItem;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.mobilitydatasource.domain.ContractItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melvitra.android.library.recyclerviewutils.endless.EndlessRecyclerViewOnScrollListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

import lombok.val;

public class LogDetailFragment extends Fragment
        implements LogDetailContract.View, OnMapReadyCallback {

    /**
     * One presenter per fragment instance, holding the EVSE id and contracts; it is attached in
     * onMapReady and onResume and detached in onPause.
     */
    private final LogDetailContract.Presenter presenter = new LogDetailPresenter(ETFMobilityApplication.get().navigator());
    private ContractLogAdapter adapter;
    private EndlessRecyclerViewOnScrollListener scrollListener;
    /**
     * Set only by newInstance and read in onCreateView.
     */
    @Nullable private String stationName,
            stationAddress;
    @BindView(R.id.status_bar_margin) protected View statusBarMargin;

    @BindView(R.id.map_log_detail) protected MapView logDetailMap;
    @BindView(R.id.out_log_detail_station_name) protected TextView stationNameOut;
    @BindView(R.id.out_log_detail_station_address) protected TextView stationAddressOut;
    @BindView(R.id.list_log_detail_logs) protected RecyclerView logDetailList;
    @BindView(R.id.refresh_log_detail_logs) protected SwipeRefreshLayout refreshLogs;
    @BindView(R.id.group_log_empty) protected Group logEmptyGroup;

    protected GoogleMap map;
    private Target stationIconTarget;
    /**
     * Null when there was no activity or the lookup gave null; onMapReady then adds 0 to the top
     * padding.
     */
    @Nullable private Integer statusBarHeight;

    /**
     * Static companion method instantiation.
     *
     * @param evseId    The EVSE id of the station.
     * @param contracts The {@link ContractItem ContractItems} of the user.
     * @param name      The station name.
     * @param address   The station address.
     * @return {@link LogDetailFragment}
     */
    public static LogDetailFragment newInstance(@NonNull String evseId,
                                                @NonNull List<ContractItem> contracts,
                                                @NonNull String name,
                                                @Nullable String address) {

        val fragment = new LogDetailFragment();
        // The presenter is configured before the fragment has a view, so it knows what to load
        // when takeView is first called.
        fragment.presenter.setStationAndContracts(evseId, contracts);
        fragment.stationName = name;
        fragment.stationAddress = address;

        return fragment;
    }

    //region LifeCycle
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // inflate and bind view
        val root = inflater.inflate(R.layout.fragment_log_detail, container, false);
        ButterKnife.bind(this, root);

        setupScreenProperties();

        setHasOptionsMenu(true);

        setupList();

        stationNameOut.setText(stationName);
        // TextUtils.isEmpty is true for null and for "", so either removes the address row
        // entirely.
        if (!TextUtils.isEmpty(stationAddress)) {
            stationAddressOut.setVisibility(View.VISIBLE);
            stationAddressOut.setText(stationAddress);
        } else {
            stationAddressOut.setVisibility(View.GONE);
        }

        // MapView needs its host's lifecycle forwarded, starting with onCreate here and continuing
        // in the lifecycle methods below. getMapAsync later calls onMapReady, which is where
        // loading starts.
        logDetailMap.onCreate(savedInstanceState);
        logDetailMap.getMapAsync(this);



        // return root view
        return root;
    }

    /**
     * Lay the content out behind the hidden status bar.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void setupScreenProperties() {
        // Without an activity there is no window to change, and statusBarHeight stays null.
        if (getActivity() == null) {
            return;
        }

        val activityWindow = getActivity().getWindow();

        // From API level R the insets controller draws content under the bars, hides the status
        // bar and lets a swipe show it briefly. Older versions only lift the layout limits, which
        // leaves the bar visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activityWindow.setDecorFitsSystemWindows(false);

            val windowInsetsController =
                    activityWindow.getInsetsController();

            if(windowInsetsController != null) {
                windowInsetsController.setSystemBarsBehavior(
                    (WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE));
                windowInsetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            activityWindow.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // The spacer takes the status bar's height so the content below starts under where the bar
        // would be, e.g. a 24 px bar gives a 24 px spacer.
        statusBarHeight = new Window().util().getStatusBarHeight();

        if(statusBarHeight != null) {
            statusBarMargin.getLayoutParams().height = statusBarHeight;
        }
    }

    private void setupList() {
        logDetailList.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new ContractLogAdapter(null);
        logDetailList.setAdapter(adapter);

        refreshLogs.setOnRefreshListener(() -> presenter.loadLogs(true));
    }

    private void setupScrollListener() {
        // Called on each reset load. Removing the old listener first keeps only one attached, so a
        // scroll sends one load request, not one per earlier reset.
        if (scrollListener != null) {
            logDetailList.removeOnScrollListener(scrollListener);
        }

        scrollListener = new EndlessRecyclerViewOnScrollListener(10) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Requests the next page with reset false, so the presenter continues from its
                // count and the adapter appends; a list of one item or none never pages.
                if (adapter.getItemCount() > 1) {
                    Log.v(TAG, "[onLoadMore] page: " + page + ", totalItemsCount: " + totalItemsCount);
                    presenter.loadLogs(false);
                }
            }

            @Override
            public void onScroll(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        };

        logDetailList.addOnScrollListener(scrollListener);
    }

    @Override
    public void onStart() {
        super.onStart();

        logDetailMap.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        logDetailMap.onResume();

        // map is null until onMapReady, which attaches the presenter itself. After that, each
        // resume re-attaches, which reloads the station and restarts the log list.
        if (map != null) {
            presenter.takeView(this);
        }
    }

    @Override
    public void onPause() {
        logDetailMap.onPause();
        // Once detached, the presenter's callbacks return early, so results arriving while paused
        // are dropped.
        presenter.dropView();
        super.onPause();
    }

    @Override
    public void onStop() {
        logDetailMap.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The map view goes with the fragment's view, which a back stack can recreate.
        logDetailMap.onDestroy();
        super.onDestroyView();
    }
    //endregion

    //region MapReadyCallback
    @SuppressLint("PotentialBehaviorOverride")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;

        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        // With gestures off the user cannot move the map; only the camera call in displayStation
        // positions it.
        map.getUiSettings().setAllGesturesEnabled(false);

        // Half of map_padding at each side, full map_padding plus the status bar height on top,
        // and the view's own bottom padding. For example, 32 px padding and a 24 px bar give 16,
        // 56, 16.
        map.setPadding(getResources().getDimensionPixelOffset(R.dimen.map_padding) / 2,
                getResources().getDimensionPixelOffset(R.dimen.map_padding) + (statusBarHeight != null ? statusBarHeight : 0),
                getResources().getDimensionPixelOffset(R.dimen.map_padding) / 2,
                logDetailMap.getPaddingBottom());

        // Attaching only once the map exists keeps displayStation from using a null map.
        presenter.takeView(this);
    }
    //endregion

    //region OnClick
    @OnClick(R.id.action_log_detail_back)
    void onClickedBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
    //endregion

    //region Presenter view callbacks
    @Override
    public void displayStation(ChargingStationItem station) {
        logDetailMap.setVisibility(View.VISIBLE);
        // Clearing removes the marker of an earlier load, so a reload shows one pin.
        map.clear();

        final LatLng position = new LatLng(station.getLat().doubleValue(),
                station.getLng().doubleValue());

        Target target = new Target() {
            // Kept across the three callbacks, so the marker is added once and later callbacks
            // only swap its icon.
            Marker mapMarker;

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (mapMarker != null) {
                    mapMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                } else {
                    mapMarker = map.addMarker(new MarkerOptions()
                            .position(position)
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                }
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                if (mapMarker != null) {
                    mapMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fallback_pin));
                } else {
                    mapMarker = map.addMarker(new MarkerOptions()
                            .position(position)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.fallback_pin)));
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                if (mapMarker != null) {
                    mapMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fallback_pin));
                } else {
                    mapMarker = map.addMarker(new MarkerOptions()
                            .position(position)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.fallback_pin)));
                }
            }
        };

        // Picasso holds its target only weakly, so the fragment keeps it until the icon is in.
        stationIconTarget = target;
        Picasso.get()
                .load(station.getIcon())
                .resizeDimen(R.dimen.map_marker_width, R.dimen.map_marker_height)
                .placeholder(R.drawable.fallback_pin)
                .into(target);

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 14f));

    }

    @Override
    public void stationLoadingError() {
        // Logs still load after this, so only the map is hidden.
        logDetailMap.setVisibility(View.GONE);
    }

    @Override
    public void logsLoaded(List<LogAdapterItem> items, boolean reset) {
        logDetailList.setVisibility(View.VISIBLE);
        logEmptyGroup.setVisibility(View.GONE);

        // Only a reset load installs the scroll listener, so paging starts after the first page
        // has arrived. A reset replaces the adapter data; other loads append.
        if (reset) {
            setupScrollListener();

            adapter.setData(items);
        } else {
            adapter.addData(items);
        }
    }

    @Override
    public void showProgress(boolean shouldShow) {
        refreshLogs.setRefreshing(shouldShow);
    }

    @Override
    public void displayLogsLoadingError() {
        // Shows the empty-state group in place of the whole list, including any pages already
        // loaded.
        logEmptyGroup.setVisibility(View.VISIBLE);
        logDetailList.setVisibility(View.GONE);
    }
    //endregion
}
