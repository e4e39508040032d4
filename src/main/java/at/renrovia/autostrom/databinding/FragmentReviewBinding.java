/*
 * Holds typed references to the views of the fragment_review layout, so callers reach them through
 * fields instead of repeated lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind finds each required id under that root, hands the toolbar view to
 * ToolbarBinding.bind, and builds the holder through the private constructor. All fields are final
 * and set once, so a binding stays tied to the one view tree it was built from.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionAddImage;

  @NonNull
  public final MaterialButton actionNegative;

  @NonNull
  public final MaterialButton actionNotLoaded;

  @NonNull
  public final MaterialButton actionPositive;

  @NonNull
  public final Group groupActions;

  @NonNull
  public final Group groupAddImage;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextInputEditText inComment;

  @NonNull
  public final TextView outAddImage;

  @NonNull
  public final TextView outAddImageDescription;

  @NonNull
  public final TextView outHeader;

  @NonNull
  public final TextView outSmallHeader;

  @NonNull
  public final View placeholder;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final View separatorAddImage;

  /**
   * Nested binding for the toolbar sub-layout, built from the view found under R.id.toolbar rather
   * than kept as a plain view reference.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded; the
   * arguments are stored without further checks.
   */
  private FragmentReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionAddImage, @NonNull MaterialButton actionNegative,
      @NonNull MaterialButton actionNotLoaded, @NonNull MaterialButton actionPositive,
      @NonNull Group groupActions, @NonNull Group groupAddImage, @NonNull ImageView imageHeader,
      @NonNull TextInputEditText inComment, @NonNull TextView outAddImage,
      @NonNull TextView outAddImageDescription, @NonNull TextView outHeader,
      @NonNull TextView outSmallHeader, @NonNull View placeholder,
      @NonNull ConstraintLayout progressContainer, @NonNull View separatorAddImage,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actionAddImage = actionAddImage;
    this.actionNegative = actionNegative;
    this.actionNotLoaded = actionNotLoaded;
    this.actionPositive = actionPositive;
    this.groupActions = groupActions;
    this.groupAddImage = groupAddImage;
    this.imageHeader = imageHeader;
    this.inComment = inComment;
    this.outAddImage = outAddImage;
    this.outAddImageDescription = outAddImageDescription;
    this.outHeader = outHeader;
    this.outSmallHeader = outSmallHeader;
    this.placeholder = placeholder;
    this.progressContainer = progressContainer;
    this.separatorAddImage = separatorAddImage;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout parameters and the root is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns this layout's own root, which bind
    // needs, rather than the parent; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block, and only a full run reaches the return
    // inside it, so the code after the block runs only for a missing view. Lookups run in a fixed
    // order, so if several views are missing only the first in that order is reported.
    missingId: {
      id = R.id.action_add_image;
      // findViewById is generic, so the cast happens at this assignment: a view with this id but
      // another class throws ClassCastException, which the null check does not catch.
      MaterialButton actionAddImage = rootView.findViewById(id);
      if (actionAddImage == null) {
        break missingId;
      }

      id = R.id.action_negative;
      MaterialButton actionNegative = rootView.findViewById(id);
      if (actionNegative == null) {
        break missingId;
      }

      id = R.id.action_not_loaded;
      MaterialButton actionNotLoaded = rootView.findViewById(id);
      if (actionNotLoaded == null) {
        break missingId;
      }

      id = R.id.action_positive;
      MaterialButton actionPositive = rootView.findViewById(id);
      if (actionPositive == null) {
        break missingId;
      }

      id = R.id.group_actions;
      Group groupActions = rootView.findViewById(id);
      if (groupActions == null) {
        break missingId;
      }

      id = R.id.group_add_image;
      Group groupAddImage = rootView.findViewById(id);
      if (groupAddImage == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.in_comment;
      TextInputEditText inComment = rootView.findViewById(id);
      if (inComment == null) {
        break missingId;
      }

      id = R.id.out_add_image;
      TextView outAddImage = rootView.findViewById(id);
      if (outAddImage == null) {
        break missingId;
      }

      id = R.id.out_add_image_description;
      TextView outAddImageDescription = rootView.findViewById(id);
      if (outAddImageDescription == null) {
        break missingId;
      }

      id = R.id.out_header;
      TextView outHeader = rootView.findViewById(id);
      if (outHeader == null) {
        break missingId;
      }

      id = R.id.out_small_header;
      TextView outSmallHeader = rootView.findViewById(id);
      if (outSmallHeader == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress_container;
      ConstraintLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.separator_add_image;
      View separatorAddImage = rootView.findViewById(id);
      if (separatorAddImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first found as a plain View, so a missing toolbar is reported by its id
      // here before ToolbarBinding.bind receives it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new FragmentReviewBinding((ConstraintLayout) rootView, actionAddImage, actionNegative,
          actionNotLoaded, actionPositive, groupActions, groupAddImage, imageHeader, inComment,
          outAddImage, outAddImageDescription, outHeader, outSmallHeader, placeholder,
          progressContainer, separatorAddImage, binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
