package at.renrovia.autostrom.data;

import at.renrovia.autostrom.data.source.MapsDataSource;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.etfdatasource.domain.FilterItem;
import at.renrovia.etfdatasource.domain.NewsItem;
import at.renrovia.etfdatasource.domain.NotificationItem;
import at.renrovia.etfdatasource.domain.PlugInfoItem;
import at.renrovia.etfdatasource.domain.PlugItem;
import at.renrovia.etfdatasource.domain.UserAuthItem;
import at.renrovia.etfdatasource.domain.UserItem;
import at.renrovia.etfdatasource.source.ChargingStationDataSource;
import at.renrovia.mobilitydatasource.MobilityRepository;
import at.renrovia.mobilitydatasource.domain.ContractItem;

import com.melvitra.support.authentication.UserAuthData;
import com.melvitra.support.webservices.v2.DetailLoadedCallback;
import com.melvitra.support.webservices.v2.ListLoadedCallback;
import com.melvitra.support.webservices.v2.PlainLoadedCallback;

import java.util.List;

import okhttp3.RequestBody;

/**
 * The app's one access to its data: the ETF and mobility services, the place search and the
 * local database.
 */
public interface Repository extends MobilityRepository, ChargingStationDataSource, MapsDataSource {

    // ETF account

    boolean isLoggedIn();

    void logout();

    UserAuthData etfUser();

    void loginETF(UserItem user, DetailLoadedCallback<UserAuthItem> callback);

    void getETFProfile(String accessId, String token, DetailLoadedCallback<UserItem> callback);

    void logout(String accessId, String token, PlainLoadedCallback callback);

    void registerETF(UserItem user, DetailLoadedCallback<UserAuthItem> callback);

    void uploadAvatar(String accessId, String token, RequestBody photo, PlainLoadedCallback callback);

    void resetPassword(UserItem user, PlainLoadedCallback callback);

    // Contracts kept in the app

    void saveActiveContract(ContractItem item);

    void saveActiveContract(String contractId);

    boolean isContractActive(ContractItem item);

    void clearActiveContract();

    boolean isActiveContractSaved();

    void getDeletedContracts(ListLoadedCallback<ContractItem> callback);

    void clearDeletedContracts();

    void getAdditionalContracts(ListLoadedCallback<ContractItem> callback);

    void addContract(ContractItem contract, boolean isAnonymous);

    void removeContract(ContractItem contract, boolean isAnonymous);

    void removeContract(String contractId);

    // News and notifications

    void getNews(Integer page, Integer pageSize, ListLoadedCallback<NewsItem> callback);

    void getNotifications(Integer page, Integer pageSize, ListLoadedCallback<NotificationItem> callback);

    // Plugs, filter and favourites

    void getListOfPlugs(ListLoadedCallback<PlugItem> callback);

    void getPlugOptions(DetailLoadedCallback<PlugInfoItem> callback);

    void savePlugs(List<PlugItem> list);

    void savePlugItem(PlugInfoItem item);

    void deletePlugs(PlainLoadedCallback callback);

    void deletePlugItem(PlainLoadedCallback callback);

    void saveFilter(FilterItem filterItem, PlainLoadedCallback callback);

    void resetFilter(PlainLoadedCallback callback);

    void loadFilter(DetailLoadedCallback<FilterItem> callback);

    void saveFavorite(ChargingStationItem station);

    void loadFavorites(ListLoadedCallback<ChargingStationItem> callback);

    void removeFavorite(ChargingStationItem station);

    boolean isFavorite(ChargingStationItem station);
}
