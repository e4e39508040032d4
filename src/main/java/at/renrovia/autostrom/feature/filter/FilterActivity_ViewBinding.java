/*
 * Looks up FilterActivity's views by id, stores them in the activity's fields, and attaches
 * listeners that forward checked changes and clicks to the activity's handler methods. The
 * constructor does all of this at once, and unbind undoes it. unbind nulls the activity's fields
 * and removes every listener it set. Views that carry a listener are also kept in fields of this
 * class, because unbind needs them after the activity's fields are cleared. A second unbind
 * throws, since target is null after the first.
 */
package at.renrovia.autostrom.feature.filter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.widget.EtfMobilitySeekbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to tell whether the bindings are still
   * in place.
   */
  private FilterActivity target;

  /**
   * Each of these fields holds a view with a listener, kept so that unbind can remove that
   * listener.
   */
  private View distanceSwitchView;

  private View freeSwitchView;

  private View powerAllActionView;

  private View powerMiddleActionView;

  private View powerHighActionView;

  private View stateAllActionView;

  private View stateAvailableActionView;

  private View applyActionView;

  private View resetActionView;

  private View onlyRenroviaSwitchView;

  private View moreActionView;

  /**
   * Searches the window's decor view, so the activity must have set its content view before this
   * runs.
   */
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against source, which can be any root that contains the ids below; every one of them is
   * required.
   */
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the text passed here names the field
    // and method in that message.
    view = Utils.findRequiredView(source, R.id.switch_distance, "field 'distanceSwitch' and method 'onDistanceCheckedChanged'");
    // castView checks the view's type and throws with the same kind of message when it is not a
    // SwitchCompat.
    target.distanceSwitch = Utils.castView(view, R.id.switch_distance, "field 'distanceSwitch'", SwitchCompat.class);
    // Kept so that unbind can remove the checked listener. The cast to CompoundButton gives access
    // to setOnCheckedChangeListener. Only the new checked state is forwarded to the activity, not
    // the button.
    distanceSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDistanceCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_free, "field 'freeSwitch' and method 'onFreeCheckedChanged'");
    target.freeSwitch = Utils.castView(view, R.id.switch_free, "field 'freeSwitch'", SwitchCompat.class);
    freeSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFreeCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_power_all, "field 'powerAllAction' and method 'onPowerAllClicked'");
    target.powerAllAction = Utils.castView(view, R.id.action_power_all, "field 'powerAllAction'", MaterialButton.class);
    powerAllActionView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onPowerAllClicked once. The same holds for every button bound this way
    // below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPowerAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_power_middle, "field 'powerMiddleAction' and method 'onPowerMiddleClicked'");
    target.powerMiddleAction = Utils.castView(view, R.id.action_power_middle, "field 'powerMiddleAction'", MaterialButton.class);
    powerMiddleActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPowerMiddleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_power_high, "field 'powerHighAction' and method 'onPowerHighClicked'");
    target.powerHighAction = Utils.castView(view, R.id.action_power_high, "field 'powerHighAction'", MaterialButton.class);
    powerHighActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPowerHighClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_state_all, "field 'stateAllAction' and method 'onStateAllClicked'");
    target.stateAllAction = Utils.castView(view, R.id.action_state_all, "field 'stateAllAction'", MaterialButton.class);
    stateAllActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_state_available, "field 'stateAvailableAction' and method 'onStateAvailableClicked'");
    target.stateAvailableAction = Utils.castView(view, R.id.action_state_available, "field 'stateAvailableAction'", MaterialButton.class);
    stateAvailableActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateAvailableClicked();
      }
    });
    // Views without a listener are looked up and type-checked in one call and are not kept here,
    // since unbind has nothing to remove from them.
    target.titleOut = Utils.findRequiredViewAsType(source, R.id.out_title, "field 'titleOut'", TextView.class);
    target.plugList = Utils.findRequiredViewAsType(source, R.id.list_plugs, "field 'plugList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.action_apply, "field 'applyAction' and method 'onFilterApplyClicked'");
    target.applyAction = Utils.castView(view, R.id.action_apply, "field 'applyAction'", MaterialButton.class);
    applyActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterApplyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_reset, "field 'resetAction' and method 'onResetClicked'");
    target.resetAction = Utils.castView(view, R.id.action_reset, "field 'resetAction'", MaterialButton.class);
    resetActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClicked();
      }
    });
    target.operatorIn = Utils.findRequiredViewAsType(source, R.id.in_operator, "field 'operatorIn'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.switch_only_renrovia, "field 'onlyRenroviaSwitch' and method 'onOnlyRenroviaCheckChanged'");
    target.onlyRenroviaSwitch = Utils.castView(view, R.id.switch_only_renrovia, "field 'onlyRenroviaSwitch'", SwitchCompat.class);
    onlyRenroviaSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onOnlyRenroviaCheckChanged(p1);
      }
    });
    // The "more" control is a plain TextView but still gets the debounced click listener.
    view = Utils.findRequiredView(source, R.id.action_more, "field 'moreAction' and method 'onClickedMore'");
    target.moreAction = Utils.castView(view, R.id.action_more, "field 'moreAction'", TextView.class);
    moreActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedMore();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.distanceGroup = Utils.findRequiredViewAsType(source, R.id.group_distance, "field 'distanceGroup'", Group.class);
    target.distanceSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar_distance, "field 'distanceSeekbar'", EtfMobilitySeekbar.class);
    target.operatorOut = Utils.findRequiredViewAsType(source, R.id.out_operator, "field 'operatorOut'", TextView.class);
  }

  /**
   * Nulls the activity's fields first and then clears each listener. The two switches and the
   * only-Renrovia switch are cast back to CompoundButton to reach setOnCheckedChangeListener.
   * After this returns, no check or click on these views reaches the activity.
   */
  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // A second call stops here, because by then the view fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fires on any later call.
    this.target = null;

    target.distanceSwitch = null;
    target.freeSwitch = null;
    target.powerAllAction = null;
    target.powerMiddleAction = null;
    target.powerHighAction = null;
    target.stateAllAction = null;
    target.stateAvailableAction = null;
    target.titleOut = null;
    target.plugList = null;
    target.applyAction = null;
    target.resetAction = null;
    target.operatorIn = null;
    target.onlyRenroviaSwitch = null;
    target.moreAction = null;
    target.toolbar = null;
    target.distanceGroup = null;
    target.distanceSeekbar = null;
    target.operatorOut = null;

    ((CompoundButton) distanceSwitchView).setOnCheckedChangeListener(null);
    distanceSwitchView = null;
    ((CompoundButton) freeSwitchView).setOnCheckedChangeListener(null);
    freeSwitchView = null;
    // Plain click listeners are removed by setting null on the view, and the field is then dropped
    // so that this object keeps no view.
    powerAllActionView.setOnClickListener(null);
    powerAllActionView = null;
    powerMiddleActionView.setOnClickListener(null);
    powerMiddleActionView = null;
    powerHighActionView.setOnClickListener(null);
    powerHighActionView = null;
    stateAllActionView.setOnClickListener(null);
    stateAllActionView = null;
    stateAvailableActionView.setOnClickListener(null);
    stateAvailableActionView = null;
    applyActionView.setOnClickListener(null);
    applyActionView = null;
    resetActionView.setOnClickListener(null);
    resetActionView = null;
    ((CompoundButton) onlyRenroviaSwitchView).setOnCheckedChangeListener(null);
    onlyRenroviaSwitchView = null;
    moreActionView.setOnClickListener(null);
    moreActionView = null;
  }
}
