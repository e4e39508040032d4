/*
 * Contract for loading and changing charging stations and spots. Each method returns nothing and
 * hands its outcome to the callback passed last, as a list, a detail item, a plain status or a
 * station id. Most calls carry the user's accessId and token, and the matching ChargingStationApi
 * endpoints take access-id and access-token headers. Values here are domain items such as
 * ChargingStationItem and FilterItem, not the API model classes.
 */
package at.renrovia.etfdatasource.source;

import at.renrovia.etfdatasource.callback.StationIdLoadedCallback;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.etfdatasource.domain.FilterItem;
import at.renrovia.etfdatasource.domain.ReviewItem;
import at.renrovia.etfdatasource.domain.SpotItem;

import com.melvitra.support.webservices.v2.DetailLoadedCallback;
import com.melvitra.support.webservices.v2.ListLoadedCallback;
import com.melvitra.support.webservices.v2.PlainLoadedCallback;

import okhttp3.RequestBody;

public interface ChargingStationDataSource {

    /**
     * North, south, east and west bound a box alongside the centre latitude and longitude;
     * ChargingStationApi takes all six as BigDecimal, whereas here they are Double.
     */
    void getListOfChargingStations(String accessId, String token, Double latitude, Double longitude, Double north, Double south, Double east, Double west, FilterItem filter, ListLoadedCallback<ChargingStationItem> chargingStations);

    /**
     * Unlike the other station calls, this one takes no accessId or token.
     */
    void getNearbySpots(Double latitude, Double longitude, FilterItem filter, ListLoadedCallback<SpotItem> chargingSpots);

    /**
     * The result arrives through StationIdLoadedCallback, which StationIdResponseCallback can
     * drive from the Retrofit reply; with that adapter a failed lookup gives a null id.
     */
    void getStationIdByEvseId(String evsId, StationIdLoadedCallback stationIdLoadedCallback);

    void getAddedChargingStations(String accessId, String token, ListLoadedCallback<ChargingStationItem> addedChargingStations);

    void verifyChargingStation(String accessId, String token, String sitePoiId, PlainLoadedCallback plainLoadedCallback);

    void getDetailOfChargingStation(String accessId, String token, String sitePoiId, DetailLoadedCallback<ChargingStationItem> detailLoadedCallback);

    void updateChargingStation(String accessId, String token, String sitePoiId, ChargingStationItem chargingStationItem, PlainLoadedCallback plainLoadedCallback);

    void addChargingStation(String accessId, String token, ChargingStationItem chargingStationItem, PlainLoadedCallback plainLoadedCallback);

    void rateChargingStation(String accessId, String token, String sitePoiId, Boolean positive, ReviewItem reviewItem, PlainLoadedCallback plainLoadedCallback);

    void denyChargingStation(String accessId, String token, String sitePoiId, Boolean doesExist, String message, PlainLoadedCallback plainLoadedCallback);

    void checkChargingStationsNearby(String accessId, String token, Double latitude, Double longitude, ListLoadedCallback<ChargingStationItem> chargingStations);

    void addImageToChargingStation(String accessId, String token, String sitePoiId, RequestBody requestBody, PlainLoadedCallback plainLoadedCallback);
}
