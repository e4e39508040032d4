/*
 * Routes every Repository call to one of four back ends: the ETF web service, the mobility web
 * service, a local database and a remote maps source. Two login sessions are kept through
 * UserAuthenticationHandler instances. The ETF session holds an id and token that most ETF calls
 * swap in for the caller's values. The mobility session holds the signed-in user and contracts and
 * alone decides isLoggedIn. Contract methods combine that session's user contracts with
 * database-stored additional contracts, minus deleted ones, then re-run
 * checkExistingActiveContract so the saved active contract stays among the current contracts.
 */
package at.renrovia.autostrom.data;

import android.content.Context;
import android.util.Base64;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.data.db.ETFMobilityDatabaseDataSource;
import at.renrovia.autostrom.data.source.MapsDataSource;
import at.renrovia.autostrom.data.source.remote.RemoteDataSource;
import at.renrovia.autostrom.data.source.remote.RouteListEntity;
import at.renrovia.autostrom.data.source.remote.SearchLocationEntity;
import at.renrovia.autostrom.data.source.remote.SearchLocationListEntity;
import at.renrovia.autostrom.feature.authentication.AuthenticationActivity;
import at.renrovia.etfdatasource.callback.StationIdLoadedCallback;
import at.renrovia.etfdatasource.domain.ChargingStationItem;
import at.renrovia.etfdatasource.domain.FilterItem;
import at.renrovia.etfdatasource.domain.NewsItem;
import at.renrovia.etfdatasource.domain.NotificationItem;
import at.renrovia.etfdatasource.domain.PlugInfoItem;
import at.renrovia.etfdatasource.domain.PlugItem;
import at.renrovia.etfdatasource.domain.ReviewItem;
import at.renrovia.etfdatasource.domain.SpotItem;
import at.renrovia.etfdatasource.domain.UserAuthItem;
import at.renrovia.etfdatasource.domain.UserItem;
import at.renrovia.generated.api.data.ETFDataSource;
import at.renrovia.mobilitydatasource.FileLoadedCallback;
import at.renrovia.mobilitydatasource.MobilityRepository;
import at.renrovia.mobilitydatasource.common.FileUtil;
import at.renrovia.mobilitydatasource.data.ContractsEntity;
import at.renrovia.mobilitydatasource.data.MobilityDataSource;
import at.renrovia.mobilitydatasource.domain.CdrExistingItem;
import at.renrovia.mobilitydatasource.domain.ChargingDetailsItem;
import at.renrovia.mobilitydatasource.domain.ChargingResultItem;
import at.renrovia.mobilitydatasource.domain.ContractDataValidItem;
import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.ContractLabelItem;
import at.renrovia.mobilitydatasource.domain.InvoiceItem;
import at.renrovia.mobilitydatasource.domain.IssLoginItem;
import at.renrovia.mobilitydatasource.domain.MobilityUserItem;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.melvitra.support.authentication.UserAuthData;
import com.melvitra.support.authentication.UserAuthMapper;
import com.melvitra.support.authentication.UserAuthenticationFactory;
import com.melvitra.support.authentication.UserAuthenticationHandler;
import com.melvitra.support.webservices.v2.DetailLoadedCallback;
import com.melvitra.support.webservices.v2.ListLoadedCallback;
import com.melvitra.support.webservices.v2.PlainLoadedCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Built once from a Context. All service URLs, the push client id and the mobility credentials are
 * read from string resources in the constructor, so those resources must exist before the first
 * call.
 */
class RepositoryImpl implements Repository {

    private final ETFDataSource etfDataSource;
    private final MobilityDataSource mobilityDataSource;
    private final ETFMobilityDatabaseDataSource databaseDataSource;
    /**
     * Holds the ETF session (access id and token). Its login state changes which credentials the
     * ETF methods send, but not isLoggedIn.
     */
    private final UserAuthenticationHandler<ETFUserAuthImpl> etfUserAuthenticationHandler;
    /**
     * Holds the mobility session as a MobilityUserAuthImpl. isLoggedIn, mobilityUser, etfUser and
     * the contract merging all read from this handler.
     */
    private final UserAuthenticationHandler<MobilityUserAuthImpl> mobilityUserAuthUserAuthenticationHandler;
    private final RemoteDataSource remoteDataSource;

    /**
     * Sets up the data sources first, then both auth handlers, and registers their listeners last.
     * Both handlers get version 1.0, which their Gson mappers receive as appVersion for
     * setVersion.
     */
    RepositoryImpl(Context context) {
        this.etfDataSource = new ETFDataSource(context.getString(R.string.webservice_url),
                context.getString(R.string.push_client_id));
        this.remoteDataSource = new RemoteDataSource(context);
        this.databaseDataSource = new ETFMobilityDatabaseDataSource();
        // The mobility service is given the Base64 form of the "user:password" bytes built by
        // getAuthData, so every mobility request carries the same fixed credential.
        this.mobilityDataSource = new MobilityDataSource(
                Base64.encodeToString(getAuthData(context), Base64.NO_WRAP),
                context.getString(R.string.mobility_webservice_url),
                new FileUtil(context)
        );

        etfUserAuthenticationHandler = UserAuthenticationFactory.create(ETFUserAuthImpl.class)
                .build(context, 1.0, new ETFUserAuthMapper());
        // Any ETF session change refreshes push registration, so the push setup follows the
        // current ETF login.
        etfUserAuthenticationHandler
                .addStateChangeListener(() -> ETFMobilityApplication.get().updatePush());

        mobilityUserAuthUserAuthenticationHandler = UserAuthenticationFactory
                .create(MobilityUserAuthImpl.class)
                .build(context,
                        1.0, new MobilityUserAuthMapper());
        // On a mobility session change, push is refreshed first. If the session is then gone,
        // stored contract data is wiped and the user is sent back to the authentication screen.
        mobilityUserAuthUserAuthenticationHandler
                .addStateChangeListener(() -> {
                    ETFMobilityApplication.get().updatePush();
                    // isLoggedIn reads the mobility handler, so only a mobility logout leads to
                    // this cleanup, never an ETF logout.
                    if (!isLoggedIn()) {
                        databaseDataSource.clearContractData();
                        // finishAffinity closes the navigator's current activity and the
                        // activities below it in the task with the same affinity, so back
                        // navigation cannot reach signed-in screens before AuthenticationActivity
                        // starts.
                        ETFMobilityApplication.get().navigator().getActivity().finishAffinity();
                        ETFMobilityApplication.get().navigator()
                                .startActivity(AuthenticationActivity.class, null);
                    }
                });
    }

