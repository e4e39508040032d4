/*
 * Implements MobilityRepository on top of a Retrofit-generated MobilityApi, so each repository
 * call becomes an asynchronous HTTP request. The constructor builds one OkHttpClient and one Gson
 * and binds both into Retrofit, and every call shares them. Most operations ask
 * MobilityRequestBodyCreator for a request entity stamped with the device IP from IpAddressUtil,
 * enqueue it, and pass the response to a MobilityCallback that wraps the caller's OnResult.
 * Invoice downloads go to DownloadFileCallback together with FileUtil instead. The operations
 * return nothing directly; their outcome reaches the caller through the callbacks.
 */
package at.renrovia.mobilitydatasource.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.renrovia.mobilitydatasource.FileLoadedCallback;
import at.renrovia.mobilitydatasource.MobilityRepository;
import at.renrovia.mobilitydatasource.common.FileUtil;
import at.renrovia.mobilitydatasource.common.IpAddressUtil;
import at.renrovia.mobilitydatasource.domain.CdrExistingItem;
import at.renrovia.mobilitydatasource.domain.ChargingDetailsItem;
import at.renrovia.mobilitydatasource.domain.ChargingResultItem;
import at.renrovia.mobilitydatasource.domain.ContractDataValidItem;
import at.renrovia.mobilitydatasource.domain.ContractItem;
import at.renrovia.mobilitydatasource.domain.ContractLabelItem;
import at.renrovia.mobilitydatasource.domain.InvoiceItem;
import at.renrovia.mobilitydatasource.domain.IssLoginItem;
import at.renrovia.mobilitydatasource.domain.MobilityUserItem;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MobilityDataSource implements MobilityRepository {

    /**
     * Used for the connect and read timeouts only; the write timeout stays at OkHttp's default.
     */
    private static final int TIMEOUT_SECONDS = 30;

    private static final String TAG = "MobilityDataSource";

    /**
     * The auth interceptor reads this field when each request runs, not when the client is built,
     * so assigning it after configureOkHttpClient in the constructor still works; a null token
     * makes String.concat throw on every request.
     */
    final private String apiAuthToken;

    /**
     * Not final because it is assigned inside setupEndpoint rather than directly in the
     * constructor; it is set once during construction and then used by every call.
     */
    private MobilityApi api;

    private final OkHttpClient okHttpClient;
    private final Gson gson;
    /**
     * Holds no state, so this one instance builds a fresh body for every request.
     */
    private final MobilityRequestBodyCreator requestBodyCreator;
    /**
     * Used only by downloadInvoice, which hands it to DownloadFileCallback.
     */
    private final FileUtil fileUtil;

    public MobilityDataSource(String authToken, String baseUrl, FileUtil fileUtil) {

        // Order matters: setupEndpoint reads okHttpClient and gson, so both must be assigned
        // before it runs, or Retrofit's builder would receive nulls.
        this.okHttpClient = configureOkHttpClient();
        this.gson = configureGson();
        apiAuthToken = authToken;
        requestBodyCreator = new MobilityRequestBodyCreator();
        this.fileUtil = fileUtil;

        setupEndpoint(baseUrl);
    }

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so a malformed baseUrl fails
     * here, while the object is still being constructed.
     */
    private void setupEndpoint(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build();

        // The endpoint paths and methods come from the annotations on MobilityApi; this proxy is
        // the only route to the server.
        api = retrofit.create(MobilityApi.class);
    }

    private OkHttpClient configureOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // request auth interceptor
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
            .addHeader("Authorization", "Basic ".concat(apiAuthToken))
            .build()));

        // Added after the auth interceptor, so the logged request already carries the
        // Authorization header; at BASIC level only the request and response lines are logged, not
        // the headers.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(interceptor);

        return builder.build();
    }

    @NonNull
    private Gson configureGson() {
        // excludeFieldsWithModifiers replaces Gson's default exclusions instead of adding to them,
        // so TRANSIENT and STATIC are listed to keep the defaults, and FINAL additionally hides
        // final fields; request entities therefore need non-final fields to be sent.
        GsonBuilder builder = new GsonBuilder();
        // registerTypeAdapter applies to this exact class only, not to subclasses of it.
        builder.registerTypeAdapter(MobilityApiDetailResponse.class, new MobilityApiResponseDeserializer<>());
        // Exclude final, static & transient fields from (de)serialisation
        builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        return builder.create();
    }

    @Override
    public void startCharging(@NonNull String evcoId, @NonNull String pin, @NonNull String evseId, @NonNull OnResult<ChargingResultItem> onResult) {
        // The IP address is looked up again on every call rather than cached. startChargingBody
        // takes evcoId, pin and evseId in the same order as this method.
        api.startCharging(requestBodyCreator.startChargingBody(evcoId, pin, evseId, IpAddressUtil.getIPAddress(true))).enqueue(new MobilityCallback<>(onResult));
    }

    @Override
    public void stopCharging(@NonNull String evseId, @NonNull String sessionId, @NonNull String evcoId, @NonNull String pin, @NonNull OnResult<ChargingResultItem> onResult) {
        api.stopCharging(requestBodyCreator.stopChargingBody(
            evseId,
            sessionId,
            evcoId,
            pin,
            IpAddressUtil.getIPAddress(true)
        )).enqueue(new MobilityCallback<>(onResult));
    }

    @Override
    public void cdrForSessionExists(@NonNull String sessionId, @NonNull MobilityRepository.OnResult<CdrExistingItem> onResult) {
        // The session id goes to MobilityApi directly; no body is built and no IP address is sent.
        api.cdrForSessionExists(sessionId).enqueue(new MobilityCallback<>(onResult));
    }

    @Override
    public void isContractDataValid(@NonNull List<ContractItem> contracts, @NonNull MobilityRepository.OnResult<ContractDataValidItem> onResult) {
        api.isContractValid(requestBodyCreator.contractDataValidBody(contracts, IpAddressUtil.getIPAddress(true))).enqueue(new MobilityCallback<>(onResult));
    }

    @Override
    public void getInvoices(@NonNull String evcoId, @NonNull String pin, int offset, int limit, OnResult<InvoiceItem> onResult) {
        // The IP address is fetched on each call; offset and limit are passed through without
        // checks.
        api.getInvoices(
            requestBodyCreator.invoiceBody(
                evcoId,
                pin,
                offset,
                limit,
                IpAddressUtil.getIPAddress(true)
            )
            ).enqueue(new MobilityCallback<>(onResult));
    }

    @Override
    public void getInvoiceDetail(@NonNull String billNumber, @NonNull String evcoId, @NonNull String pin, int offset, int limit, OnResult<ChargingDetailsItem> onResult) {
        api.getInvoiceDetail(
            requestBodyCreator.invoiceDetailBody(
                billNumber,
                evcoId,
                pin,
                offset,
                limit,
                IpAddressUtil.getIPAddress(true)
            )
        ).enqueue(new MobilityCallback<>(onResult));
    }

    @Override
    public void downloadInvoice(String theFileName, String theFileUrl, FileLoadedCallback theFileLoadedCallback) {
        // Only the file url goes to the server. The file name is handed to DownloadFileCallback,
        // which deals with the file and notifies theFileLoadedCallback.
        api.downloadInvoice(theFileUrl).enqueue(new DownloadFileCallback(fileUtil, "downloadInvoice", theFileName, theFileLoadedCallback));
    }

    @Override
    public void getLogs(@NonNull List<ContractItem> contracts, @Nullable String fromDate, @Nullable String toDate, int offset, int limit, OnResult<ChargingDetailsItem> onResult) {
        // TextUtils.isEmpty treats null and "" alike, so the unfiltered endpoint is used only when
        // both dates are missing. For example, fromDate null with a non-empty toDate takes the
        // filtered branch and sends the null fromDate along.
        if (TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) {
            api.getLogs(
                requestBodyCreator.logsBody(
                    contracts,
                    offset,
                    limit,
                    IpAddressUtil.getIPAddress(true)
                )
            ).enqueue(new MobilityCallback<>(onResult));

        } else {
            api.getLogsFiltered(
                requestBodyCreator.logsFilteredBody(
                    contracts,
                    fromDate,
                    toDate,
                    offset,
                    limit,
                    IpAddressUtil.getIPAddress(true)
                )
            ).enqueue(new MobilityCallback<>(onResult));
        }
    }

    @Override
    public void getLogDetail(@NonNull List<ContractItem> contracts, @NonNull String evseId, int offset, int limit, OnResult<ChargingDetailsItem> onResult) {
        // logDetailBody expects evseId before the contract list, which is the reverse of this
        // method's parameter order.
        api.getLogsDetail(
            requestBodyCreator.logDetailBody(
                evseId,
                contracts,
                offset,
                limit,
                IpAddressUtil.getIPAddress(true)
            )
        ).enqueue(new MobilityCallback<>(onResult));
    }

    @Override
    public void addContractLabel(@NonNull String contractId, @NonNull String pin, @NonNull String label, @NonNull OnResult<ContractLabelItem> onResult) {
        // This method takes pin before label, but addLabelBody expects label before pin; swapping
        // them would send the PIN as the label.
        api.addLabel(
            requestBodyCreator.addLabelBody(
                contractId,
                label,
                pin,
                IpAddressUtil.getIPAddress(true)
            )
        ).enqueue(new MobilityCallback<>(onResult));
    }

    @Override
    public void deleteContractLabel(@NonNull String contractId, @NonNull String pin, @NonNull String label, @NonNull OnResult<ContractLabelItem> onResult) {
        api.deleteLabel(
            requestBodyCreator.deleteLabelBody(
                contractId,
                label,
                pin,
                IpAddressUtil.getIPAddress(true)
        )).enqueue(new MobilityCallback<>(onResult));
    }

    @Override
    public void updateContractLabel(@NonNull String contractId, @NonNull String pin, @NonNull String currentLabelName, @NonNull String newLabelName, @NonNull OnResult<ContractLabelItem> onResult) {
        // currentLabelName becomes the body's labelName and newLabelName its labelValue.
        api.updateLabel(
            requestBodyCreator.updateLabelBody(
                contractId,
                currentLabelName,
                newLabelName,
                pin,
                IpAddressUtil.getIPAddress(true)
            )
        ).enqueue(new MobilityCallback<>(onResult));
    }

    @Override
    public void mobilityLogin(@NonNull String theUsername, @NonNull String thePassword, @NonNull OnResult<IssLoginItem> onResult) {
        // The login request also passes through the auth interceptor, so it carries both the Basic
        // token header and the user's credentials in the body.
        api.login(
            requestBodyCreator.issLoginBody(
                theUsername,
                thePassword,
                IpAddressUtil.getIPAddress(true)
            )
        ).enqueue(new MobilityCallback<>(onResult));
    }

    // Not implemented

    @Override
    public void getContracts(OnListResult<ContractItem> callback) {

    }

    @Override
    @Nullable
    public MobilityUserItem mobilityUser() {
        return null;
    }

    @Override
    public void addContract(@NonNull String contractId, @NonNull String pin, @NonNull OnResult<ContractDataValidItem> onResult) {
        // This uses the same endpoint as isContractDataValid. The only difference is the body,
        // which is built from a single contract id and pin instead of a contract list.
        api.isContractValid(
            requestBodyCreator.contractLoginBody(contractId, pin, IpAddressUtil.getIPAddress(true)))
            .enqueue(new MobilityCallback<>(onResult));
    }
}
