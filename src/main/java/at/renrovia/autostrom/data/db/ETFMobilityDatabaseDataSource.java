/*
 * Turns the app's domain items into Room rows and back. Contracts go through ContractDao as typed
 * contract entities, while plugs, plug options, the filter and favourites go through EtfDao as
 * id-plus-JSON rows, written and parsed with one shared Gson. Plug options and the filter use
 * fixed ids, so each save replaces the one row. Whether a contract is the user's own decides which
 * contract table a call touches. Answers go to callbacks with a ResponseInfo that always reports
 * success, or are returned directly.
 */
package at.renrovia.autostrom.data.db;

import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.etfdatasource.domain.FilterItem;
import at.renrovia.etfdatasource.domain.PlugInfoItem;
import at.renrovia.etfdatasource.domain.PlugItem;
import at.renrovia.generated.api.data.ChargingStationModel;
import at.renrovia.generated.api.data.FilterModel;
import at.renrovia.generated.api.data.PlugInfoModel;
import at.renrovia.generated.api.data.PlugModel;
import at.renrovia.mobilitydatasource.domain.ContractItem;

import com.google.gson.Gson;
import com.melvitra.support.webservices.v2.DetailLoadedCallback;
import com.melvitra.support.webservices.v2.ListLoadedCallback;
import com.melvitra.support.webservices.v2.PlainLoadedCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The repository's access to the app's database. The database is looked up on every call, since
 * the repository is built before it. Callbacks run at once, on the calling thread.
 */
public class ETFMobilityDatabaseDataSource {

    /**
     * These are fixed keys. Every save of plug options or of the filter writes the same id, so the
     * DAO's REPLACE insert overwrites the single row instead of adding one.
     */
    private static final String PLUG_INFO_ID = "plugInfo";
    private static final String FILTER_ID = "filter";

    private final Gson gson = new Gson();

    private ContractDao contractDao() {
        return ETFMobilityApplication.get().db().contractDao();
    }

    private EtfDao etfDao() {
        return ETFMobilityApplication.get().db().etfDao();
    }

    // Contracts

    /**
     * A user's own contract leaves the deleted list; any other is added.
     */
    public void addContract(ContractItem contract, boolean isUserContract) {
        // In this class a user's own contract is never written to the additional table; it is
        // tracked only through the deleted table, so adding one back means taking it out of that
        // table.
        if (isUserContract) {
            contractDao().removeDeletedUserContract(toEntity(new DbDeletedContractEntity(), contract));
        } else {
            contractDao().insertAdditionalContract(toEntity(new DbAdditionalContractEntity(), contract));
        }
    }

    /**
     * A user's own contract is marked deleted; any other is removed.
     */
    public void removeContract(ContractItem contract, boolean isUserContract) {
        if (isUserContract) {
            contractDao().insertDeletedUserContract(toEntity(new DbDeletedContractEntity(), contract));
        } else {
            contractDao().removeAdditionalContract(toEntity(new DbAdditionalContractEntity(), contract));
        }
    }

    public void getAdditionalContracts(ListLoadedCallback<ContractItem> callback) {
        // Copying into a new ArrayList turns the DAO's list of entities into the
        // List<ContractItem> the callback takes. In Java generics, a list of a subtype is not a
        // list of its supertype.
        callback.onList(new ArrayList<>(contractDao().getAdditionalContracts()), new ResponseInfo());
    }

    public void getDeletedContracts(ListLoadedCallback<ContractItem> callback) {
        callback.onList(new ArrayList<>(contractDao().getDeletedContracts()), new ResponseInfo());
    }

    public void clearDeletedContracts() {
        contractDao().clearDeletedContracts();
    }

    /**
     * Replaces the saved active contract.
     */
    public void saveActiveContract(ContractItem contract) {
        // The removal must come first; the save then leaves the new contract as the only active
        // row.
        contractDao().removeActiveContract();
        contractDao().saveActiveContract(toEntity(new DbActiveContractEntity(), contract));
    }

    /**
     * Only the id is compared, so a contract with the same id but another pin or label still
     * counts as active.
     */
    public boolean isContractActive(ContractItem contract) {
        return contractDao().getActiveContractById(contract.contractId()) != null;
    }

    public boolean isActiveContractSaved() {
        return !contractDao().getActiveSavedContracts().isEmpty();
    }

    public void clearActiveContract() {
        contractDao().removeActiveContract();
    }

    /**
     * Forgets added, deleted and active contracts.
     */
    public void clearContractData() {
        contractDao().clearAdditionalContracts();
        contractDao().clearDeletedContracts();
        contractDao().removeActiveContract();
    }

    private <T extends DbContractEntity> T toEntity(T entity, ContractItem contract) {
        entity.setId(contract.contractId());
        entity.setPin(contract.contractPin());
        entity.setContractLabel(contract.contractLabel());
        // The status is wrapped in DbContractStatusEntity before it becomes JSON, so
        // DbContractEntity.contractStatus() can parse it back into that same class.
        entity.setContractStatus(gson.toJson(new DbContractStatusEntity(contract.contractStatus())));
        return entity;
    }

