/*
 * Callback that receives a File together with a response code and response message.
 */
package at.renrovia.mobilitydatasource;

import java.io.File;

public interface FileLoadedCallback {
    public void onFileLoaded(File file, int responseCode, String responseMessage);
}
