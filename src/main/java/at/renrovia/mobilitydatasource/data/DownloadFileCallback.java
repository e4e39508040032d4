/*
 * Retrofit callback for a raw file download. On a successful response with a body, it has FileUtil
 * cache the body under fileName and passes the resulting file to FileLoadedCallback. In every
 * other case it passes null with a status code and message, so the listener always receives
 * exactly one call.
 */
package at.renrovia.mobilitydatasource.data;

import at.renrovia.mobilitydatasource.FileLoadedCallback;
import at.renrovia.mobilitydatasource.common.FileUtil;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadFileCallback implements Callback<ResponseBody> {
    private static final String TAG = DownloadFileCallback.class.getSimpleName();
    private final String fileName;
    private final FileLoadedCallback fileLoadedCallback;
    private final String methodName;
    private final FileUtil fileUtil;


    public DownloadFileCallback(FileUtil fileUtil, String methodName, String fileName, FileLoadedCallback fileLoadedCallback) {
        this.fileName = fileName;
        this.fileLoadedCallback = fileLoadedCallback;
        this.methodName = methodName;
        this.fileUtil = fileUtil;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Both conditions are required: a 2xx status with no body also takes the null-file branch,
        // using the server's code and message.
        if (response.isSuccessful() && response.body() != null) {
            File file = fileUtil.getCachedFileFromDownloadResponse(response.body(), fileName);
            fileLoadedCallback.onFileLoaded(file, response.code(), response.message());
        } else {
            fileLoadedCallback.onFileLoaded(null, response.code(), response.message());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure has no HTTP status, so -1 marks it and the throwable's message
        // stands in for the response message.
        fileLoadedCallback.onFileLoaded(null, -1, t.getMessage());
    }

}
