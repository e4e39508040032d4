/*
 * Builds the chooser intent for an image pick and turns the returned result into
 * MediaPicker.Result objects for an OnImagePickedListener. getImagePickerIntent must run first on
 * the same instance: it stores the camera capture uri in the uri field, which onActivityResult
 * later reads to tell a camera capture from a gallery or picker selection. onActivityResult sorts
 * the returned intent on a new background thread, building results from the camera uri or from
 * copied content uris. notifyCallback then posts them to the main looper for the listener. The
 * random request code ties a returned result to this instance.
 */
package com.melvitra.media;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;

import com.melvitra.media.intentproviders.IntentFactory;
import com.melvitra.media.intentproviders.IntentProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class ImagePickerImplementation implements ImagePicker {

	private static final String TAG = "ImagePicker";

	private final int intentRequestCode;
	private final CameraCaptureUriProvider cameraCaptureUriProvider;

	/**
	 * When true, gallery intents ask for multiple items, the file picker is left out, and results
	 * are read from ClipData.
	 */
	private boolean selectMutiple = false;
	/**
	 * Camera capture uri from the provider, set by getImagePickerIntent and read back in
	 * onActivityResult.
	 */
	private Uri uri;

	ImagePickerImplementation(CameraCaptureUriProvider cameraCaptureUriProvider, boolean selectMutiple) {
		this.cameraCaptureUriProvider = cameraCaptureUriProvider;
		// nextInt(10000) yields 0 to 9999, so request codes fall in 20000 to 29999.
		intentRequestCode = new Random().nextInt(10000) + 20000;
		this.selectMutiple = selectMutiple;
		Log.v(TAG, "requestCode " + intentRequestCode + ", originalUri " + this.cameraCaptureUriProvider.uri());
	}

	@Override
	public int requestCode() {
		return intentRequestCode;
	}

	private static MediaPicker.Result fromCamera(Uri originalUri) {
		final MediaPicker.Result result = new MediaPicker.Result();
		result.isCameraImage = true;
		result.originalUri = originalUri;
		// A camera capture is already written to our own uri, so it serves as both the original
		// and the shareable uri without copying.
		result.shareableUri = originalUri;
		return result;
	}

	private static MediaPicker.Result fromUri(Context context, Uri originalUri) {
		final MediaPicker.Result result = new MediaPicker.Result();
		result.isCameraImage = false;
		result.originalUri = originalUri;
		// Picked content is copied into a cache file and the shareable uri is whatever that copy
		// returns, while originalUri keeps the picked uri.
		result.shareableUri = new CopyUriContentToCacheFile(context, originalUri).copy();
		return result;
	}

	@Override
	@Nullable
	public Intent getImagePickerIntent(Context context, MediaPicker.Config config) {
		// The uri is stored before the permission check, so it is set even when null is returned.
		uri = determineUriOfImageToSave();
		if (cacheFileProviderRequiresPermission(context)) {
			// Null tells the caller no chooser was built because write storage permission is still
			// missing.
			return null;
		}
		return getIntentChooser(context, uri, config);
	}

	private boolean cacheFileProviderRequiresPermission(Context context) {
		// Providers that need no storage permission skip the runtime check.
		if (!cameraCaptureUriProvider.requiresStoragePermission()) {
			return false;
		}
		if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			return false;
		}
		Log.v(TAG, "Storage permission needed!");
		return true;
	}

	/**
	 * With no intent or no data uri, the camera wrote to our own uri, unless a multi-select result
	 * carries ClipData. Otherwise only an ACTION_IMAGE_CAPTURE action counts as camera.
	 */
	private boolean isCameraImage(@Nullable Intent data) {
		if (data == null)
			return true;
		// Example: a multi-select result with ClipData but no data uri fails this test and falls
		// through to the action check, which returns false unless the action is
		// ACTION_IMAGE_CAPTURE.
		if (data.getData() == null && (!selectMutiple || data.getClipData() == null))
			return true;
		return data.getAction() != null && data.getAction().equalsIgnoreCase(MediaStore.ACTION_IMAGE_CAPTURE);
	}

	private Uri determineUriOfImageToSave() {
		return cameraCaptureUriProvider.uri();
	}

	@Override
	public boolean onActivityResult(Context context, int requestCode, int resultCode, Intent data,
			OnImagePickedListener onImagePickedListener) {
		// Returning false for a foreign request code or a missing listener lets the caller pass
		// the result on.
		if (this.requestCode() != requestCode || onImagePickedListener == null) {
			return false;
		}
		if (resultCode == Activity.RESULT_CANCELED) {
			onImagePickedListener.onImagePickCancelled();
			return true;
		}

		// Filled on the background thread and handed to the main thread only through the Handler
		// post in notifyCallback.
		final List<MediaPicker.Result> results = new ArrayList<>();
		new Thread() {
			@Override public void run() {
				// With no returned intent, a file at our uri that cannot be decoded as a bitmap is
				// taken as a camera video and used as is, without rotation.
				if ((data == null) && ImageUtil.isVideo(context, uri)) {
					Log.v(TAG, "[onActivityResult] handling camera video with our own originalUri.");
					results.add(ImagePickerImplementation.fromCamera(uri));
				} else if (isCameraImage(data)) {
					Log.v(TAG, "[onActivityResult] handling camera image with our own originalUri.");
					// Camera images are rewritten in place to match their EXIF orientation before
					// the result is built.
					results.add(ImagePickerImplementation.fromCamera(ImageUtil.adjustRotationOfCameraImage(context, uri)));
				} else if (!selectMutiple) {
					Log.v(TAG, "[onActivityResult] handling single select.");
					results.add(ImagePickerImplementation.fromUri(context, data.getData()));
				} else {
					ClipData clipData = data.getClipData();
					if (clipData != null) {
						Log.v(TAG, "[onActivityResult] handling multi select.");
						// Each ClipData item becomes its own result, in item order; an empty
						// ClipData leaves the list empty, which notifyCallback reports as a
						// cancel.
						for (int i = 0; i < clipData.getItemCount(); i++) {
							ClipData.Item item = clipData.getItemAt(i);
							results.add(ImagePickerImplementation.fromUri(context, item.getUri()));
						}
					} else {
						Log.v(TAG, "[onActivityResult] handling multi select with single item.");
						// Multi-select can still return a single item in the data uri with no
						// ClipData.
						results.add(ImagePickerImplementation.fromUri(context, data.getData()));
					}
				}
				notifyCallback(results, onImagePickedListener);
			}
		}.start();
		return true;
	}

	private void notifyCallback(final List<MediaPicker.Result> results, final OnImagePickedListener onImagePickedListener) {
		try {
			// Listener callbacks run on the main thread, so they are posted to the main looper
			// rather than called from the worker.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override public void run() {
					try {
						if (results.isEmpty()) {
							Log.w(TAG, "[onActivityResult] selection cancelled!");
							onImagePickedListener.onImagePickCancelled();
						} else {
							onImagePickedListener.onImagePicked(results);
						}
					} catch (Exception e) {
						// Exceptions from the listener are caught and logged so they do not
						// propagate out of the posted runnable.
						Log.e(TAG, "[notifyCallback] Someone messed up in onImagePickedListener.onImagePicked!", e);
					}
				}
			});
		} catch (Exception e) {
			Log.e(TAG, "[notifyCallback] Some trouble with application callback.", e);
		}
	}

	private Intent getIntentChooser(Context context, Uri uri, MediaPicker.Config config) {
		final List<Intent> allIntents = new ArrayList<>();
		// collect all gallery intents
		if (Media.inner().config().enableGallery()) {
			allIntents.addAll(IntentFactory.getProvider("GALLERY")
					.intents(context, IntentProvider.SpecBuilder.withMultiple(config.fileType(), selectMutiple)));
		}
		// collect all camera intents
		if (Media.inner().config().enableCamera()) {
			if (!config.fileType().equalsIgnoreCase("*/*")) {
				allIntents.addAll(IntentFactory.getProvider("CAMERA")
						.intents(context, IntentProvider.SpecBuilder.withUri(uri, config.fileType())));
			} else {
				allIntents.addAll(IntentFactory.getProvider("CAMERA")
						.intents(context, IntentProvider.SpecBuilder.withUri(uri, "image/*")));
			}
		}
		// The file picker is offered only for single selection.
		if (!selectMutiple && Media.inner().config().enableFilePicker()) {
			allIntents.addAll(IntentFactory.getProvider("PICKER")
					.intents(context, IntentProvider.SpecBuilder.withMultiple(config.fileType(),selectMutiple)));
		}
		if (!allIntents.isEmpty()) {
			// The first collected intent, in the order gallery, camera, picker, becomes the
			// chooser's main target, and the rest go in EXTRA_INITIAL_INTENTS.
			Intent mainIntent = allIntents.get(0);
			// Remove the "main" intent from the list. Remaining ones will be included as
			// "additional" intents in the chooser.
			allIntents.remove(mainIntent);

			// Create the chooser intent for all available view and media intents.
			Intent chooserIntent = Intent.createChooser(mainIntent, config.intentChooserTitle());
			chooserIntent
					.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[0]));
			return chooserIntent;
		} else {
			// No intents means every source was disabled or yielded none, and the caller receives
			// null.
			return null;
		}
	}
}
