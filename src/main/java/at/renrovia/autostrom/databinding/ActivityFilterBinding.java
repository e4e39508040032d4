/*
 * Collects the filter screen's views into typed final fields, so a screen can read and change the
 * filter inputs without looking them up again. The views are buttons for power and state choices,
 * apply and reset, switches, a distance seekbar, an operator text field, a plug list, labels,
 * separators, ConstraintLayout helpers and a nested toolbar binding. inflate builds the tree from
 * R.layout.activity_filter and passes its root to bind. bind looks up each id in alphabetical
 * order and throws at the first missing one, so a returned instance never holds a null. The
 * private constructor only stores what bind has checked.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.widget.EtfMobilitySeekbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityFilterBinding implements ViewBinding {
  /**
   * The root is private and typed as ConstraintLayout. bind casts the supplied view to this type
   * once every child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionApply;

  /**
   * Typed as TextView although its id reads like an action, so click handling has to be attached
   * to a plain TextView.
   */
  @NonNull
  public final TextView actionMore;

  /**
   * The power buttons for all, high and middle are three separate fields. Any choice between them,
   * such as exclusive selection, has to be done by the caller, because nothing here links them.
   */
  @NonNull
  public final MaterialButton actionPowerAll;

  @NonNull
  public final MaterialButton actionPowerHigh;

  @NonNull
  public final MaterialButton actionPowerMiddle;

  @NonNull
  public final MaterialButton actionReset;

  /**
   * The two state buttons, all and available, are likewise independent fields with no selection
   * logic in this class.
   */
  @NonNull
  public final MaterialButton actionStateAll;

  @NonNull
  public final MaterialButton actionStateAvailable;

  /**
   * A Barrier takes its position from the edges of the views it references, so other views can be
   * constrained against it. It is a layout helper that can be found by id, not a control.
   */
  @NonNull
  public final Barrier barrierFilterActions;

  /**
   * ConstraintLayout applies a Group's visibility to the views it references. Changing visibility
   * on this field shows or hides that whole set without touching each member.
   */
  @NonNull
  public final Group groupDistance;

  /**
   * A second Group, so the "more" section can be toggled as a unit in the same way.
   */
  @NonNull
  public final Group groupMore;

  @NonNull
  public final TextInputEditText inOperator;

  /**
   * The RecyclerView is stored with no adapter from this class. It shows no items until a caller
   * sets one.
   */
  @NonNull
  public final RecyclerView listPlugs;

  @NonNull
  public final TextView outDistance;

  @NonNull
  public final TextView outFreeOfCharge;

  @NonNull
  public final TextView outNoDistance;

  @NonNull
  public final TextView outOnlyRenrovia;

  @NonNull
  public final TextView outOperator;

  @NonNull
  public final TextView outPlugTitle;

  @NonNull
  public final TextView outPower;

  @NonNull
  public final TextView outState;

  /**
   * The project's own seekbar widget. findViewById returns it as that type because the assignment
   * target fixes the generic return type. If the layout held a different class under this id, the
   * assignment would fail with ClassCastException.
   */
  @NonNull
  public final EtfMobilitySeekbar seekbarDistance;

  /**
   * The separator fields are kept as plain Views, which is enough for changing their visibility or
   * drawing.
   */
  @NonNull
  public final View separatorDistance;

  @NonNull
  public final View separatorFree;

  @NonNull
  public final View separatorMoreLeft;

  @NonNull
  public final View separatorMoreRight;

  @NonNull
  public final View separatorPower;

  @NonNull
  public final View separatorState;

  /**
   * The switches are SwitchCompat, so their checked state is read through that class's API. Each
   * one is independent, like the buttons.
   */
  @NonNull
  public final SwitchCompat switchDistance;

  @NonNull
  public final SwitchCompat switchFree;

  @NonNull
  public final SwitchCompat switchOnlyRenrovia;

  /**
   * Holds the nested toolbar binding built by ToolbarBinding.bind, not the raw toolbar view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances exist only through bind, after all 32 views have passed the null check.
   * Parameter order follows the field order, which must stay in step with the call at the end of
   * bind.
   */
  private ActivityFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionApply, @NonNull TextView actionMore,
      @NonNull MaterialButton actionPowerAll, @NonNull MaterialButton actionPowerHigh,
      @NonNull MaterialButton actionPowerMiddle, @NonNull MaterialButton actionReset,
      @NonNull MaterialButton actionStateAll, @NonNull MaterialButton actionStateAvailable,
      @NonNull Barrier barrierFilterActions, @NonNull Group groupDistance, @NonNull Group groupMore,
      @NonNull TextInputEditText inOperator, @NonNull RecyclerView listPlugs,
      @NonNull TextView outDistance, @NonNull TextView outFreeOfCharge,
      @NonNull TextView outNoDistance, @NonNull TextView outOnlyRenrovia,
      @NonNull TextView outOperator, @NonNull TextView outPlugTitle, @NonNull TextView outPower,
      @NonNull TextView outState, @NonNull EtfMobilitySeekbar seekbarDistance,
      @NonNull View separatorDistance, @NonNull View separatorFree,
      @NonNull View separatorMoreLeft, @NonNull View separatorMoreRight,
      @NonNull View separatorPower, @NonNull View separatorState,
      @NonNull SwitchCompat switchDistance, @NonNull SwitchCompat switchFree,
      @NonNull SwitchCompat switchOnlyRenrovia, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actionApply = actionApply;
    this.actionMore = actionMore;
    this.actionPowerAll = actionPowerAll;
    this.actionPowerHigh = actionPowerHigh;
    this.actionPowerMiddle = actionPowerMiddle;
    this.actionReset = actionReset;
    this.actionStateAll = actionStateAll;
    this.actionStateAvailable = actionStateAvailable;
    this.barrierFilterActions = barrierFilterActions;
    this.groupDistance = groupDistance;
    this.groupMore = groupMore;
    this.inOperator = inOperator;
    this.listPlugs = listPlugs;
    this.outDistance = outDistance;
    this.outFreeOfCharge = outFreeOfCharge;
    this.outNoDistance = outNoDistance;
    this.outOnlyRenrovia = outOnlyRenrovia;
    this.outOperator = outOperator;
    this.outPlugTitle = outPlugTitle;
    this.outPower = outPower;
    this.outState = outState;
    this.seekbarDistance = seekbarDistance;
    this.separatorDistance = separatorDistance;
    this.separatorFree = separatorFree;
    this.separatorMoreLeft = separatorMoreLeft;
    this.separatorMoreRight = separatorMoreRight;
    this.separatorPower = separatorPower;
    this.separatorState = separatorState;
    this.switchDistance = switchDistance;
    this.switchFree = switchFree;
    this.switchOnlyRenrovia = switchOnlyRenrovia;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root, not the parent. That root is what bind
    // must receive. Attaching is done afterwards, and only if requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked in alphabetical order. If several views are missing, only the first in
    // that order is named. For example, if both action_reset and switch_free are missing, the
    // error names action_reset and switch_free is never looked up.
    missingId: {
      id = R.id.action_apply;
      MaterialButton actionApply = rootView.findViewById(id);
      if (actionApply == null) {
        break missingId;
      }

      id = R.id.action_more;
      TextView actionMore = rootView.findViewById(id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.action_power_all;
      MaterialButton actionPowerAll = rootView.findViewById(id);
      if (actionPowerAll == null) {
        break missingId;
      }

      id = R.id.action_power_high;
      MaterialButton actionPowerHigh = rootView.findViewById(id);
      if (actionPowerHigh == null) {
        break missingId;
      }

      id = R.id.action_power_middle;
      MaterialButton actionPowerMiddle = rootView.findViewById(id);
      if (actionPowerMiddle == null) {
        break missingId;
      }

      id = R.id.action_reset;
      MaterialButton actionReset = rootView.findViewById(id);
      if (actionReset == null) {
        break missingId;
      }

      id = R.id.action_state_all;
      MaterialButton actionStateAll = rootView.findViewById(id);
      if (actionStateAll == null) {
        break missingId;
      }

      id = R.id.action_state_available;
      MaterialButton actionStateAvailable = rootView.findViewById(id);
      if (actionStateAvailable == null) {
        break missingId;
      }

      id = R.id.barrier_filter_actions;
      Barrier barrierFilterActions = rootView.findViewById(id);
      if (barrierFilterActions == null) {
        break missingId;
      }

      id = R.id.group_distance;
      Group groupDistance = rootView.findViewById(id);
      if (groupDistance == null) {
        break missingId;
      }

      id = R.id.group_more;
      Group groupMore = rootView.findViewById(id);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.in_operator;
      TextInputEditText inOperator = rootView.findViewById(id);
      if (inOperator == null) {
        break missingId;
      }

      id = R.id.list_plugs;
      RecyclerView listPlugs = rootView.findViewById(id);
      if (listPlugs == null) {
        break missingId;
      }

      id = R.id.out_distance;
      TextView outDistance = rootView.findViewById(id);
      if (outDistance == null) {
        break missingId;
      }

      id = R.id.out_free_of_charge;
      TextView outFreeOfCharge = rootView.findViewById(id);
      if (outFreeOfCharge == null) {
        break missingId;
      }

      id = R.id.out_no_distance;
      TextView outNoDistance = rootView.findViewById(id);
      if (outNoDistance == null) {
        break missingId;
      }

      id = R.id.out_only_renrovia;
      TextView outOnlyRenrovia = rootView.findViewById(id);
      if (outOnlyRenrovia == null) {
        break missingId;
      }

      id = R.id.out_operator;
      TextView outOperator = rootView.findViewById(id);
      if (outOperator == null) {
        break missingId;
      }

      id = R.id.out_plug_title;
      TextView outPlugTitle = rootView.findViewById(id);
      if (outPlugTitle == null) {
        break missingId;
      }

      id = R.id.out_power;
      TextView outPower = rootView.findViewById(id);
      if (outPower == null) {
        break missingId;
      }

      id = R.id.out_state;
      TextView outState = rootView.findViewById(id);
      if (outState == null) {
        break missingId;
      }

      // The custom seekbar is checked the same way as the framework views. A missing one stops
      // binding, and the views after it are never looked up.
      id = R.id.seekbar_distance;
      EtfMobilitySeekbar seekbarDistance = rootView.findViewById(id);
      if (seekbarDistance == null) {
        break missingId;
      }

      id = R.id.separator_distance;
      View separatorDistance = rootView.findViewById(id);
      if (separatorDistance == null) {
        break missingId;
      }

      id = R.id.separator_free;
      View separatorFree = rootView.findViewById(id);
      if (separatorFree == null) {
        break missingId;
      }

      id = R.id.separator_more_left;
      View separatorMoreLeft = rootView.findViewById(id);
      if (separatorMoreLeft == null) {
        break missingId;
      }

      id = R.id.separator_more_right;
      View separatorMoreRight = rootView.findViewById(id);
      if (separatorMoreRight == null) {
        break missingId;
      }

      id = R.id.separator_power;
      View separatorPower = rootView.findViewById(id);
      if (separatorPower == null) {
        break missingId;
      }

      id = R.id.separator_state;
      View separatorState = rootView.findViewById(id);
      if (separatorState == null) {
        break missingId;
      }

      id = R.id.switch_distance;
      SwitchCompat switchDistance = rootView.findViewById(id);
      if (switchDistance == null) {
        break missingId;
      }

      id = R.id.switch_free;
      SwitchCompat switchFree = rootView.findViewById(id);
      if (switchFree == null) {
        break missingId;
      }

      id = R.id.switch_only_renrovia;
      SwitchCompat switchOnlyRenrovia = rootView.findViewById(id);
      if (switchOnlyRenrovia == null) {
        break missingId;
      }

      // The toolbar is the last lookup. It is null-checked as a plain View before
      // ToolbarBinding.bind wraps it, so its absence is reported with this layout's message.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Arguments must keep the constructor's parameter order. Many share a type, such as the
      // MaterialButtons and the TextViews, so a swapped pair would still compile but bind the
      // wrong views to fields. The ConstraintLayout cast comes only after all lookups.
      return new ActivityFilterBinding((ConstraintLayout) rootView, actionApply, actionMore,
          actionPowerAll, actionPowerHigh, actionPowerMiddle, actionReset, actionStateAll,
          actionStateAvailable, barrierFilterActions, groupDistance, groupMore, inOperator, listPlugs,
          outDistance, outFreeOfCharge, outNoDistance, outOnlyRenrovia, outOperator, outPlugTitle,
          outPower, outState, seekbarDistance, separatorDistance, separatorFree, separatorMoreLeft,
          separatorMoreRight, separatorPower, separatorState, switchDistance, switchFree,
          switchOnlyRenrovia, binding_toolbar);
    }
    // Converts the failing id to its "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