    // Plugs and plug options

    /**
     * An empty list means no plugs are stored yet.
     */
    public void getListOfPlugs(ListLoadedCallback<PlugItem> callback) {
        List<PlugItem> plugs = new ArrayList<>();
        for (DbPlugEntity entity : etfDao().getPlugs()) {
            // Each row's JSON is parsed as PlugModel, a concrete class, and stored in the list as
            // a PlugItem. Rows come in whatever order the unordered query returns.
            plugs.add(gson.fromJson(entity.json(), PlugModel.class));
        }
        callback.onList(plugs, new ResponseInfo());
    }

    public void savePlugs(List<PlugItem> plugs) {
        List<DbPlugEntity> entities = new ArrayList<>();
        for (PlugItem plug : plugs) {
            // Rows are keyed by each plug's own id. With the DAO's REPLACE insert, a plug that is
            // already stored is overwritten, and stored plugs missing from the new list stay.
            entities.add(toEntity(new DbPlugEntity(), plug.getId(), plug));
        }
        etfDao().insertPlugs(entities);
    }

    public void deletePlugs(PlainLoadedCallback callback) {
        etfDao().clearPlugs();
        callback.onLoaded(new ResponseInfo());
    }

    /**
     * A null item means no plug options are stored yet.
     */
    public void getPlugOptions(DetailLoadedCallback<PlugInfoItem> callback) {
        DbPlugInfoEntity entity = etfDao().getPlugInfo();
        callback.onItem(entity == null ? null : gson.fromJson(entity.json(), PlugInfoModel.class),
                new ResponseInfo());
    }

    public void savePlugItem(PlugInfoItem plugInfo) {
        etfDao().savePlugInfo(toEntity(new DbPlugInfoEntity(), PLUG_INFO_ID, plugInfo));
    }

    public void deletePlugItem(PlainLoadedCallback callback) {
        etfDao().clearPlugInfo();
        callback.onLoaded(new ResponseInfo());
    }

    // Filter

    public void saveFilter(FilterItem filter, PlainLoadedCallback callback) {
        // The filter is written under FILTER_ID, so the next save replaces it. The callback runs
        // right after the write returns.
        etfDao().saveFilter(toEntity(new DbFilterEntity(), FILTER_ID, filter));
        callback.onLoaded(new ResponseInfo());
    }

    public void resetFilter(PlainLoadedCallback callback) {
        etfDao().clearFilter();
        callback.onLoaded(new ResponseInfo());
    }

    /**
     * A null item means no filter is set.
     */
    public void loadFilter(DetailLoadedCallback<FilterItem> callback) {
        DbFilterEntity entity = etfDao().getFilter();
        callback.onItem(entity == null ? null : gson.fromJson(entity.json(), FilterModel.class),
                new ResponseInfo());
    }

    // Favourites

    public void saveFavorite(ChargingStationItem station) {
        // The favourite is keyed by the station's id, so saving the same station again replaces
        // its stored JSON with the current one.
        etfDao().insertFavorite(toEntity(new DbFavoriteEntity(), station.getId(), station));
    }

    public void loadFavorites(ListLoadedCallback<ChargingStationItem> callback) {
        List<ChargingStationItem> stations = new ArrayList<>();
        for (DbFavoriteEntity entity : etfDao().getFavorites()) {
            stations.add(gson.fromJson(entity.json(), ChargingStationModel.class));
        }
        callback.onList(stations, new ResponseInfo());
    }

    public void removeFavorite(ChargingStationItem station) {
        // Only the id is set, because the DAO's delete binds the primary key alone and never reads
        // the JSON.
        DbFavoriteEntity entity = new DbFavoriteEntity();
        entity.setId(station.getId());
        etfDao().removeFavorite(entity);
    }

    public boolean isFavorite(ChargingStationItem station) {
        // The id is the primary key, so the count is 0 or 1.
        return etfDao().countFavorites(station.getId()) > 0;
    }

    /**
     * Gson writes the item's fields by reflection. Reading the JSON back needs the matching
     * concrete model class, as the load methods above use.
     */
    private <T extends DbJsonEntity> T toEntity(T entity, String id, Object item) {
        entity.setId(id);
        entity.setJson(gson.toJson(item));
        return entity;
    }

    /**
     * A database call either works or throws, so every answer is a success.
     */
    private static class ResponseInfo implements ListLoadedCallback.ListResponseInfo,
            DetailLoadedCallback.DetailResponseInfo {

        /**
         * The same constant answer serves list, detail and plain callbacks alike.
         */
        @Override
        public int httpStatusCode() {
            return 200;
        }

        @Override
        public int melvitraStatusCode() {
            return 200;
        }

        @Override
        public String errorMessage() {
            return null;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public boolean failed() {
            return false;
        }
    }
}
