/*
 * Combines the charging, contract and account data sources into one repository type and defines
 * the result model they report through. MobilityCallback turns each Retrofit response wrapping a
 * MobilityApiDetailResponse into a SingleResult built with ResultBuilder, then hands it to an
 * OnResult listener. A result counts as successful only when its error code is 0 and its HTTP code
 * is 200. Because of that, both transport errors and error statuses carried inside a 2xx body end
 * up as failed results. The objects ResultBuilder returns read the builder's fields on every call,
 * so the builder and its results share mutable state.
 */
package at.renrovia.mobilitydatasource;

import at.renrovia.mobilitydatasource.data.MobilityApiDetailResponse;
import at.renrovia.mobilitydatasource.data.MobilityApiResponse;
import at.renrovia.mobilitydatasource.domain.MobilityResponse;
import at.renrovia.mobilitydatasource.source.ChargingDataSource;
import at.renrovia.mobilitydatasource.source.ContractDataSource;
import at.renrovia.mobilitydatasource.source.MobilityAccountDataSource;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface MobilityRepository extends ChargingDataSource, ContractDataSource, MobilityAccountDataSource {

	/**
     * Base result of a mobility request.
     * @param <T> The type of the result item.
     */
    interface MobilityResult<T> {

    	/**
         * Check if the response was successful. Included all checks necessary for determining success.
         * <p/>
         * Since error responses with error data may be returned the HTTP code is not enough
         * to determine success.
         */
        boolean success();
        
        /**
         * HTTP status: 200 when no error was recorded, the response or server status on error, and
         * -1 for a network failure.
         */
        int httpResponseCode();

        /**
         * 0 on success; otherwise the same value as the HTTP code, or the server's httpStatus, or
         * -1 after a failure.
         */
        int errorCode();

        String errorMessage();
    }

    interface SingleResult<T> extends MobilityResult<T> {

        /**
         * @return The mobility result, null if not set.
         */
        T result();
    }

    interface ListResult<T> extends MobilityResult<T> {

        /**
         * @return The mobility list result, null if not set.
         */
        List<T> listResult();
    }

    /**
     * Listener for a single request; MobilityCallback calls it once per response or failure, on
     * every path.
     */
    interface OnResult<T> {
        void onResult(SingleResult<T> result);
    }

    interface OnListResult<T> {
        void onResult(ListResult<T> result);
    }

    /**
     * Adapts a Retrofit callback to OnResult, where Entity is the Gson payload type and Interface
     * the domain type handed on. The cast between them is unchecked and erased, so Entity must
     * implement Interface; otherwise a ClassCastException surfaces only where the caller reads
     * result().
     */
    class MobilityCallback<Entity, Interface> implements Callback<MobilityApiDetailResponse<Entity>> {

        private final OnResult<Interface> onResult;

        public MobilityCallback(OnResult<Interface> onResult) {
            this.onResult = onResult;
        }

        @Override
        public void onResponse(Call<MobilityApiDetailResponse<Entity>> call, Response<MobilityApiDetailResponse<Entity>> response) {
            // Non-2xx responses and empty bodies land here. The error body is parsed first so that
            // the server's status and message are preferred over the bare HTTP status.
            if(!response.isSuccessful() || response.body()==null) {
                String errorBody = "";
                try {
                	// Retrofit gives no error body for a 2xx response, so an empty 2xx body throws
                	// here; the exception is caught and the generic error below is reported.
                	errorBody = response.errorBody().string();
                	// Gson yields null for empty input, which falls through to the generic error.
                	// A parsed object without httpStatus throws inside withErrorItem and also ends
                	// in the generic error.
                	MobilityResponse error = new Gson().fromJson(errorBody, MobilityApiResponse.class);
                	if (error != null) {
                		onResult.onResult(new ResultBuilder<Interface>()
                            .withErrorItem(error)
                            .result());
                		return;
                	}
                } catch(Exception e) {
                	e.printStackTrace();
                }
                // Fallback that puts the HTTP status into both codes. For example, a 404 with
                // message "Not Found" gives errorCode 404, httpResponseCode 404, and "Not Found",
                // a newline and any error body text that was read.
                onResult.onResult(new ResultBuilder<Interface>()
                        .withError(response.code(), response.code(), response.message() + "\n" + errorBody)
                        .result());
                return;
            }

            MobilityApiDetailResponse<Entity> body = response.body();
            
            // A 2xx body can still carry an error status. A null httpStatus counts as success, and
            // any value other than 200 is reported through withErrorItem.
            if (body.httpStatus() != null && body.httpStatus().intValue() != 200) {
              onResult.onResult(new ResultBuilder<Interface>()
                  .withErrorItem(body)
                .result());
              return;
            } 
		SingleResult<Interface> result = new ResultBuilder<Interface>()
                    .with((Interface) body.data())
                    .result();
		onResult.onResult(result);
        }

        @Override
        public void onFailure(Call<MobilityApiDetailResponse<Entity>> call, Throwable t) {
            // Network or conversion failures have no HTTP status, so -1 marks both codes and the
            // throwable's message, which may be null, becomes the error text.
            onResult.onResult(new ResultBuilder<Interface>()
                            .withError(-1, -1, t.getMessage())
                            .result()
            );
        }
    }

    /**
     * Defaults describe a success: error code 0, HTTP 200 and a placeholder message. result() and
     * listResult() return views that read these fields on every call, so changing the builder
     * later also changes results already handed out.
     */
    class ResultBuilder<T> {

        int errorCode = 0;
        private int httpErrorCode = 200;
        private String errorMessage = "No error message.";
        private T item;
        private List<T> items;

        public SingleResult<T> result() {
            return new SingleResult<T>() {
                @Override
                public T result() {
                    return item;
                }

                @Override
                public int httpResponseCode() {
                    return httpErrorCode;
                }

                @Override
                public int errorCode() {
                    return errorCode;
                }

                @Override
                public String errorMessage() {
                    return errorMessage;
                }

                @Override
                public boolean success() {
                    // Both checks are needed because withError can set the two codes to different
                    // values.
                    return errorCode == 0 && httpErrorCode == 200;
                }
            };
        }

        public ListResult<T> listResult() {
            return new ListResult<T>() {
                @Override
                public List<T> listResult() {
                    return items;
                }

                @Override
                public int httpResponseCode() {
                    return httpErrorCode;
                }

                @Override
                public int errorCode() {
                    return errorCode;
                }

                @Override
                public String errorMessage() {
                    return errorMessage;
                }

                @Override
                public boolean success() {
                    return errorCode == 0 && httpErrorCode == 200;
                }
            };
        }

        public ResultBuilder<T> with(T item) {
            this.item = item;
            return this;
        }

        public ResultBuilder<T> with(List<T> items) {
            this.items = items;
            return this;
        }

        public ResultBuilder<T> withError(int errorCode, int httpCode, String errorMessage) {
            this.errorCode = errorCode;
            this.httpErrorCode = httpCode;
            this.errorMessage = errorMessage;
            return this;
        }

        /**
         * Copies the server status into both codes, so a status of 200 still yields success.
         * Unboxing a null httpStatus throws a NullPointerException.
         */
        public ResultBuilder<T> withErrorItem(MobilityResponse item) {
            this.httpErrorCode = item.httpStatus();
            this.errorCode = item.httpStatus();
            this.errorMessage = item.message();
            return this;
        }
    }
}
