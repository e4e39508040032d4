/*
 * Binds the adapter_rating layout: a ConstraintLayout with a RoundedImageView for a profile
 * picture and text views for date, header, name and text. inflate turns the layout into views and
 * hands the root to bind. bind resolves the five children by id in order and returns a binding
 * only when all are present; otherwise it throws with the name of the first missing id.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class AdapterRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the RoundedImageView library class, so the view with id image_profile must be that
   * class or a subclass. Otherwise the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageProfile;

  @NonNull
  public final TextView outDate;

  @NonNull
  public final TextView outHeader;

  @NonNull
  public final TextView outName;

  @NonNull
  public final TextView outText;

  private AdapterRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageProfile, @NonNull TextView outDate,
      @NonNull TextView outHeader, @NonNull TextView outName, @NonNull TextView outText) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.outDate = outDate;
    this.outHeader = outHeader;
    this.outName = outName;
    this.outText = outText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root and not the parent; the attach
    // step follows only when requested.
    View root = inflater.inflate(R.layout.adapter_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRatingBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.image_profile;
      RoundedImageView imageProfile = rootView.findViewById(id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.out_date;
      TextView outDate = rootView.findViewById(id);
      if (outDate == null) {
        break missingId;
      }

      id = R.id.out_header;
      TextView outHeader = rootView.findViewById(id);
      if (outHeader == null) {
        break missingId;
      }

      id = R.id.out_name;
      TextView outName = rootView.findViewById(id);
      if (outName == null) {
        break missingId;
      }

      id = R.id.out_text;
      TextView outText = rootView.findViewById(id);
      if (outText == null) {
        break missingId;
      }

      return new AdapterRatingBinding((ConstraintLayout) rootView, imageProfile, outDate, outHeader,
          outName, outText);
    }
    // For example, if out_header is missing, id still equals R.id.out_header here, and the message
    // ends with that resource name. out_name and out_text are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
