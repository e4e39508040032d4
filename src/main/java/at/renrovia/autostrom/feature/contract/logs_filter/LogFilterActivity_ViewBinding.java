/*
 * Connects LogFilterActivity's bound fields and click handlers to views found under a source view
 * and detaches them again in unbind. The constructor looks up each required view by id, assigns it
 * to the activity field and installs listeners that call onClickedFrom, onClickedTo,
 * onClickedReset and onClickedSearch.
 */
package at.renrovia.autostrom.feature.contract.logs_filter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.widget.TextInputAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LogFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the binding as released.
   */
  private LogFilterActivity target;

  /**
   * The four view fields hold the views that received click listeners (from date, to date, reset
   * and search), so unbind can remove those listeners.
   */
  private View view7f0901d3;

  private View view7f0901d4;

  private View view7f090063;

  private View view7f090064;

  @UiThread
  public LogFilterActivity_ViewBinding(LogFilterActivity target) {
    // Binding from the activity alone searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogFilterActivity_ViewBinding(final LogFilterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleOut = Utils.findRequiredViewAsType(source, R.id.out_title, "field 'titleOut'", TextView.class);
    target.fromDateInputContainer = Utils.findRequiredViewAsType(source, R.id.container_log_filter_time_from_input, "field 'fromDateInputContainer'", TextInputLayout.class);
    // The from-date field is both a bound field and a click target, so it is looked up once as a
    // View and then cast, and the listener is set on that same instance.
    view = Utils.findRequiredView(source, R.id.input_log_filter_time_from_input, "field 'fromDateInput' and method 'onClickedFrom'");
    target.fromDateInput = Utils.castView(view, R.id.input_log_filter_time_from_input, "field 'fromDateInput'", TextInputEditText.class);
    view7f0901d3 = view;
    // Butter Knife's DebouncingOnClickListener ignores repeated clicks in quick succession, so a
    // double tap opens only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedFrom();
      }
    });
    target.toDateInputContainer = Utils.findRequiredViewAsType(source, R.id.container_log_filter_time_to_input, "field 'toDateInputContainer'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.input_log_filter_time_to_input, "field 'toDateInput' and method 'onClickedTo'");
    target.toDateInput = Utils.castView(view, R.id.input_log_filter_time_to_input, "field 'toDateInput'", TextInputEditText.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedTo();
      }
    });
    target.contractIdInput = Utils.findRequiredViewAsType(source, R.id.input_log_filter_contract_id_input, "field 'contractIdInput'", TextInputAutoCompleteTextView.class);
    // The reset and search buttons are not stored on the activity; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.action_log_filter_reset, "method 'onClickedReset'");
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_log_filter_search, "method 'onClickedSearch'");
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogFilterActivity target = this.target;
    // A second call to unbind fails here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleOut = null;
    target.fromDateInputContainer = null;
    target.fromDateInput = null;
    target.toDateInputContainer = null;
    target.toDateInput = null;
    target.contractIdInput = null;

    // Removing the listeners drops their references to the activity.
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
  }
}
