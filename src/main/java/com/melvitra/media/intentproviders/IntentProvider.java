package com.melvitra.media.intentproviders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/**
 * The intents of one kind of source (gallery, camera, file picker) for a pick.
 */
public interface IntentProvider {

	List<Intent> intents(Context context, SpecBuilder spec);

	/** What the intents ask for: a MIME type, several files or one, and a camera's target. */
	final class SpecBuilder {
		final String fileType;
		final boolean multiple;
		final Uri uri;

		private SpecBuilder(String fileType, boolean multiple, Uri uri) {
			this.fileType = fileType;
			this.multiple = multiple;
			this.uri = uri;
		}

		public static SpecBuilder withMultiple(String fileType, boolean multiple) {
			return new SpecBuilder(fileType, multiple, null);
		}

		public static SpecBuilder withUri(Uri uri, String fileType) {
			return new SpecBuilder(fileType, false, uri);
		}
	}
}
