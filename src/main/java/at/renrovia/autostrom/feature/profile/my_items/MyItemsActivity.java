/*
 * Lists the user's favourite charging stations from the application repository, both as map
 * markers and as rows whose button removes a station. Two asynchronous callbacks, map-ready and
 * repository load, may arrive in either order, and each calls showOnMap. showOnMap draws only once
 * the map exists, using whatever favourites are loaded by then. Removing a station writes to the
 * repository and reloads the whole list, which redraws the rows, the empty hint and the markers.
 * The map view receives each lifecycle call of the activity.
 */
package at.renrovia.autostrom.feature.profile.my_items;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.databinding.ActivityUserMyItemsBinding;
import at.renrovia.etfdatasource.domain.ChargingStationItem;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melvitra.support.application.CoreActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourite stations, on the map and in a list from which each can be removed.
 */
public class MyItemsActivity extends CoreActivity {

    private ActivityUserMyItemsBinding binding;
    /**
     * The adapter reports a tapped remove button through this method reference, so the removal
     * logic stays in the activity.
     */
    private final MyItemsAdapter adapter = new MyItemsAdapter(this::removeFavorite);
    /**
     * Starts empty so that showOnMap has a list to walk when the map is ready before the first
     * load answers.
     */
    private List<ChargingStationItem> favorites = new ArrayList<>();
    private GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserMyItemsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.listUsersMyItems.setLayoutManager(new LinearLayoutManager(this));
        binding.listUsersMyItems.setAdapter(adapter);

        // A MapView must receive the activity's lifecycle calls, starting with onCreate and the
        // saved state; the overrides below forward the rest.
        binding.mapUserMyItems.onCreate(savedInstanceState);
        binding.mapUserMyItems.getMapAsync(googleMap -> {
            map = googleMap;
            showOnMap();
        });

        loadFavorites();
    }

    private void loadFavorites() {
        binding.progressUsersMyItems.setVisibility(View.VISIBLE);
        // The spinner hides when the answer comes; an empty list shows the empty hint instead of
        // rows.
        ETFMobilityApplication.get().repository().loadFavorites((list, info) -> {
            binding.progressUsersMyItems.setVisibility(View.GONE);
            // Kept for showOnMap, which may run again later from the map-ready callback.
            favorites = list;
            adapter.setData(list);
            binding.groupUsersMyItemsEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            showOnMap();
        });
    }

    private void removeFavorite(ChargingStationItem station) {
        // The list is not patched locally; it is fetched again so that the screen shows what the
        // repository now holds.
        ETFMobilityApplication.get().repository().removeFavorite(station);
        loadFavorites();
    }

    /**
     * One marker a favourite; the camera goes to the first.
     */
    private void showOnMap() {
        if (map == null) {
            return;
        }
        // Removes all markers first, so a removed favourite disappears instead of lingering from
        // an earlier draw.
        map.clear();
        for (ChargingStationItem station : favorites) {
            map.addMarker(new MarkerOptions()
                    .position(new LatLng(station.getLat().doubleValue(), station.getLng().doubleValue()))
                    .title(station.getName()));
        }
        // With no favourites the camera stays where it is; otherwise it zooms to level 12 on the
        // first station of the list.
        if (!favorites.isEmpty()) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(favorites.get(0).getLat().doubleValue(),
                    favorites.get(0).getLng().doubleValue()), 12f));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.mapUserMyItems.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapUserMyItems.onResume();
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy reach the map before the super call, the reverse of the start-up
        // order.
        binding.mapUserMyItems.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        binding.mapUserMyItems.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        binding.mapUserMyItems.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapUserMyItems.onSaveInstanceState(outState);
    }
}
