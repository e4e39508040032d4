package com.melvitra.media;

import android.content.Context;
import android.net.Uri;

import java.util.List;

/**
 * Picks images from the camera, the gallery or a file picker. Get one through
 * {@link Media#with(Context, Callback)}; the result reaches that callback.
 */
public interface MediaPicker {

	/** Opens the chooser the config describes. */
	void pick(Config config);

	/** What a pick offers. */
	interface Config {
		boolean enableCamera();

		boolean enableGallery();

		boolean enableFilePicker();

		boolean multiSelect();

		/** A MIME type such as "image/*". */
		String fileType();

		String intentChooserTitle();

		/** Where a camera picture is written. */
		CameraCaptureUriProvider cameraFileProvider(Context context);
	}

	interface Callback {
		/** The list is never empty. */
		void onPickFinish(List<Result> list);

		void onPickCancelled();
	}

	/**
	 * One picked file. The shareable uri is a content uri of this app that other code may read.
	 */
	class Result {
		boolean isCameraImage;
		Uri originalUri;
		Uri shareableUri;

		public Uri sharableImageUri() {
			return shareableUri;
		}

		@Override public String toString() {
			return "Result{" + (isCameraImage ? "camera" : "picked") + ", " + originalUri + " -> " + shareableUri + "}";
		}
	}
}
