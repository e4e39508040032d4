package com.melvitra.media;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies what another app's uri holds into the app's cache, so it stays readable after the grant
 * of that uri ends.
 */
final class CopyUriContentToCacheFile {

	private static final String TAG = "CopyUriContent";

	private final Context context;
	private final Uri uri;

	CopyUriContentToCacheFile(Context context, Uri uri) {
		this.context = context;
		this.uri = uri;
	}

	/** The copy as a content uri of the app's FileProvider, or null when reading fails. */
	@Nullable
	Uri copy() {
		final File file = new File(FileUtil.mediaCacheDir(context), "picked_" + System.currentTimeMillis());
		try (InputStream in = context.getContentResolver().openInputStream(uri);
			 OutputStream out = new FileOutputStream(file)) {
			final byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} catch (Exception e) {
			Log.w(TAG, "[copy] failed for " + uri, e);
			return null;
		}
		return FileProvider.getUriForFile(context, context.getPackageName() + ".provider.media", file);
	}
}
