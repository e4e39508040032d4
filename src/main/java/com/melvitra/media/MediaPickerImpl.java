package com.melvitra.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the config of a pick and opens {@link MediaActivity}, which runs it.
 */
final class MediaPickerImpl implements MediaPicker, MediaPickerInternal {

	private Context context;
	private Callback callback;
	private Config config;

	MediaPickerImpl(Context context, Callback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override public void pick(Config config) {
		this.config = config;
		final Intent intent = new Intent(context, MediaActivity.class);
		// An application context has no task to start the activity in.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override public void updateInstance(Context context, Callback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override public Config config() {
		return config;
	}

	@Override public Callback callback() {
		return callback;
	}
}
