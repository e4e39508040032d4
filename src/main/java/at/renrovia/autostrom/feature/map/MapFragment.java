/*
 * Shows charging stations on a clustered map for the area in view, under the filter stored by the
 * filter screen. The view is built in onCreateView, and the map arrives later in onMapReady. Every
 * camera stop or filter change asks again for the stations of the visible bounds. Location
 * permission and a search result can come in before the map exists; they are kept in fields and
 * applied in onMapReady. Map calls and view updates check map and binding first, because map is
 * null until the map is ready and both are cleared when the view is destroyed.
 */
package at.renrovia.autostrom.feature.map;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.LocationProvider;
import at.renrovia.autostrom.common.MatomoUtils;
import at.renrovia.autostrom.common.cluster.StationRenderer;
import at.renrovia.autostrom.common.cluster.StationsMapMarker;
import at.renrovia.autostrom.databinding.FragmentMapBinding;
import at.renrovia.autostrom.domain.charging_station.LoadChargingStations;
import at.renrovia.autostrom.domain.filter.LoadFilter;
import at.renrovia.autostrom.domain.interfaces.SearchLocation;
import at.renrovia.autostrom.feature.filter.FilterActivity;
import at.renrovia.autostrom.feature.search.SearchActivity;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.etfdatasource.domain.FilterItem;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterManager;
import com.melvitra.support.connectivity.Connectivity;
import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

/**
 * The map tab: the stations of the visible area, clustered, under the stored filter. A granted
 * location or a search result may arrive before the map exists; both are kept and applied in
 * onMapReady.
 */
