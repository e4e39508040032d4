package com.melvitra.media;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A new file in the app's cache for a camera picture, handed to the camera as a content uri of
 * the app's FileProvider (authority: package name + ".provider.media").
 */
public class CameraCaptureUriProvider {

	private final Uri uri;

	public CameraCaptureUriProvider(Context context) {
		final File file = new File(FileUtil.mediaCacheDir(context), "camera_" + System.currentTimeMillis() + ".jpg");
		uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider.media", file);
	}

	Uri uri() {
		return uri;
	}

	/** The app's own cache needs no storage permission. */
	boolean requiresStoragePermission() {
		return false;
	}
}
