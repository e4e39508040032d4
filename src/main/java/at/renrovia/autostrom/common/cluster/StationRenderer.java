/*
 * Draws station map markers and marker clusters on a Google Map for the clustering library's
 * renderer. A single station marker is added hidden. Picasso then loads its image at the marker
 * dimensions and shows the marker with that bitmap, or with the fallback pin if loading fails.
 * Clusters get an icon built from an inflated layout that shows the item count. A max-zoom flag
 * set by the caller changes the cluster decision, so that items stacked on one exact position are
 * drawn as separate markers instead of a cluster.
 */
package at.renrovia.autostrom.common.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StationRenderer extends DefaultClusterRenderer<StationsMapMarker> {

    /**
     * Built once and reused for every cluster icon. The constructor gives it the cluster layout
     * and clears its default background, so only the layout is drawn.
     */
    private final IconGenerator clusterIconGenerator = new IconGenerator(ETFMobilityApplication.get());
    /**
     * Set from outside through setMaxZoomLevel and read in shouldRenderAsCluster; it is false
     * until then.
     */
    private boolean isMaxZoomLevel = false;

    public StationRenderer(Context context, GoogleMap googleMap, ClusterManager<StationsMapMarker> clusterManager) {
        super(context, googleMap, clusterManager);
        clusterIconGenerator.setContentView(LayoutInflater.from(context).inflate(R.layout.include_map_cluster, null));
        clusterIconGenerator.setBackground(null);
    }


    @Override
    protected void onBeforeClusterItemRendered(StationsMapMarker clusterItem, MarkerOptions markerOptions) {
        // Kept hidden so nothing shows until onClusterItemRendered has an icon for it.
        markerOptions.visible(false);
    }

    @Override
    protected void onClusterItemRendered(StationsMapMarker clusterItem, final Marker marker) {
        // If the request throws IllegalStateException, it is only logged and the marker stays
        // hidden.
        try {
            Picasso.get()
                    .load(clusterItem.markerImage())
                    .resizeDimen(R.dimen.map_marker_width, R.dimen.map_marker_height)
                    .placeholder(R.drawable.fallback_pin)
                    .into(new Target() {
                        {
                            // Picasso holds the target only weakly, so the marker keeps it until
                            // the load answers.
                            marker.setTag(this);
                        }

                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // An IllegalArgumentException while setting the icon is logged and
                            // leaves the marker hidden.
                            try {
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                                marker.setVisible(true);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            // A failed load still shows the marker, using the same drawable that
                            // serves as the placeholder.
                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.fallback_pin));
                            marker.setVisible(true);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<StationsMapMarker> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        // The count text is rendered to a new bitmap on each call, and the 0.5 anchor centres the
        // icon on the cluster position.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(String.valueOf(cluster.getSize())))).anchor(0.5f, 0.5f);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<StationsMapMarker> cluster) {

        // At max zoom, a group whose items all share one position is not clustered: three items at
        // A give 3, and 3 > 3 is false. Mixed positions give 1, so any group of two or more stays
        // a cluster.
        if(isMaxZoomLevel && cluster.getItems().size() > 1) {
            int samePositionMarkers = getSamePositionMarkers(cluster.getItems());
            return cluster.getSize() > samePositionMarkers;
        }
        // Below max zoom, any group of two or more items is drawn as a cluster.
        return cluster.getSize() > 1;
    }

    /**
     * Counts the items at the first item's position and gives up with 1 as soon as a second
     * position appears. A, A, A yields 3; A, A, B yields 1; an empty collection also yields 1.
     */
    private int getSamePositionMarkers(Collection<StationsMapMarker> items) {
        int samePositionMarkers = 1;
        List<LatLng> clusterIdentifiers = new ArrayList<>();

        for(StationsMapMarker marker : items) {
            // contains relies on LatLng equality, so positions must match exactly, not just be
            // close.
            if(clusterIdentifiers.contains(marker.getPosition())) {
                samePositionMarkers++;
            } else if(clusterIdentifiers.isEmpty()) {
                clusterIdentifiers.add(marker.getPosition());
            } else {
                return 1;
            }
        }
        return samePositionMarkers;
    }

    /**
     * Only stores the flag; it affects the cluster decisions made after this call.
     */
    public void setMaxZoomLevel(boolean maxZoomLevel) {
        isMaxZoomLevel = maxZoomLevel;
    }
}
