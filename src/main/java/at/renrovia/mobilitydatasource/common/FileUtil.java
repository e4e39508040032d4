/*
 * Helpers bound to an Android Context for working with files. They resolve a MIME type for a Uri,
 * turn a File into a Uri that can be shared, and stream an OkHttp response body into the app's
 * external cache directory. The methods are independent of each other, and the only shared state
 * is the Context passed to the constructor.
 */
package at.renrovia.mobilitydatasource.common;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileUtil {

    private static final String TAG = FileUtil.class.getSimpleName();
    /**
     * Appended to the package name to form the FileProvider authority, so the manifest must
     * declare a provider with exactly that authority.
     */
    private static final String AUTHORITY = ".provider.media";
    private final Context context;

    public FileUtil(Context context) {
        this.context = context;
    }

    /**
     * content: Uris are resolved through the ContentResolver. Any other scheme, including a
     * missing one, falls back to the file extension, lowercased so that "PDF" maps like "pdf".
     * Returns null when neither source yields a type.
     */
    public String getType(Uri uri) {
        String mimeType = null;
        String scheme = uri.getScheme();
        if (scheme!=null && scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (fileExtension!=null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
            }
        }
        return mimeType;
    }

    /**
     * From Android N onward a FileProvider content Uri is built, because file: Uris passed to
     * other apps are rejected there. Older versions get a plain file: Uri. getUriForFile throws if
     * the file lies outside the provider's configured paths.
     */
    public Uri getUriFromFileName(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + AUTHORITY,
                    file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Copies the body in 1 KB chunks to a file under the external cache directory and returns that
     * file, or null on any IOException. Closing the body's input stream is left to the caller.
     */
    public File getCachedFileFromDownloadResponse(ResponseBody responseBody, String outputFilePath) {
        InputStream inputStream;

        inputStream = responseBody.byteStream();
        File outputFile = new File(context.getExternalCacheDir(), outputFilePath);
        OutputStream outputStream = null;
        try {
            byte[] fileReader = new byte[1024];
            outputStream = new FileOutputStream(outputFile);
            while (true) {
                int read = inputStream.read(fileReader);
                // read returns -1 at the end of the stream. Only the bytes actually read are
                // written, so a short final chunk is not padded.
                if (read == -1) break;
                outputStream.write(fileReader, 0, read);
                Log.v(TAG, "Writing to buffer to output stream.");
            }
            Log.d(TAG, "Flushing output stream.");
            outputStream.flush();
            Log.d(TAG, "Output flushed.");
            return outputFile;
        } catch (IOException e) {
            Log.e(TAG, "IO Exception: " + e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                    Log.d(TAG, "Output stream closed sucessfully.");
                } else {
                    Log.d(TAG, "Output stream is null");
                }
            } catch (IOException e) {
                Log.e(TAG, "Couldn't close output stream: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
