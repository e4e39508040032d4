package com.google.android.gms.maps.standin;

// Stand-in for Google Play services' map renderer (absent here): a marker icon as
// BitmapDescriptorFactory described it, drawn on demand.

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;

public class StandInIcon {

  private final Bitmap bitmap;
  private final int resourceId;
  private final String asset;
  private final String file;
  private final String path;
  private final float hue;

  StandInIcon(Bitmap bitmap, int resourceId, String asset, String file, String path, float hue) {
    this.bitmap = bitmap;
    this.resourceId = resourceId;
    this.asset = asset;
    this.file = file;
    this.path = path;
    this.hue = hue;
  }

  /**
   * The bitmap handed to fromBitmap, else null.
   */
  public Bitmap getBitmap() {
    return bitmap;
  }

  /**
   * The resource handed to fromResource, else 0.
   */
  public int getResourceId() {
    return resourceId;
  }

  /**
   * The picture to draw, or null for the default marker (drawn as a dot in its hue).
   */
  Bitmap picture(Context context) {
    if (bitmap != null) {
      return bitmap;
    }
    if (resourceId != 0) {
      Drawable drawable = ContextCompat.getDrawable(context, resourceId);
      Bitmap picture = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
          Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
      drawable.setBounds(0, 0, picture.getWidth(), picture.getHeight());
      drawable.draw(new Canvas(picture));
      return picture;
    }
    try {
      if (asset != null) {
        try (InputStream in = context.getAssets().open(asset)) {
          return BitmapFactory.decodeStream(in);
        }
      }
      if (file != null) {
        try (InputStream in = context.openFileInput(file)) {
          return BitmapFactory.decodeStream(in);
        }
      }
    } catch (IOException e) {
      return null;
    }
    return path != null ? BitmapFactory.decodeFile(path) : null;
  }

  int color() {
    return Color.HSVToColor(new float[] {hue, 1, 1});
  }
}
