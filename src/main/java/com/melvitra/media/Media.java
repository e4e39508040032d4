package com.melvitra.media;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

/**
 * This class features means to configure a {@link MediaPicker} - initially triggered by calling {@link Media#with(Context, MediaPicker.Callback)}.
 */
@SuppressWarnings({ "unused", "WeakerAccess" })
public abstract class Media {

	private static final String TAG = "Media";
	// Both fields refer to the same MediaPickerImpl, exposed as its public and its internal
	// interface.
	private static MediaPicker mediaPicker;
	private static MediaPickerInternal mediaPickerInternal;

	private Media() {
		if (mediaPicker != null) {
			throw new AlreadyConfiguredException("Use 'with' to initialize the instance!");
		}
	}

	/**
	 * Configure and get the instance of {@link MediaPicker}.
	 *
	 * @param context  the context to use, can safely be an application context.
	 * @param callback the callback which receives the result, should indeed get an {@link Object} as callback. Not an {@link Activity}.
	 * @return a media picker instance enabling you to launch an image picking intent with specified settings.
	 */
	public static MediaPicker with(Context context, MediaPicker.Callback callback) {
		// An Activity callback only triggers a logged warning and is still accepted.
		if (callback instanceof Activity) {
			Log.e(TAG, "#####################################################################################");
			Log.e(TAG, "# Careful! Activities might get destroyed and recreated, use an object as callback! #");
			Log.e(TAG, "#####################################################################################");
		}
		return configure(context, callback);
	}

	public static class AlreadyConfiguredException extends RuntimeException {
		AlreadyConfiguredException(String message) {
			super(message);
		}
	}

	@NonNull
	private static MediaPicker configure(final Context context, final MediaPicker.Callback callback) {
		// The first call creates the picker. Later calls keep the instance and swap in the new
		// context and callback, so only the latest callback receives results.
		if (mediaPicker == null || mediaPickerInternal == null) {
			synchronized (Media.class) {
				final MediaPickerImpl mediaPickerImpl = new MediaPickerImpl(context, callback);
				mediaPicker = mediaPickerImpl;
				mediaPickerInternal = mediaPickerImpl;
			}
		} else {
			mediaPickerInternal.updateInstance(context, callback);
		}
		return mediaPicker;
	}

	/** Get the internal {@link MediaPickerInternal} to access advanced features. */
	@NonNull
	static MediaPickerInternal inner() {
		// Any internal access before with() fails immediately.
		if (mediaPickerInternal == null) {
			throw new IllegalStateException("Initialize with 'with' before get!");
		}
		return mediaPickerInternal;
	}

}
