/*
 * Downloads an invoice file through the application repository and reports it through the use case
 * callback. The request's file name and URL go to repository.downloadInvoice. Its
 * FileLoadedCallback result is wrapped in ResponseValues with the status code, message and file,
 * then routed to onSuccess or onError.
 */
package at.renrovia.autostrom.domain.contract

import at.renrovia.autostrom.application.ETFMobilityApplication
import at.renrovia.mobilitydatasource.FileLoadedCallback
import com.melvitra.support.domain.UseCase
import java.io.File

class DownloadInvoice : UseCase<DownloadInvoice.RequestValues, DownloadInvoice.ResponseValues>() {

    override fun executeUseCase(requestValues: RequestValues) {
        requestValues.let {
            val repository = ETFMobilityApplication.get().repository()
            repository.downloadInvoice(
                it.fileName,
                it.fileUrl,
                object : FileLoadedCallback {
                    override fun onFileLoaded(file: File?, statusCode: Int, errorMessage: String?) {
                        val responseValues = ResponseValues(
                            statusCode,
                            errorMessage,
                            file
                        )

                        // Only the file decides the outcome. A file that exists counts as success
                        // whatever the status code is, while a null or missing file goes to
                        // onError with the same values.
                        if (file != null && file.exists()) {
                            useCaseCallback.onSuccess(responseValues)
                        } else {
                            useCaseCallback.onError(responseValues)
                        }
                    }
                })
        }
    }

    data class RequestValues(
        val fileName: String,
        val fileUrl: String
    ) : UseCase.RequestValues

    data class ResponseValues(
        val errorCode: Int,
        val errorMessage: String?,
        val invoice: File?
    ) : UseCase.ResponseValues

}
