/*
 * Hosts one pick: on creation it registers itself with the static CallbackImpl, then after a short
 * delay builds an ImagePickerImplementation from the config of Media.inner(), keeps it in
 * ImagePickerSingleton and launches its chooser. The returned result goes back to that picker,
 * which reports through CallbackImpl to whichever activity instance is current. The activity then
 * finishes and forwards the results or the cancel to the callback registered with Media. Both
 * holders are static, so a pick in progress is still reachable after the activity is recreated.
 */
package com.melvitra.media;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public final class MediaActivity extends AppCompatActivity implements ImagePicker.OnImagePickedListener {

	private static final String TAG = "MediaActivity";
	private static final String BUNDLE_KEY_IN_PROGRESS = "in-progress";

	/**
	 * The picker's background thread calls this shared forwarder, and set in onCreate points it at
	 * the newest activity instance.
	 */
	private static CallbackImpl onImagePickedListener = new CallbackImpl();

	private View progress;

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media);
		progress = findViewById(R.id.progress);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		onImagePickedListener.set(this);
		// A restored state flagged in progress means a pick was already launched, so launching
		// again would open a second chooser.
		if (savedInstanceState != null && savedInstanceState.getBoolean(BUNDLE_KEY_IN_PROGRESS)) {
			Log.d(TAG, "[onCreate] in progress, won't restart!");
		} else {
			Log.v(TAG, "[onCreate] starting pick!");
			new Handler().postDelayed(new Runnable() {
				@Override public void run() {
					startPick();
				}
			}, 50);
		}
	}

	@Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Set on every save, so any later recreation skips starting a new pick.
		outState.putBoolean(BUNDLE_KEY_IN_PROGRESS, true);
	}

	private void startPick() {
		Log.v(TAG, "[startPick]");
		ImagePickerSingleton.set(new ImagePickerImplementation(Media.inner().config().cameraFileProvider(this), Media.inner().config().multiSelect()));

		final Intent imagePickerIntent = ImagePickerSingleton.get().getImagePickerIntent(this, Media.inner().config());
		// A null intent, when storage permission is missing or no intents were collected, is only
		// logged.
		if (imagePickerIntent != null) {
			startActivityForResult(imagePickerIntent, ImagePickerSingleton.get().requestCode());
		} else {
			Log.w(TAG, "[startPick] imagePickerIntent is null!");
		}
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.v(TAG, "[onActivityResult] " + requestCode + ", " + resultCode + ", " + data);
		progress.setVisibility(View.VISIBLE);
		// the picker may not be set at this point
		if (ImagePickerSingleton.get() != null &&
				ImagePickerSingleton.get().onActivityResult(this, requestCode, resultCode, data, onImagePickedListener)) {
			// return, is handled, the final result will come through the callback interface onImagePickedListener
			progress.setVisibility(View.GONE);
			return;
		}

		// Results the picker does not handle fall through to super and drop the stored picker.
		progress.setVisibility(View.GONE);
		super.onActivityResult(requestCode, resultCode, data);
		ImagePickerSingleton.clear();
	}

	@Override public void onImagePicked(List<MediaPicker.Result> result) {
		Log.d(TAG, "[onImagePicked] result " + result);
		progress.setVisibility(View.GONE);
		// The results are copied into a new list before the activity finishes and passes them to
		// the callback registered with Media.
		final List<MediaPicker.Result> resultCopy = new ArrayList<>();
		resultCopy.clear();
		resultCopy.addAll(result);
		finish();
		Media.inner().callback().onPickFinish(resultCopy);
	}

	@Override public void onImagePickCancelled() {
		Log.w(TAG, "[onImagePickCancelled]");
		progress.setVisibility(View.GONE);
		finish();
		Media.inner().callback().onPickCancelled();
	}

	@Override public void finish() {
		super.finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	// delegates to the listener of the current activity instance
	static class CallbackImpl implements ImagePicker.OnImagePickedListener {

		/**
		 * While this is null, events are dropped silently.
		 */
		public ImagePicker.OnImagePickedListener callback = null;

		public void set(ImagePicker.OnImagePickedListener callback) {
			this.callback = callback;
		}

		@Override public void onImagePicked(List<MediaPicker.Result> result) {
			if (callback != null) {
				callback.onImagePicked(result);
			}
		}

		@Override public void onImagePickCancelled() {
			if (callback != null) {
				callback.onImagePickCancelled();
			}
		}
	}

	static class ImagePickerSingleton {

		/**
		 * Held statically so the same picker, with its request code and camera uri, is still found
		 * after recreation.
		 */
		private static ImagePicker imagePicker;

		private ImagePickerSingleton() {
		}

		static ImagePicker get() {
			return imagePicker;
		}

		static void set(ImagePicker imagePicker) {
			ImagePickerSingleton.imagePicker = imagePicker;
		}

		static void clear() {
			ImagePickerSingleton.imagePicker = null;
		}

	}

}
