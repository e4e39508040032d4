package com.melvitra.media;

import android.content.Context;

/**
 * What the picker's own classes read of the instance that {@link Media} keeps.
 */
interface MediaPickerInternal {

	/** Takes the context and callback of a later {@link Media#with} call. */
	void updateInstance(Context context, MediaPicker.Callback callback);

	/** The config of the pick under way. */
	MediaPicker.Config config();

	MediaPicker.Callback callback();
}
