package com.melvitra.media;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * One pick: the intent that opens the chooser and the handling of its result.
 */
interface ImagePicker {

	/** The request code the chooser is started with. */
	int requestCode();

	/** Null when nothing can be offered. */
	@Nullable
	Intent getImagePickerIntent(Context context, MediaPicker.Config config);

	/** True when the result was this picker's; the outcome then reaches the listener. */
	boolean onActivityResult(Context context, int requestCode, int resultCode, Intent data,
			OnImagePickedListener onImagePickedListener);

	interface OnImagePickedListener {
		void onImagePicked(List<MediaPicker.Result> result);

		void onImagePickCancelled();
	}
}
