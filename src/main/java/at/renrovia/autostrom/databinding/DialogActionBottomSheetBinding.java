/*
 * Binds the views of the dialog_action_bottom_sheet layout to typed final fields, so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds six required views by id and throws a NullPointerException naming the first
 * one it cannot find. bind can also be called directly on a root inflated elsewhere, and the
 * resulting object holds only view references.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;

/**
 * Every field is set once in the private constructor, so bind is the only way to get an instance.
 */
public final class DialogActionBottomSheetBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that type; callers get it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionBottomSheetNegative;

  @NonNull
  public final MaterialButton actionBottomSheetPositive;

  /**
   * A ConstraintLayout helper that takes its position from the edge of the views it references; it
   * draws nothing itself.
   */
  @NonNull
  public final Barrier barrierActionBottomSheet;

  @NonNull
  public final RecyclerView listActionBottomSheet;

  @NonNull
  public final TextView outActionBottomSheetMessage;

  @NonNull
  public final TextView outActionBottomSheetTitle;

  private DialogActionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionBottomSheetNegative,
      @NonNull MaterialButton actionBottomSheetPositive, @NonNull Barrier barrierActionBottomSheet,
      @NonNull RecyclerView listActionBottomSheet, @NonNull TextView outActionBottomSheetMessage,
      @NonNull TextView outActionBottomSheetTitle) {
    this.rootView = rootView;
    this.actionBottomSheetNegative = actionBottomSheetNegative;
    this.actionBottomSheetPositive = actionBottomSheetPositive;
    this.barrierActionBottomSheet = barrierActionBottomSheet;
    this.listActionBottomSheet = listActionBottomSheet;
    this.outActionBottomSheetMessage = outActionBottomSheetMessage;
    this.outActionBottomSheetTitle = outActionBottomSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent, while parent still supplies fitting layout params. attachToParent true
    // therefore needs a non-null parent, which then receives the root through addView.
    View root = inflater.inflate(R.layout.dialog_action_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.action_bottom_sheet_negative;
      MaterialButton actionBottomSheetNegative = rootView.findViewById(id);
      if (actionBottomSheetNegative == null) {
        break missingId;
      }

      id = R.id.action_bottom_sheet_positive;
      MaterialButton actionBottomSheetPositive = rootView.findViewById(id);
      if (actionBottomSheetPositive == null) {
        break missingId;
      }

      id = R.id.barrier_action_bottom_sheet;
      Barrier barrierActionBottomSheet = rootView.findViewById(id);
      if (barrierActionBottomSheet == null) {
        break missingId;
      }

      id = R.id.list_action_bottom_sheet;
      RecyclerView listActionBottomSheet = rootView.findViewById(id);
      if (listActionBottomSheet == null) {
        break missingId;
      }

      id = R.id.out_action_bottom_sheet_message;
      TextView outActionBottomSheetMessage = rootView.findViewById(id);
      if (outActionBottomSheetMessage == null) {
        break missingId;
      }

      id = R.id.out_action_bottom_sheet_title;
      TextView outActionBottomSheetTitle = rootView.findViewById(id);
      if (outActionBottomSheetTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all six views
      // were found.
      return new DialogActionBottomSheetBinding((ConstraintLayout) rootView,
          actionBottomSheetNegative, actionBottomSheetPositive, barrierActionBottomSheet,
          listActionBottomSheet, outActionBottomSheetMessage, outActionBottomSheetTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing title yields a message
    // ending in id/out_action_bottom_sheet_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