    /**
     * Joins user and password with a colon. The result is Base64-encoded with NO_WRAP, so no line
     * break ends up in the credential string.
     */
    private byte[] getAuthData(Context context) {
        String text = context.getString(R.string.mobility_webservice_auth_user)
                .concat(":")
                .concat(context.getString(R.string.mobility_webservice_auth_pw));
        // An explicit UTF-8 encoding keeps the credential bytes independent of the device's
        // default charset.
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void getListOfChargingStations(String accessId, String token, Double latitude, Double longitude,
                                          Double north, Double south, Double east,
                                          Double west, FilterItem filterItem,
                                          ListLoadedCallback<ChargingStationItem> callback) {
        // With an ETF session, the ETF id and token from the ETF handler replace whatever the
        // caller passed. Otherwise the caller's values are sent as they are. The same pattern
        // repeats in the ETF methods below.
        if (etfUserAuthenticationHandler.userAuthentication().isLoggedIn()) {
            accessId = etfUserAuthenticationHandler.userAuthentication().userData().userId();
            token = etfUserAuthenticationHandler.userAuthentication().userData().userToken();
        }

        etfDataSource.getListOfChargingStations(accessId, token, latitude, longitude, north,
                south, east, west, filterItem, callback);
    }

    /**
     * Uses the same ETF id and token substitution as getListOfChargingStations, and so do the ETF
     * calls below that take accessId and token.
     */
    @Override
    public void getDetailOfChargingStation(String accessId, String token, String stationId,
                                           DetailLoadedCallback<ChargingStationItem> callback) {
        if (etfUserAuthenticationHandler.userAuthentication().isLoggedIn()) {
            accessId = etfUserAuthenticationHandler.userAuthentication().userData().userId();
            token = etfUserAuthenticationHandler.userAuthentication().userData().userToken();
        }

        etfDataSource.getDetailOfChargingStation(accessId, token, stationId, callback);
    }

    @Override
    public void getAddedChargingStations(String accessId, String token, ListLoadedCallback<ChargingStationItem> callback) {
        if (etfUserAuthenticationHandler.userAuthentication().isLoggedIn()) {
            accessId = etfUserAuthenticationHandler.userAuthentication().userData().userId();
            token = etfUserAuthenticationHandler.userAuthentication().userData().userToken();
        }

        etfDataSource.getAddedChargingStations(accessId, token, callback);
    }

    @Override
    public void checkChargingStationsNearby(String accessId, String token, Double latitude, Double longitude, ListLoadedCallback<ChargingStationItem> callback) {
        if (etfUserAuthenticationHandler.userAuthentication().isLoggedIn()) {
            accessId = etfUserAuthenticationHandler.userAuthentication().userData().userId();
            token = etfUserAuthenticationHandler.userAuthentication().userData().userToken();
        }

        etfDataSource.checkChargingStationsNearby(accessId, token, latitude, longitude, callback);
    }

    @Override
    public void addChargingStation(String accessId, String token, ChargingStationItem station,
                                   PlainLoadedCallback callback) {
        if (etfUserAuthenticationHandler.userAuthentication().isLoggedIn()) {
            accessId = etfUserAuthenticationHandler.userAuthentication().userData().userId();
            token = etfUserAuthenticationHandler.userAuthentication().userData().userToken();
        }

        etfDataSource.addChargingStation(accessId, token, station, callback);
    }

    @Override
    public void updateChargingStation(String accessId, String token, String stationId,
                                      ChargingStationItem station, PlainLoadedCallback callback) {
        if (etfUserAuthenticationHandler.userAuthentication().isLoggedIn()) {
            accessId = etfUserAuthenticationHandler.userAuthentication().userData().userId();
            token = etfUserAuthenticationHandler.userAuthentication().userData().userToken();
        }

        etfDataSource.updateChargingStation(accessId, token, stationId, station, callback);
    }

    @Override
    public void verifyChargingStation(String accessId, String token, String stationId, PlainLoadedCallback callback) {
        if (etfUserAuthenticationHandler.userAuthentication().isLoggedIn()) {
            accessId = etfUserAuthenticationHandler.userAuthentication().userData().userId();
            token = etfUserAuthenticationHandler.userAuthentication().userData().userToken();
        }

        etfDataSource.verifyChargingStation(accessId, token, stationId, callback);
    }

    @Override
    public void addImageToChargingStation(String accessId, String token, String stationId,
                                          RequestBody photo, PlainLoadedCallback callback) {
        if (etfUserAuthenticationHandler.userAuthentication().isLoggedIn()) {
            accessId = etfUserAuthenticationHandler.userAuthentication().userData().userId();
            token = etfUserAuthenticationHandler.userAuthentication().userData().userToken();
        }

        etfDataSource.addImageToChargingStation(accessId, token, stationId, photo, callback);
    }

    @Override
    public void rateChargingStation(String accessId, String token, String stationId,
                                    Boolean positive, ReviewItem review,
                                    PlainLoadedCallback callback) {
        if (etfUserAuthenticationHandler.userAuthentication().isLoggedIn()) {
            accessId = etfUserAuthenticationHandler.userAuthentication().userData().userId();
            token = etfUserAuthenticationHandler.userAuthentication().userData().userToken();
        }

        etfDataSource.rateChargingStation(accessId, token, stationId,
                positive, review, callback);
    }

    @Override
    public void denyChargingStation(String accessId, String token, String stationId,
                                    Boolean doesExist, String denyReason,
                                    PlainLoadedCallback callback) {
        if (etfUserAuthenticationHandler.userAuthentication().isLoggedIn()) {
            accessId = etfUserAuthenticationHandler.userAuthentication().userData().userId();
            token = etfUserAuthenticationHandler.userAuthentication().userData().userToken();
        }

        etfDataSource.denyChargingStation(accessId, token, stationId,
                doesExist, denyReason, callback);
    }

    /**
     * No credentials are involved: the EVSE id lookup goes to the ETF service as given.
     */
    @Override
    public void getStationIdByEvseId(String evseId, StationIdLoadedCallback callback) {
        etfDataSource.getStationIdByEvseId(evseId, callback);
    }

    /**
     * Spot lookup is sent without any session id or token.
     */
    @Override
    public void getNearbySpots(Double latitude, Double longitude, FilterItem filter, ListLoadedCallback<SpotItem> callback) {
        etfDataSource.getNearbySpots(latitude, longitude, filter, callback);
    }

    /**
     * The null check comes before the login-state check, so an auth handler with no stored
     * authentication reads as logged out rather than failing.
     */
    @Override
    public boolean isLoggedIn() {
        return mobilityUserAuthUserAuthenticationHandler.userAuthentication() != null
                && mobilityUserAuthUserAuthenticationHandler.userAuthentication().isLoggedIn();
    }

    /**
     * Ends only the ETF session. The mobility session, which isLoggedIn reports, is left as it is.
     */
    @Override
    public void logout() {
        etfUserAuthenticationHandler.userAuthentication().logout(true);
    }

    /**
     * Gated by the mobility session, not the ETF one. With an ETF login but no mobility session,
     * this returns null.
     */
    @Override
    public UserAuthData etfUser() {
        if (isLoggedIn()) {
            return etfUserAuthenticationHandler.userAuthentication().userData();
        } else
            return null;
    }

    /**
     * On success, the returned id and access token are stored as the ETF session before the
     * caller's callback runs, so the callback already sees the new credentials. On failure, the
     * item and info are forwarded without touching the session.
     */
    @Override
    public void loginETF(UserItem user, DetailLoadedCallback<UserAuthItem> callback) {
        etfDataSource.loginETF(user, (item, info) -> {
            if (info.isSuccessful()) {
                ETFUserAuthImpl userAuth = new ETFUserAuthImpl(item.getId(), item.getAccessToken());
                etfUserAuthenticationHandler.userAuthentication().login(userAuth);
            }

            callback.onItem(item, info);
        });
    }

    @Override
    public void getETFProfile(String accessId, String token, DetailLoadedCallback<UserItem> callback) {
        if (etfUserAuthenticationHandler.userAuthentication().isLoggedIn()) {
            accessId = etfUserAuthenticationHandler.userAuthentication().userData().userId();
            token = etfUserAuthenticationHandler.userAuthentication().userData().userToken();
        }

        etfDataSource.getETFProfile(accessId, token, callback);
    }

    /**
     * Ends the ETF session with logout(false), but only when the response succeeded. The response
     * is forwarded to the callback either way.
     */
    private void handleLogoutResult(PlainLoadedCallback callback,
                                    PlainLoadedCallback.PlainResponseInfo info) {
        if (info.isSuccessful()) {
            etfUserAuthenticationHandler.userAuthentication()
                    .logout(false);
        }

        callback.onLoaded(info);
    }

    /**
     * Ignores accessId and token and makes no network call. An anonymous user, or one with no
     * additional contracts, loses the whole mobility session. Otherwise the session is rebuilt
     * from the additional contracts alone. That constructor leaves the names and user contracts
     * null, so the remaining session reads as anonymous. Example: two user contracts plus one
     * additional leaves a session holding that one additional contract.
     */
    @Override
    public void logout(String accessId, String token, PlainLoadedCallback callback) {
        if (mobilityUser().isAnonymous() || mobilityUser().additionalContracts().isEmpty()) {
            mobilityUserAuthUserAuthenticationHandler.userAuthentication().logout(true);
        } else {
            MobilityUserAuthImpl user = new MobilityUserAuthImpl(mobilityUser().additionalContracts());
            mobilityUserAuthUserAuthenticationHandler.userAuthentication().updateUserData(user);

            // Deleted-contract markers are cleared, because the user contracts they hid are gone.
            // The active contract is then checked again against what is left.
            clearDeletedContracts();
            checkExistingActiveContract();
        }

        // Success is reported directly with status 200, which createResponseInfo turns into
        // isSuccessful true.
        callback.onLoaded(createResponseInfo(200, "OK"));
    }

    @Override
    public void registerETF(UserItem user, DetailLoadedCallback<UserAuthItem> callback) {
        etfDataSource.registerETF(user, callback);
    }

    @Override
    public void uploadAvatar(String accessId, String token, RequestBody photo,
                             PlainLoadedCallback callback) {
        if (etfUserAuthenticationHandler.userAuthentication().isLoggedIn()) {
            accessId = etfUserAuthenticationHandler.userAuthentication().userData().userId();
            token = etfUserAuthenticationHandler.userAuthentication().userData().userToken();
        }

        etfDataSource.uploadAvatar(accessId, token, photo, callback);
    }

    /**
     * Charging calls send contract id and pin straight to the mobility service. No session values
     * are substituted here.
     */
    @Override
    public void startCharging(String contractId, String pin, String evseId,
                              MobilityRepository.OnResult<ChargingResultItem> result) {
        mobilityDataSource.startCharging(contractId, pin, evseId, result);
    }

    @Override
    public void stopCharging(String evseId, String sessionId, String contractId, String pin,
                             MobilityRepository.OnResult<ChargingResultItem> result) {
        mobilityDataSource.stopCharging(evseId, sessionId, contractId, pin, result);
    }

    @Override
    public void cdrForSessionExists(String sessionId, MobilityRepository.OnResult<CdrExistingItem> result) {
        mobilityDataSource.cdrForSessionExists(sessionId, result);
    }

    /**
     * Cache first. Plugs are read from the database, and only an empty list counts as a miss.
     */
    @Override
    public void getListOfPlugs(ListLoadedCallback<PlugItem> callback) {
        databaseDataSource.getListOfPlugs(new ListLoadedCallback<PlugItem>() {
            @Override
            public void onList(List<PlugItem> list, ListResponseInfo info) {
                // A non-empty cached list is returned as is and is never refreshed from the
                // service by this method.
                if (list.isEmpty()) {
                    // On a miss, the ETF list is stored in the database before being passed to the
                    // callback with the service's response info, so later calls are served
                    // locally.
                    etfDataSource.getListOfPlugs((items, response) -> {
                        databaseDataSource.savePlugs(items);
                        callback.onList(items, response);
                    });
                } else {
                    callback.onList(list, info);
                }
            }
        });
    }

    @Override
    public void resetPassword(UserItem user, PlainLoadedCallback callback) {
        etfDataSource.resetPassword(user, callback);
    }

    @Override
    public void isContractDataValid(List<ContractItem> contractItems,
                                    MobilityRepository.OnResult<ContractDataValidItem> result) {
        mobilityDataSource.isContractDataValid(contractItems, result);
    }

    /**
     * offset and limit are passed through unchanged, so paging is done by the mobility service.
     */
    @Override
    public void getInvoices(String contractId, String pin, int offset, int limit,
                            MobilityRepository.OnResult<InvoiceItem> result) {
        mobilityDataSource.getInvoices(contractId, pin, offset, limit, result);
    }

    @Override
    public void getInvoiceDetail(String billNumber, String contractId, String pin, int offset, int limit,
                                 MobilityRepository.OnResult<ChargingDetailsItem> result) {
        mobilityDataSource.getInvoiceDetail(billNumber, contractId, pin, offset, limit, result);
    }

    @Override
    public void downloadInvoice(String fileName, String fileUrl, FileLoadedCallback callback) {
        mobilityDataSource.downloadInvoice(fileName, fileUrl, callback);
    }

    @Override
    public void getLogs(List<ContractItem> contracts, String fromDate, String toDate, int offset,
                        int limit, MobilityRepository.OnResult<ChargingDetailsItem> result) {
        mobilityDataSource.getLogs(contracts, fromDate, toDate, offset, limit, result);
    }

    @Override
    public void getLogDetail(List<ContractItem> contracts, String evseId, int offset, int limit,
                             MobilityRepository.OnResult<ChargingDetailsItem> result) {
        mobilityDataSource.getLogDetail(contracts, evseId, offset, limit, result);
    }

    /**
     * The result is wrapped by storeLabel, so a successful call also updates the stored contracts
     * with the new label.
     */
    @Override
    public void addContractLabel(String contractId, String pin, String label,
                                 MobilityRepository.OnResult<ContractLabelItem> result) {
        mobilityDataSource.addContractLabel(contractId, pin, label, storeLabel(contractId, label, result));
    }

    @Override
    public void deleteContractLabel(String contractId, String pin, String label,
                                    MobilityRepository.OnResult<ContractLabelItem> result) {
        // Passes null as the label, so after a successful delete the matching stored contract has
        // its label cleared.
        mobilityDataSource.deleteContractLabel(contractId, pin, label, storeLabel(contractId, null, result));
    }

    @Override
    public void updateContractLabel(String contractId, String pin, String oldLabel, String newLabel,
                                    MobilityRepository.OnResult<ContractLabelItem> result) {
        // Only newLabel is stored locally; oldLabel is used only by the service call.
        mobilityDataSource.updateContractLabel(contractId, pin, oldLabel, newLabel, storeLabel(contractId, newLabel, result));
    }

    /**
     * After a successful label call, the new label is written into the session's contracts and
     * the stored added contracts, so getContracts hands it on. The result is passed on either way.
     */
    private MobilityRepository.OnResult<ContractLabelItem> storeLabel(String contractId, String label,
                                                                    MobilityRepository.OnResult<ContractLabelItem> result) {
        return labelResult -> {
            // Local data is touched only after a successful call and with a mobility session.
            // Without a session there is no contract list to update.
            if (labelResult.success() && isLoggedIn()) {
                // The caller's result is sent right after this request is made. Whether the
                // session update below has finished by then depends on when getAdditionalContracts
                // calls back.
                getAdditionalContracts((list, info) -> {
                    List<ContractItem> additionalContracts = relabel(list, contractId, label);
                    for (ContractItem contract : additionalContracts) {
                        // Each relabeled additional contract is written back to the database with
                        // the flag false, which marks it as not a user contract.
                        databaseDataSource.addContract(contract, false);
                    }
                    // The session is rebuilt from the relabeled user contracts and the relabeled
                    // additional contracts, so the label shows in both places getContracts reads
                    // from.
                    MobilityUserAuthImpl user = new MobilityUserAuthImpl(mobilityUser(),
                            relabel(mobilityUser().userContracts(), contractId, label), additionalContracts);
                    mobilityUserAuthUserAuthenticationHandler.userAuthentication().updateUserData(user);
                });
            }
            result.onResult(labelResult);
        };
    }

    /**
     * Returns a new list in the same order. Contracts whose id equals contractId exactly become a
     * ContractsEntity copy with the same pin and the new label; the rest are reused. Example: [A,
     * B] with id B and label "Home" gives [A, B'] where B' has label "Home".
     */
    private List<ContractItem> relabel(List<ContractItem> contracts, String contractId, String label) {
        List<ContractItem> relabeled = new ArrayList<>();
        for (ContractItem contract : contracts) {
            relabeled.add(contract.contractId().equals(contractId)
                    ? new ContractsEntity(contract, contract.contractPin(), label) : contract);
        }
        return relabeled;
    }

    /**
     * Builds the list users see: session user contracts, minus any whose id matches a deleted
     * contract, followed by all additional contracts. Example: user [A, B], deleted [B],
     * additional [C] gives [A, C]. Additional contracts are not filtered against the deleted list.
     */
    @Override
    public void getContracts(MobilityRepository.OnListResult<ContractItem> callback) {
        // Copied into a new list so the removals below change only this local list.
        List<ContractItem> contracts = new ArrayList<>(getUserContracts());

        getDeletedContracts((list, info) -> {
            for (ContractItem deletedItem : list) {
                // Removal goes through the iterator, because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException.
                Iterator<ContractItem> it = contracts.iterator();
                while (it.hasNext()) {
                    ContractItem item = it.next();
                    if (item.contractId().equals(deletedItem.contractId())) {
                        it.remove();
                    }
                }
            }

            // Nested inside the deleted-contracts callback, so the additional contracts are
            // appended only after filtering and the callback gets the finished list.
            getAdditionalContracts((listItem, info1) -> {
                contracts.addAll(listItem);

                callback.onResult(new MobilityRepository.ResultBuilder<ContractItem>()
                        .with(contracts)
                        .listResult());
            });
        });
    }

    /**
     * With no mobility session, this returns an empty list, so getContracts then shows only
     * additional contracts.
     */
    private List<ContractItem> getUserContracts() {
        if (mobilityUser() != null) {
            return mobilityUser().userContracts();
        } else
            return new ArrayList<>();
    }

    /**
     * On a successful login into an existing session (for example an anonymous one made by
     * addContract), the stored additional contracts are kept and the new login data is merged in.
     * With no session, a fresh one is started. On success or failure, the active contract is
     * checked and then the caller's callback runs.
     */
    @Override
    public void mobilityLogin(String identification, String password,
                              MobilityRepository.OnResult<IssLoginItem> callback) {
        mobilityDataSource.mobilityLogin(identification, password, loginResult -> {
            if (loginResult.success()) {
                if (isLoggedIn()) {
                    getAdditionalContracts((list, info) -> {
                        // Additional contracts that the login now returns as user contracts are
                        // dropped, so no contract is listed twice.
                        List<ContractItem> filteredList =
                                removeAdditionallySavedUserContracts(loginResult.result().contracts(), list);

                        MobilityUserAuthImpl user = new MobilityUserAuthImpl(loginResult.result(), filteredList);
                        mobilityUserAuthUserAuthenticationHandler.userAuthentication().updateUserData(user);
                    });
                } else {
                    MobilityUserAuthImpl user = new MobilityUserAuthImpl(loginResult.result());
                    mobilityUserAuthUserAuthenticationHandler.userAuthentication().login(user);
                }
            }

            // Runs right after the session change is started. In the merge case, that change
            // happens inside the async callback above and may not have finished yet.
            checkExistingActiveContract();
            callback.onResult(loginResult);
        });
    }

    /**
     * Changes and returns the given additionalContracts list. Each additional contract whose id
     * equals a user contract id is removed from the list and from the database. Example: user [A,
     * B] and additional [B, C] returns [C], and B is deleted from storage.
     */
    private List<ContractItem> removeAdditionallySavedUserContracts(List<ContractItem> userContracts, List<ContractItem> additionalContracts) {
        Iterator<ContractItem> it = additionalContracts.iterator();
        while (it.hasNext()) {
            ContractItem additionalContract = it.next();
            for (ContractItem userContract : userContracts) {
                if (additionalContract.contractId().equals(userContract.contractId())) {
                    it.remove();

                    databaseDataSource.removeContract(additionalContract, false);
                }
            }
        }

        return additionalContracts;
    }

    /**
     * Keeps the saved active contract valid. If one is saved but none of the current contracts
     * counts as active in the database, it is cleared and the check runs again. With nothing
     * saved, the first contract in the list whose status is active becomes the saved one.
     */
    private void checkExistingActiveContract() {
        getContracts(contracts -> {
            if (databaseDataSource.isActiveContractSaved()) {
                boolean active = false;
                for (ContractItem contract : contracts.listResult()) {
                    if (databaseDataSource.isContractActive(contract)) {
                        active = true;
                        break;
                    }
                }

                if (!active) {
                    databaseDataSource.clearActiveContract();
                    // Repeating the check after clearing lets the else branch pick a replacement
                    // active contract from the same contract set.
                    checkExistingActiveContract();
                }
            } else if (contracts != null && contracts.listResult() != null && !contracts.listResult().isEmpty()) {
                for (ContractItem item : contracts.listResult()) {
                    if (item.contractStatus().isActive()) {
                        databaseDataSource.saveActiveContract(item);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void addContract(String contractId, String pin,
                            MobilityRepository.OnResult<ContractDataValidItem> callback) {
        // Adds a contract after the mobility service has checked the id and pin. Only the first
        // returned contract is looked at.
        mobilityDataSource.addContract(contractId, pin, result -> {
            if (result.success() && !result.result().contracts().isEmpty()) {
                ContractItem contractItem = result.result().contracts().get(0);
                // Status codes 0 and 1 are the only ones accepted. Any other code, such as 2,
                // gives an error result that carries that code, the HTTP code and "Invalid
                // Contract".
                if (contractItem.contractStatus().statusCode() == 1 ||
                        contractItem.contractStatus().statusCode() == 0) {
                    // The pin is stored with the contract because later mobility calls such as
                    // charging and invoices need contract id and pin together.
                    ContractsEntity contract = new ContractsEntity(contractItem, pin);

                    // Stores the contract in the database before the session changes, so the
                    // checkExistingActiveContract call that follows already finds it among the
                    // additional contracts.
                    addContract(contract, false);
                    checkExistingActiveContract();

                    if (isLoggedIn()) {
                        // isContractActive decides the display name: for an anonymous user, the
                        // name becomes this contract's id only if it is now the active contract.
                        MobilityUserAuthImpl user = new MobilityUserAuthImpl(mobilityUser(), contract, isContractActive(contract));
                        mobilityUserAuthUserAuthenticationHandler.userAuthentication().updateUserData(user);
                    } else {
                        // With no session, a new anonymous session is started that holds just this
                        // contract.
                        MobilityUserAuthImpl user = new MobilityUserAuthImpl(contract);
                        mobilityUserAuthUserAuthenticationHandler.userAuthentication().login(user);
                    }
                } else {
                    callback.onResult(new MobilityRepository.ResultBuilder<ContractDataValidItem>()
                            .withError(contractItem.contractStatus().statusCode(),
                                    result.httpResponseCode(),
                                    "Invalid Contract")
                            .result());

                    // Returning here stops the original service result from also reaching the
                    // callback, so the caller gets exactly one result.
                    return;
                }
            }

            // Reached for accepted contracts, failed calls and successful calls that returned no
            // contracts. All of them forward the service result unchanged.
            callback.onResult(result);
        });
    }

    /**
     * Returns null without a mobility session. Callers that chain calls on the result must have a
     * session.
     */
    @Override
    public MobilityUserItem mobilityUser() {
        if (isLoggedIn()) {
            return mobilityUserAuthUserAuthenticationHandler.userAuthentication().userData();
        } else
            return null;
    }

    @Override
    public void saveActiveContract(ContractItem item) {
        databaseDataSource.saveActiveContract(item);
    }

    /**
     * Looks up the id case-insensitively in the merged list from getContracts and passes every
     * match to saveActiveContract in list order. With no match or an empty list, nothing is saved.
     */
    @Override
    public void saveActiveContract(String contractId) {
        getContracts(listResult -> {
            if (listResult.success() && !listResult.listResult().isEmpty()) {
                for (ContractItem item : listResult.listResult()) {
                    if (item.contractId().equalsIgnoreCase(contractId))
                        saveActiveContract(item);
                }
            }
        });
    }

    @Override
    public boolean isContractActive(ContractItem item) {
        return databaseDataSource.isContractActive(item);
    }

    @Override
    public void clearActiveContract() {
        databaseDataSource.clearActiveContract();
    }

    @Override
    public boolean isActiveContractSaved() {
        return databaseDataSource.isActiveContractSaved();
    }

    @Override
    public void getDeletedContracts(ListLoadedCallback<ContractItem> callback) {
        databaseDataSource.getDeletedContracts(callback);
    }

    @Override
    public void clearDeletedContracts() {
        databaseDataSource.clearDeletedContracts();
    }

    @Override
    public void getAdditionalContracts(ListLoadedCallback<ContractItem> callback) {
        databaseDataSource.getAdditionalContracts(callback);
    }

    /**
     * The flag handed to the database comes from checkIfUserContract, so it is true only when the
     * contract id is among the session's user contracts.
     */
    @Override
    public void addContract(ContractItem contract, boolean isAnonymous) {
        databaseDataSource.addContract(contract, checkIfUserContract(contract));
    }

    /**
     * Clears the active selection first if this contract is active, so no removed contract stays
     * selected. After the database removal, a non-anonymous session is rebuilt with the current
     * additional contracts. The active contract is then chosen again.
     */
    @Override
    public void removeContract(ContractItem contract, boolean isAnonymous) {
        if (databaseDataSource.isContractActive(contract))
            databaseDataSource.clearActiveContract();

        databaseDataSource.removeContract(contract, checkIfUserContract(contract));

        if (!isAnonymous) {
            getAdditionalContracts((list, info) -> {
                MobilityUserAuthImpl user = new MobilityUserAuthImpl(mobilityUser(), list);
                mobilityUserAuthUserAuthenticationHandler.userAuthentication().updateUserData(user);
            });
        }

        checkExistingActiveContract();
    }

    /**
     * Matches ids case-insensitively against the merged contract list and removes each match as a
     * non-anonymous removal, which also refreshes the session.
     */
    @Override
    public void removeContract(String contractId) {
        getContracts(contracts -> {
            if (contracts.success() && !contracts.listResult().isEmpty()) {
                for (ContractItem item : contracts.listResult()) {
                    if (item.contractId().equalsIgnoreCase(contractId))
                        removeContract(item, false);
                }
            }
        });
    }

    /**
     * Exact, case-sensitive id comparison against the session's user contracts. Without a session,
     * or with no user contracts, the result is false.
     */
    private boolean checkIfUserContract(ContractItem item) {
        if (mobilityUser() != null && !mobilityUser().userContracts().isEmpty()) {
            for (ContractItem userItem : mobilityUser().userContracts()) {
                if (item.contractId().equals(userItem.contractId()))
                    return true;
            }
        }

        return false;
    }

    /**
     * page and pageSize go to the ETF service unchanged, and no session values are added.
     */
    @Override
    public void getNews(Integer page, Integer pageSize, ListLoadedCallback<NewsItem> callback) {
        etfDataSource.getNews(page, pageSize, callback);
    }

    @Override
    public void getNotifications(Integer page, Integer pageSize, ListLoadedCallback<NotificationItem> callback) {
        etfDataSource.getNotifications(page, pageSize, callback);
    }

    /**
     * Cache first. A null plug info from the database counts as a miss. The service result is then
     * stored and returned; otherwise the cached item is returned without refreshing.
     */
    @Override
    public void getPlugOptions(DetailLoadedCallback<PlugInfoItem> callback) {
        databaseDataSource.getPlugOptions(new DetailLoadedCallback<PlugInfoItem>() {
            @Override
            public void onItem(PlugInfoItem item, DetailResponseInfo info) {
                if (item == null) {
                    etfDataSource.getPlugOptions((plugInfo, response) -> {
                        databaseDataSource.savePlugItem(plugInfo);

                        callback.onItem(plugInfo, response);
                    });
                } else
                    callback.onItem(item, info);
            }
        });
    }

    /**
     * The Places AutocompleteSessionToken is passed through so that search and place selection
     * stay in the same autocomplete session.
     */
    @Override
    public void fetchSearchedLocation(
            String placeId,
            AutocompleteSessionToken sessionToken,
            MapsDataSource.OnResult<SearchLocationEntity> callback) {
        remoteDataSource.fetchSearchedLocation(placeId, sessionToken, callback);
    }

    @Override
    public void searchLocation(
            String searchQuery,
            AutocompleteSessionToken sessionToken,
            MapsDataSource.OnResult<SearchLocationListEntity> callback) {
        remoteDataSource.searchLocation(searchQuery, sessionToken, callback);
    }

    /**
     * Start and end are passed as latitude/longitude strings together with the travel mode,
     * unchanged, to the remote route source.
     */
    @Override
    public void loadRoute(
            String latLongStart,
            String latLongEnd,
            String travelMode,
            MapsDataSource.OnResult<RouteListEntity> callback) {
        remoteDataSource.loadRoute(latLongStart, latLongEnd, travelMode, callback);
    }

    /**
     * Writes plugs straight to the database; getListOfPlugs then serves them without a service
     * call while the list is non-empty.
     */
    @Override
    public void savePlugs(List<PlugItem> list) {
        databaseDataSource.savePlugs(list);
    }

    @Override
    public void savePlugItem(PlugInfoItem item) {
        databaseDataSource.savePlugItem(item);
    }

    @Override
    public void deletePlugs(PlainLoadedCallback callback) {
        databaseDataSource.deletePlugs(callback);
    }

    @Override
    public void deletePlugItem(PlainLoadedCallback plugCallback) {
        databaseDataSource.deletePlugItem(plugCallback);
    }

    @Override
    public void saveFilter(FilterItem filterItem, PlainLoadedCallback callback) {
        databaseDataSource.saveFilter(filterItem, callback);
    }

    @Override
    public void resetFilter(PlainLoadedCallback callback) {
        databaseDataSource.resetFilter(callback);
    }

    @Override
    public void loadFilter(DetailLoadedCallback<FilterItem> callback) {
        databaseDataSource.loadFilter(callback);
    }

    /**
     * Favorites exist only in the local database; no service call is involved.
     */
    @Override
    public void saveFavorite(ChargingStationItem station) {
        databaseDataSource.saveFavorite(station);
    }

    @Override
    public void loadFavorites(ListLoadedCallback<ChargingStationItem> callback) {
        databaseDataSource.loadFavorites(callback);
    }

    @Override
    public void removeFavorite(ChargingStationItem station) {
        databaseDataSource.removeFavorite(station);
    }

    @Override
    public boolean isFavorite(ChargingStationItem station) {
        return databaseDataSource.isFavorite(station);
    }

    private static class ETFUserAuthMapper implements UserAuthMapper<ETFUserAuthImpl> {
        @Override
        public String toJson(double appVersion, ETFUserAuthImpl userAuth) {
            return new GsonBuilder().setVersion(appVersion).create().toJson(userAuth);
        }

        @Override
        public ETFUserAuthImpl fromJson(double appVersion, String userAuth) {
            return new GsonBuilder().setVersion(appVersion).create().fromJson(userAuth, ETFUserAuthImpl.class);
        }
    }

    /**
     * Holds only the access id and token, which back userId and userToken for the ETF
     * substitution. The mapper stores these fields through their names.
     */
    public static class ETFUserAuthImpl implements UserAuthData {

        private final String accessId;
        private final String token;

        ETFUserAuthImpl(String accessId, String token) {
            this.accessId = accessId;
            this.token = token;
        }

        @Override
        public String userId() {
            return accessId;
        }

        @Override
        public String userToken() {
            return token;
        }
    }

    /**
     * Builds a local response without a network call. Both status codes carry the same value, and
     * only 200 counts as success. Example: 200 gives isSuccessful true and failed false.
     */
    private PlainLoadedCallback.PlainResponseInfo createResponseInfo(int status, String errorMsg) {
        return new PlainLoadedCallback.PlainResponseInfo() {
            @Override
            public int httpStatusCode() {
                return status;
            }

            @Override
            public int melvitraStatusCode() {
                return status;
            }

            @Override
            public String errorMessage() {
                return errorMsg;
            }

            @Override
            public boolean isSuccessful() {
                return status == 200;
            }

            @Override
            public boolean failed() {
                return !isSuccessful();
            }
        };
    }

    /**
     * Works the same way as the ETF mapper, but for the mobility session object.
     */
    private static class MobilityUserAuthMapper implements UserAuthMapper<MobilityUserAuthImpl> {
        @Override
        public String toJson(double appVersion, MobilityUserAuthImpl userAuth) {
            return new GsonBuilder().setVersion(appVersion).create().toJson(userAuth);
        }

        @Override
        public MobilityUserAuthImpl fromJson(double appVersion, String userAuth) {
            return new GsonBuilder().setVersion(appVersion).create().fromJson(userAuth, MobilityUserAuthImpl.class);
        }
    }

    /**
     * The mobility session user. Both contract lists are kept as JSON strings, so the session the
     * mapper stores holds nested JSON. The getters decode a new list on every call, so changing a
     * returned list does not change the session.
     */
    public static class MobilityUserAuthImpl implements MobilityUserItem {

        private final String salutation;
        private final String firstName;
        private final String lastName;
        private final String userContracts;
        private final String additionalContracts;

        /**
         * A signed-in user from a mobility login: names and user contracts come from the login
         * result, and there are no additional contracts.
         */
        public MobilityUserAuthImpl(IssLoginItem user) {
            this.salutation = user.customerSalutation();
            this.firstName = user.customerName1();
            this.lastName = user.customerName2();
            this.userContracts = new GsonBuilder().create().toJson(user.contracts());
            this.additionalContracts = null;
        }

        /**
         * Makes an anonymous session with one added contract. The contract id is used as first
         * name, and user contracts stay null so isAnonymous is true.
         */
        public MobilityUserAuthImpl(ContractItem contract) {
            this.salutation = "";
            this.firstName = contract.contractId();
            this.lastName = "";
            this.userContracts = null;

            List<ContractItem> list = new ArrayList<>();
            list.add(contract);
            this.additionalContracts = new GsonBuilder().create().toJson(list);
        }

        /**
         * Like the login constructor, but it also keeps the given additional contracts. Each one
         * is wrapped in a ContractsEntity with its own pin so the pin is serialized too.
         */
        public MobilityUserAuthImpl(IssLoginItem user, List<ContractItem> list) {
            this.salutation = user.customerSalutation();
            this.firstName = user.customerName1();
            this.lastName = user.customerName2();
            this.userContracts = new GsonBuilder().create().toJson(user.contracts());

            List<ContractsEntity> wrappedList = new ArrayList<>();
            for (ContractItem contract : list) {
                wrappedList.add(new ContractsEntity(contract, contract.contractPin()));
            }

            this.additionalContracts = new GsonBuilder().create().toJson(wrappedList);
        }

        /**
         * Keeps the user's names and user contracts and appends the contract to the additional
         * ones. A signed-in user keeps their first name. For an anonymous user it becomes the
         * contract id when isActive is true; otherwise it stays the same.
         */
        public MobilityUserAuthImpl(MobilityUserItem user, ContractItem contract, boolean isActive) {
            this.salutation = user.salutation();

            if (!user.isAnonymous())
                this.firstName = user.firstName();
            else
                this.firstName = isActive ? contract.contractId() : user.firstName();

            this.lastName = user.lastName();
            this.userContracts = new GsonBuilder().create().toJson(user.userContracts());

            List<ContractItem> list = new ArrayList<>();
            list.addAll(user.additionalContracts());
            list.add(contract);

            this.additionalContracts = new GsonBuilder().create().toJson(list);
        }

        /**
         * Keeps the user's current user contracts and replaces only the additional ones.
         */
        public MobilityUserAuthImpl(MobilityUserItem user, List<ContractItem> list) {
            this(user, user.userContracts(), list);
        }

        /**
         * Names come from user; both contract lists are supplied. storeLabel uses this to replace
         * both lists with relabeled copies.
         */
        public MobilityUserAuthImpl(MobilityUserItem user, List<ContractItem> userContracts, List<ContractItem> list) {
            this.salutation = user.salutation();
            this.firstName = user.firstName();
            this.lastName = user.lastName();
            this.userContracts = new GsonBuilder().create().toJson(userContracts);

            List<ContractsEntity> wrappedList = new ArrayList<>();
            for (ContractItem contract : list) {
                wrappedList.add(new ContractsEntity(contract, contract.contractPin()));
            }

            this.additionalContracts = new GsonBuilder().create().toJson(wrappedList);
        }

        /**
         * Keeps only additional contracts. Names and user contracts are null, so the result is
         * anonymous; the partial logout uses this to keep added contracts.
         */
        public MobilityUserAuthImpl(List<ContractItem> list) {
            this.salutation = null;
            this.firstName = null;
            this.lastName = null;
            this.userContracts = null;

            List<ContractsEntity> wrappedList = new ArrayList<>();
            for (ContractItem contract : list) {
                wrappedList.add(new ContractsEntity(contract, contract.contractPin()));
            }

            this.additionalContracts = new GsonBuilder().create().toJson(wrappedList);
        }

        /**
         * No id or token is kept for the mobility session, so both are always null.
         */
        @Override
        public String userId() {
            return null;
        }

        @Override
        public String userToken() {
            return null;
        }

        @Override
        public String salutation() {
            return salutation;
        }

        @Override
        public String firstName() {
            return firstName;
        }

        @Override
        public String lastName() {
            return lastName;
        }

        /**
         * Gson's fromJson returns null for null JSON, so a list never set reads as empty. Entries
         * are decoded as ContractsEntity.
         */
        @Override
        public List<ContractItem> userContracts() {
            List rawData = new GsonBuilder().create()
                    .fromJson(userContracts, new TypeToken<List<ContractsEntity>>() {
                    }.getType());

            return rawData == null ? new ArrayList<>() : rawData;
        }

        @Override
        public List<ContractItem> additionalContracts() {
            List rawData = new GsonBuilder().create()
                    .fromJson(additionalContracts, new TypeToken<List<ContractsEntity>>() {
                    }.getType());

            return rawData == null ? new ArrayList<>() : rawData;
        }

        /**
         * Anonymous means there are no user contracts; additional contracts alone do not make a
         * signed-in user.
         */
        @Override
        public boolean isAnonymous() {
            return userContracts().isEmpty();
        }
    }
}
