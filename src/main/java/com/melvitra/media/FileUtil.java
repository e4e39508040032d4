package com.melvitra.media;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * Files of the picker in the app's cache, and the way back from their content uris.
 */
final class FileUtil {

	private static final String CACHE_DIR = "media";

	private FileUtil() {
	}

	static File mediaCacheDir(Context context) {
		final File dir = new File(context.getCacheDir(), CACHE_DIR);
		dir.mkdirs();
		return dir;
	}

	/**
	 * The file behind a file uri or a uri of the app's FileProvider under its "cache" path (see
	 * res/xml/media_paths.xml); null for any other uri.
	 */
	@Nullable
	static File getFile(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return new File(uri.getPath());
		}
		if (!(context.getPackageName() + ".provider.media").equals(uri.getAuthority())
				|| uri.getPathSegments().size() < 2 || !"cache".equals(uri.getPathSegments().get(0))) {
			return null;
		}
		return new File(context.getCacheDir(), uri.getPath().substring("/cache/".length()));
	}
}
