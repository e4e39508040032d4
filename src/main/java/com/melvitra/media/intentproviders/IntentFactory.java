/*
 * Maps a name to a lambda IntentProvider that builds a single intent from the SpecBuilder; none of
 * the lambdas uses the context argument. Names match case-sensitively, any other name throws
 * IllegalArgumentException, and a null name throws NullPointerException from the string switch.
 */
package com.melvitra.media.intentproviders;

import android.content.Intent;
import android.provider.MediaStore;

import java.util.Collections;

/**
 * The intent providers by name: "GALLERY", "CAMERA" and "PICKER".
 */
public final class IntentFactory {

	private IntentFactory() {
	}

	public static IntentProvider getProvider(String name) {
		switch (name) {
			case "GALLERY":
				// ACTION_PICK on the external image store; the multiple flag is only a hint that
				// the receiving app may ignore.
				return (context, spec) -> Collections.singletonList(
						new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
								.setType(spec.fileType)
								.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.multiple));
			// Uses only spec.uri and ignores fileType and multiple, so a SpecBuilder from withUri
			// fits here.
			case "CAMERA":
				// The camera writes to the given uri and needs the grant to do so.
				return (context, spec) -> Collections.singletonList(
						new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
								.putExtra(MediaStore.EXTRA_OUTPUT, spec.uri)
								.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION));
			case "PICKER":
				// GET_CONTENT with CATEGORY_OPENABLE asks only for uris that can be opened as a
				// stream.
				return (context, spec) -> Collections.singletonList(
						new Intent(Intent.ACTION_GET_CONTENT)
								.addCategory(Intent.CATEGORY_OPENABLE)
								.setType(spec.fileType)
								.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.multiple));
			default:
				throw new IllegalArgumentException("No intent provider " + name);
		}
	}
}
