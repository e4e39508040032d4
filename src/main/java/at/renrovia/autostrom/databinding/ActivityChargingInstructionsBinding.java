/*
 * Binds the charging-instructions screen: four numbered steps, each with an image, a step label
 * and a message, plus a title, a description and the included toolbar. inflate reads
 * activity_charging_instructions and hands its root to bind. bind looks up all fourteen views and
 * the toolbar by id and builds the binding only once every lookup has succeeded. A missing view
 * stops bind at that id and raises NullPointerException with the view's resource name.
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
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class ActivityChargingInstructionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so it must be this
   * layout's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields for one step share its number: step 1 is imageChargingInstructionsStep1,
   * outChargingInstructionsStep1 and outChargingInstructionsStep1Message, and steps 2 to 4 follow
   * the same pattern.
   */
  @NonNull
  public final ImageView imageChargingInstructionsStep1;

  @NonNull
  public final ImageView imageChargingInstructionsStep2;

  @NonNull
  public final ImageView imageChargingInstructionsStep3;

  @NonNull
  public final ImageView imageChargingInstructionsStep4;

  @NonNull
  public final TextView outChargingInstructionsDescription;

  @NonNull
  public final TextView outChargingInstructionsStep1;

  @NonNull
  public final TextView outChargingInstructionsStep1Message;

  @NonNull
  public final TextView outChargingInstructionsStep2;

  @NonNull
  public final TextView outChargingInstructionsStep2Message;

  @NonNull
  public final TextView outChargingInstructionsStep3;

  @NonNull
  public final TextView outChargingInstructionsStep3Message;

  @NonNull
  public final TextView outChargingInstructionsStep4;

  @NonNull
  public final TextView outChargingInstructionsStep4Message;

  @NonNull
  public final TextView outChargingInstructionsTitle;

  /**
   * Holds a nested binding over the included toolbar layout, not the raw view; toolbar children
   * are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so the only way to get an instance is bind, which has checked every argument for null
   * before calling here.
   */
  private ActivityChargingInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageChargingInstructionsStep1,
      @NonNull ImageView imageChargingInstructionsStep2,
      @NonNull ImageView imageChargingInstructionsStep3,
      @NonNull ImageView imageChargingInstructionsStep4,
      @NonNull TextView outChargingInstructionsDescription,
      @NonNull TextView outChargingInstructionsStep1,
      @NonNull TextView outChargingInstructionsStep1Message,
      @NonNull TextView outChargingInstructionsStep2,
      @NonNull TextView outChargingInstructionsStep2Message,
      @NonNull TextView outChargingInstructionsStep3,
      @NonNull TextView outChargingInstructionsStep3Message,
      @NonNull TextView outChargingInstructionsStep4,
      @NonNull TextView outChargingInstructionsStep4Message,
      @NonNull TextView outChargingInstructionsTitle, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.imageChargingInstructionsStep1 = imageChargingInstructionsStep1;
    this.imageChargingInstructionsStep2 = imageChargingInstructionsStep2;
    this.imageChargingInstructionsStep3 = imageChargingInstructionsStep3;
    this.imageChargingInstructionsStep4 = imageChargingInstructionsStep4;
    this.outChargingInstructionsDescription = outChargingInstructionsDescription;
    this.outChargingInstructionsStep1 = outChargingInstructionsStep1;
    this.outChargingInstructionsStep1Message = outChargingInstructionsStep1Message;
    this.outChargingInstructionsStep2 = outChargingInstructionsStep2;
    this.outChargingInstructionsStep2Message = outChargingInstructionsStep2Message;
    this.outChargingInstructionsStep3 = outChargingInstructionsStep3;
    this.outChargingInstructionsStep3Message = outChargingInstructionsStep3Message;
    this.outChargingInstructionsStep4 = outChargingInstructionsStep4;
    this.outChargingInstructionsStep4Message = outChargingInstructionsStep4Message;
    this.outChargingInstructionsTitle = outChargingInstructionsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_charging_instructions, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingInstructionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The id is assigned before each lookup, so after a break it still holds the id that failed.
    missingId: {
      // The four image lookups come first, so a layout missing both an image and a text reports
      // the image id.
      id = R.id.image_charging_instructions_step1;
      ImageView imageChargingInstructionsStep1 = rootView.findViewById(id);
      if (imageChargingInstructionsStep1 == null) {
        break missingId;
      }

      id = R.id.image_charging_instructions_step2;
      ImageView imageChargingInstructionsStep2 = rootView.findViewById(id);
      if (imageChargingInstructionsStep2 == null) {
        break missingId;
      }

      id = R.id.image_charging_instructions_step3;
      ImageView imageChargingInstructionsStep3 = rootView.findViewById(id);
      if (imageChargingInstructionsStep3 == null) {
        break missingId;
      }

      id = R.id.image_charging_instructions_step4;
      ImageView imageChargingInstructionsStep4 = rootView.findViewById(id);
      if (imageChargingInstructionsStep4 == null) {
        break missingId;
      }

      id = R.id.out_charging_instructions_description;
      TextView outChargingInstructionsDescription = rootView.findViewById(id);
      if (outChargingInstructionsDescription == null) {
        break missingId;
      }

      // Each step's label is looked up just before its message, so step n's label id is reported
      // ahead of its message id.
      id = R.id.out_charging_instructions_step1;
      TextView outChargingInstructionsStep1 = rootView.findViewById(id);
      if (outChargingInstructionsStep1 == null) {
        break missingId;
      }

      id = R.id.out_charging_instructions_step1_message;
      TextView outChargingInstructionsStep1Message = rootView.findViewById(id);
      if (outChargingInstructionsStep1Message == null) {
        break missingId;
      }

      id = R.id.out_charging_instructions_step2;
      TextView outChargingInstructionsStep2 = rootView.findViewById(id);
      if (outChargingInstructionsStep2 == null) {
        break missingId;
      }

      id = R.id.out_charging_instructions_step2_message;
      TextView outChargingInstructionsStep2Message = rootView.findViewById(id);
      if (outChargingInstructionsStep2Message == null) {
        break missingId;
      }

      id = R.id.out_charging_instructions_step3;
      TextView outChargingInstructionsStep3 = rootView.findViewById(id);
      if (outChargingInstructionsStep3 == null) {
        break missingId;
      }

      id = R.id.out_charging_instructions_step3_message;
      TextView outChargingInstructionsStep3Message = rootView.findViewById(id);
      if (outChargingInstructionsStep3Message == null) {
        break missingId;
      }

      id = R.id.out_charging_instructions_step4;
      TextView outChargingInstructionsStep4 = rootView.findViewById(id);
      if (outChargingInstructionsStep4 == null) {
        break missingId;
      }

      id = R.id.out_charging_instructions_step4_message;
      TextView outChargingInstructionsStep4Message = rootView.findViewById(id);
      if (outChargingInstructionsStep4Message == null) {
        break missingId;
      }

      id = R.id.out_charging_instructions_title;
      TextView outChargingInstructionsTitle = rootView.findViewById(id);
      if (outChargingInstructionsTitle == null) {
        break missingId;
      }

      // Found as a plain View; only the ToolbarBinding built from it is kept.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so its binding is created only after every other view has
      // been found.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if bind is handed a view other than this layout's
      // ConstraintLayout root.
      return new ActivityChargingInstructionsBinding((ConstraintLayout) rootView,
          imageChargingInstructionsStep1, imageChargingInstructionsStep2,
          imageChargingInstructionsStep3, imageChargingInstructionsStep4,
          outChargingInstructionsDescription, outChargingInstructionsStep1,
          outChargingInstructionsStep1Message, outChargingInstructionsStep2,
          outChargingInstructionsStep2Message, outChargingInstructionsStep3,
          outChargingInstructionsStep3Message, outChargingInstructionsStep4,
          outChargingInstructionsStep4Message, outChargingInstructionsTitle, binding_toolbar);
    }
    // Reached only through a break. getResourceName gives "package:type/name", e.g.
    // "at.renrovia.autostrom:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view, which is enough to
    // find the id in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
