/*
 * Helpers for camera results: resolving a uri to a local file, telling videos from images by
 * whether the file decodes as a bitmap, and rewriting a camera image in place with its EXIF
 * orientation applied before handing back a FileProvider uri. adjustRotationOfCameraImage reads
 * the orientation through getImageRotation into a matrix, caps the size with
 * scaleBitmapIfNecessary, then re-encodes the file as JPEG. convertToBase64 separately encodes a
 * bitmap as a Base64 JPEG string.
 */
package com.melvitra.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

final class ImageUtil {

	private static final String TAG = "ImageUtil";
	private static final int DEFAULT_MAX_BOUNDS = 50000;

	@Nullable
	private static File getFile(Context context, Uri uri) {
		final File file = FileUtil.getFile(context, uri);
		if (file == null) {
			Log.w(TAG, "Could not get file at uri " + uri);
			return null;
		}
		Log.i(TAG, "[adjustRotationOfCameraImage] " + file);
		return file;
	}

	static boolean isVideo(Context context, Uri uri) {
		File file = getFile(context, uri);
		if (file == null) {
			return false;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		// A resolvable file that BitmapFactory cannot decode is reported as video; an unresolvable
		// uri counts as not video.
		return bitmap == null;
	}

	@Nullable
	static Uri adjustRotationOfCameraImage(Context context, Uri uri) {
		Log.v(TAG, "[adjustRotationOfCameraImage] " + uri);

		final File file = getFile(context, uri);
		if (file == null) {
			return null;
		}

		// Create a matrix capable of rotating and flipping the image. The
		// getAdjustmentMatrixForImageFile methods encodes within it the
		// necessary transforms indicated by the EXIF fields of the image.
		Matrix matrix = getAdjustmentMatrixForImageFile(file, null);

		// The orientation matrix above is taken from the file before it is overwritten below;
		// files that do not decode, such as a camera video, are returned unchanged through the
		// FileProvider, or as null if no uri can be made.
		Bitmap cameraImage = BitmapFactory.decodeFile(file.getPath());
		if (cameraImage == null) {
			Log.w(TAG, "[adjustRotationOfCameraImage] most likely a video " + file);
			try {
				return FileProvider.getUriForFile(context, context.getPackageName() + ".provider.media", file);
			} catch (Exception e) {
				Log.w(TAG, "[adjustRotationOfCameraImage] stored rotated image on " + file);
			}
			return null;
		}

		// With the 50000 bound, a 60000 by 30000 bitmap becomes 50000 by 25000, while smaller
		// bitmaps pass through unchanged.
		cameraImage = scaleBitmapIfNecessary(cameraImage, DEFAULT_MAX_BOUNDS);

		// The final true enables filtering while the matrix rotates or mirrors; an identity matrix
		// keeps the orientation.
		final Bitmap rotatedBitmap = Bitmap.createBitmap(cameraImage, 0, 0, cameraImage.getWidth(), cameraImage.getHeight(), matrix,
				true);
		// The JPEG at quality 80 replaces the original file at the same path; a write failure is
		// only printed and the uri is still returned.
		try (FileOutputStream out = new FileOutputStream(file)) {
			rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			Log.v(TAG, "[adjustRotationOfCameraImage] stored rotated image on " + file);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The content uri uses the authority formed from the package name plus .provider.media, so
		// a FileProvider with that authority must be declared.
		return FileProvider.getUriForFile(context, context.getPackageName() + ".provider.media", file);
	}

	private static Bitmap scaleBitmapIfNecessary(Bitmap cameraImage, int maxSize) {
		Bitmap result = cameraImage;
		// Width and height are capped one after the other with the aspect ratio kept; each
		// replaced bitmap is recycled, so callers must use only the returned bitmap.
		if (result.getWidth() > maxSize) {
			final float scale = maxSize / (float) result.getWidth();
			final Bitmap resized = Bitmap
					.createScaledBitmap(result, maxSize, (int) (result.getHeight() * scale), false);
			result.recycle();
			result = resized;
		}
		if (result.getHeight() > maxSize) {
			final float scale = maxSize / (float) result.getHeight();
			final Bitmap resized = Bitmap.createScaledBitmap(result, (int) (result.getWidth() * scale), maxSize, false);
			result.recycle();
			result = resized;
		}
		return result;
	}

	private static Matrix getAdjustmentMatrixForImageFile(File imageFile, Matrix matrix) {
		if (matrix == null)
			matrix = new Matrix();
		String debug = "Rotation or flipping needed!";
		// setRotate replaces any prior transform and postScale(-1, 1) mirrors after the rotation;
		// normal and undefined orientations fall to the default and leave the matrix unchanged.
		switch (getImageRotation(imageFile)) {
			case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: // left right reversed mirror
				matrix.setScale(-1, 1);
				break;
			case ExifInterface.ORIENTATION_ROTATE_180: // upside down
				matrix.setRotate(180);
				break;
			case ExifInterface.ORIENTATION_FLIP_VERTICAL: // upside down mirror
				matrix.setRotate(180);
				matrix.postScale(-1, 1);
				break;
			case ExifInterface.ORIENTATION_TRANSPOSE: //  flipped about top-left <--> bottom-right axis
				matrix.setRotate(90);
				matrix.postScale(-1, 1);
				break;
			case ExifInterface.ORIENTATION_ROTATE_90: // rotate 90 cw to right it
				matrix.setRotate(90);
				break;
			case ExifInterface.ORIENTATION_TRANSVERSE: // flipped about top-right <--> bottom-left axis
				matrix.setRotate(-90);
				matrix.postScale(-1, 1);
				break;
			case ExifInterface.ORIENTATION_ROTATE_270: // rotate 270 to right it
				matrix.setRotate(-90);
				break;
			default:
				debug = "No rotation adjustment needed.";
		}
		Log.v(TAG, debug);
		return matrix;
	}

	private static int getImageRotation(File imageFile) {
		ExifInterface exif;
		try {
			exif = new ExifInterface(imageFile.getAbsolutePath());
		} catch (Exception e) {
			Log.w(TAG, "[getImageRotation] failed for " + imageFile, e);
			// ORIENTATION_UNDEFINED, so an unreadable file gets the identity matrix.
			return ExifInterface.ORIENTATION_UNDEFINED;
		}
		// A file without an orientation tag also yields ORIENTATION_UNDEFINED, giving no
		// adjustment.
		return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
	}

	private ImageUtil() {
	}

	@Nullable
	static String convertToBase64(Bitmap bitmap, int quality, int flags) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Quality and Base64 flags come from the caller; any exception during compression or
			// encoding yields null.
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			byte[] b = baos.toByteArray();
			return Base64.encodeToString(b, flags);
		} catch (Exception e) {
			return null;
		}

	}

}
