package at.renrovia.autostrom.common;

import android.content.Context;

import com.melvitra.media.CameraCaptureUriProvider;
import com.melvitra.media.MediaPicker;

/**
 * Picks one image for the profile: from the gallery or a file picker, and from the camera when
 * allowed.
 */
public class RenroviaImageConfig implements MediaPicker.Config {

    private final boolean enableCamera;
    private final String intentChooserTitle;

    public RenroviaImageConfig(boolean enableCamera, String intentChooserTitle) {
        this.enableCamera = enableCamera;
        this.intentChooserTitle = intentChooserTitle;
    }

    @Override
    public boolean enableCamera() {
        return enableCamera;
    }

    @Override
    public boolean enableGallery() {
        return true;
    }

    @Override
    public boolean enableFilePicker() {
        return true;
    }

    @Override
    public boolean multiSelect() {
        return false;
    }

    @Override
    public String fileType() {
        return "image/*";
    }

    @Override
    public String intentChooserTitle() {
        return intentChooserTitle;
    }

    @Override
    public CameraCaptureUriProvider cameraFileProvider(Context context) {
        return new CameraCaptureUriProvider(context);
    }
}