public class MapFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Key under which the connectivity receiver is registered in onResume and removed in onPause;
     * both calls must use the same value.
     */
    private static final String TAG = "MapFragment";
    /**
     * Request code the search screen is started with.
     */
    private static final int REQUEST_SEARCH = 1234;
    /**
     * Camera zoom used for both a search result and the user's position.
     */
    private static final float ZOOM = 14f;

    private FragmentMapBinding binding;
    private GoogleMap map;
    private ClusterManager<StationsMapMarker> clusterManager;
    private StationRenderer renderer;
    private FilterItem filter;
    private SearchLocation searchLocation;
    /**
     * Remembers a granted permission so onMapReady can still apply it when the grant came first.
     */
    private boolean isLocationGranted = false;
    /**
     * The button's layout text, restored when the search is cleared.
     */
    private CharSequence searchHint;
    /**
     * Number of the latest station request; answers carrying an older number are dropped.
     */
    private int stationsRequest = 0;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMapBinding.inflate(inflater, container, false);
        setupScreenProperties();

        searchHint = binding.actionMapSearch.getText();
        // Route planning and adding a station have no screens here.
        binding.actionMapNavigate.setVisibility(View.GONE);
        binding.actionMapAddChargingStation.setVisibility(View.GONE);
        // The search screen is started for a result tagged with REQUEST_SEARCH.
        binding.actionMapSearch.setOnClickListener(v -> ETFMobilityApplication.get().navigator()
                .startActivityForResult(SearchActivity.class, null, REQUEST_SEARCH));
        binding.actionMapDeleteSearchInput.setOnClickListener(v -> setSearchLocation(null));
        binding.actionMapFilter.setOnClickListener(v -> ETFMobilityApplication.get().navigator()
                .startActivity(FilterActivity.class, null));
        binding.actionMapUserLocation.setOnClickListener(v -> {
            // Without the permission, the button does nothing.
            if (isLocationGranted) {
                moveToUserLocation();
            }
        });
        // Puts a search kept from before this view was made back into the search button.
        showSearchLocation();

        // The MapView gets the fragment's lifecycle forwarded by hand, from here through
        // onDestroyView; getMapAsync later calls onMapReady.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this);
        return binding.getRoot();
    }

    private void setupScreenProperties() {
        if (getActivity() == null) {
            return;
        }
        Window window = getActivity().getWindow();
        // From Android 11, the window stops fitting system windows and the status bar stays hidden
        // until swiped in; older versions lay the window out without limits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(WindowInsets.Type.statusBars());
            }
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        Integer statusBarHeight = new at.renrovia.autostrom.common.Window().util().getStatusBarHeight();
        // Without a height, the spacer keeps its layout height.
        if (statusBarHeight != null) {
            binding.statusBarMargin.getRoot().getLayoutParams().height = statusBarHeight;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
        MatomoUtils.INSTANCE.trackScreen(MatomoUtils.Screens.MAP);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();

        ETFMobilityApplication.get().connectivity().registerConnectivityChangedReceiver(
                getContext(), TAG, new Connectivity.OnConnectivityChanged() {
                    @Override
                    public void onConnectionRestored(NetworkInfo.State state) {
                        binding.containerOfflineBanner.getRoot().setVisibility(View.GONE);
                    }

                    @Override
                    public void onConnectionLost(NetworkInfo.State state) {
                        binding.containerOfflineBanner.getRoot().setVisibility(View.VISIBLE);
                    }
                });
        // The banner is set for the current state at once instead of waiting for a change
        // callback.
        binding.containerOfflineBanner.getRoot().setVisibility(
                ETFMobilityApplication.get().connectivity().isOffline() ? View.VISIBLE : View.GONE);

        // The filter may have changed on the filter screen.
        loadFilter();
    }

    @Override
    public void onPause() {
        // Torn down in the reverse order of onResume.
        ETFMobilityApplication.get().connectivity().unRegisterConnectivityChangedReceiver(getContext(), TAG);
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        binding.mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        binding.mapView.onDestroy();
        // Clearing both lets late callbacks and the null checks below see that the view is gone.
        map = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory can be reported while no view exists.
        if (binding != null) {
            binding.mapView.onLowMemory();
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        // The fragment has its own user location button, so the map's button and toolbar are
        // turned off.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);

        clusterManager = new ClusterManager<>(requireContext(), map);
        renderer = new StationRenderer(requireContext(), map, clusterManager);
        clusterManager.setRenderer(renderer);
        // Marker taps go to the cluster manager.
        map.setOnMarkerClickListener(clusterManager);
        map.setOnCameraIdleListener(() -> {
            // On each camera stop, the renderer learns whether the camera is at the map's maximum
            // zoom, the clusters are recomputed, and the stations of the new bounds are requested.
            renderer.setMaxZoomLevel(map.getCameraPosition().zoom >= map.getMaxZoomLevel());
            clusterManager.onCameraIdle();
            loadStations();
        });

        // A permission granted before the map existed is applied now.
        if (isLocationGranted) {
            locationGranted();
        }
        // A kept search result is shown now; locationGranted above left the camera alone in that
        // case.
        moveToSearchLocation();
    }

    /**
     * Called once the location permission is granted; centres the map on the user.
     */
    @SuppressLint("MissingPermission")
    public void locationGranted() {
        isLocationGranted = true;
        // The flag is kept even without a map so onMapReady can finish the work.
        if (map == null) {
            return;
        }
        map.setMyLocationEnabled(true);
        // A search result takes the camera instead.
        if (searchLocation == null) {
            moveToUserLocation();
        }
    }

    /**
     * Shows the given place (null clears the search) and moves the map there.
     */
    public void setSearchLocation(SearchLocation searchLocation) {
        // Null clears the search: the hint returns and the camera stays where it is.
        this.searchLocation = searchLocation;
        showSearchLocation();
        moveToSearchLocation();
    }

    private void showSearchLocation() {
        if (binding == null) {
            return;
        }
        binding.actionMapSearch.setText(searchLocation != null ? searchLocation.name() : searchHint);
        binding.actionMapDeleteSearchInput.setVisibility(searchLocation != null ? View.VISIBLE : View.GONE);
    }

    private void moveToSearchLocation() {
        if (map != null && searchLocation != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(searchLocation.latitude(), searchLocation.longitude()), ZOOM));
        }
    }

    private void moveToUserLocation() {
        // The answer may come after the view is gone, so map is checked again inside the callback.
        LocationProvider.get().getCurrentLocation(location -> {
            if (map != null && location != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(location.getLatitude(), location.getLongitude()), ZOOM));
            }
        });
    }

    private void loadFilter() {
        // A failure counts as no filter, so stations still load, just without one.
        UseCaseHandler.getInstance().execute(new LoadFilter(), new LoadFilter.RequestValues(),
                new UseCase.UseCaseCallback<LoadFilter.ResponseValues>() {
                    @Override
                    public void onSuccess(LoadFilter.ResponseValues response) {
                        showFilter(response.getFilter());
                    }

                    @Override
                    public void onError(LoadFilter.ResponseValues response) {
                        showFilter(null);
                    }
                });
    }

    private void showFilter(FilterItem filter) {
        // Stored before the binding check so a later loadStations uses it even if the view is gone
        // now.
        this.filter = filter;
        if (binding == null) {
            return;
        }
        // The badge shows only for a filter other than the default one.
        binding.outMapFilterActive.setVisibility(
                filter != null && !filter.isDefaultFilter() ? View.VISIBLE : View.GONE);
        loadStations();
    }

    /**
     * Loads the stations inside the visible area, under the stored filter.
     */
    private void loadStations() {
        if (map == null || binding == null) {
            return;
        }
        // Both the bounds and their centre go into the request: centre latitude and longitude,
        // then north and south latitude, then east and west longitude.
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        LatLng center = bounds.getCenter();
        binding.progressMap.setVisibility(View.VISIBLE);
        // Only the answer to the latest request is shown; the camera may have moved since.
        final int request = ++stationsRequest;
        // For example, two camera stops send requests 1 and 2. If 1 answers last, it finds
        // stationsRequest at 2 and is ignored, and the progress stays until 2 answers.
        UseCaseHandler.getInstance().execute(new LoadChargingStations(),
                new LoadChargingStations.RequestValues(center.latitude, center.longitude,
                        bounds.northeast.latitude, bounds.southwest.latitude,
                        bounds.northeast.longitude, bounds.southwest.longitude, filter),
                new UseCase.UseCaseCallback<LoadChargingStations.ResponseValues>() {
                    @Override
                    public void onSuccess(LoadChargingStations.ResponseValues response) {
                        if (binding == null || map == null || request != stationsRequest) {
                            return;
                        }
                        binding.progressMap.setVisibility(View.GONE);
                        // The markers of the last answer are replaced, not added to, before
                        // reclustering.
                        clusterManager.clearItems();
                        for (ChargingStationItem station : response.chargingStations()) {
                            clusterManager.addItem(new StationsMapMarker(station));
                        }
                        clusterManager.cluster();
                    }

                    @Override
                    public void onError(LoadChargingStations.ResponseValues response) {
                        // A failure of an older request leaves the progress to the latest one.
                        if (binding != null && request == stationsRequest) {
                            binding.progressMap.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
