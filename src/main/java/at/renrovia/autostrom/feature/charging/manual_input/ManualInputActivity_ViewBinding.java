/*
 * Connects ManualInputActivity to its layout. Four fields are filled from views found by id, and
 * text changes in the station-number input are passed to onNumberInputChanged. The cancel and done
 * buttons call their handlers through debouncing click listeners. The views and the text watcher
 * are kept so unbind can detach every listener and null every reference. Unbind works once; a
 * second call throws IllegalStateException.
 */
package at.renrovia.autostrom.feature.charging.manual_input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.renrovia.autostrom.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ManualInputActivity_ViewBinding implements Unbinder {
  private ManualInputActivity target;

  /**
   * Kept because removeTextChangedListener in unbind needs the same watcher instance that was
   * added here.
   */
  private View numberInputView;
  private TextWatcher numberInputTextWatcher;
  private View cancelButtonView;
  private View doneButtonView;

  public ManualInputActivity_ViewBinding(ManualInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it; unbind removes those
   * listeners, so they stop calling the activity.
   */
  public ManualInputActivity_ViewBinding(final ManualInputActivity target, View source) {
    this.target = target;

    View view;
    TextWatcher textWatcher;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleOut = Utils.findRequiredViewAsType(source, R.id.out_title, "field 'titleOut'", TextView.class);
    target.numberInputContainer = Utils.findRequiredViewAsType(source, R.id.container_station_number_input, "field 'numberInputContainer'", TextInputLayout.class);
    // The view is found once and then cast, so the same view backs both the numberInput field and
    // the text listener.
    view = Utils.findRequiredView(source, R.id.input_station_number_input, "field 'numberInput' and method 'onNumberInputChanged'");
    target.numberInput = Utils.castView(view, R.id.input_station_number_input, "field 'numberInput'", TextInputEditText.class);
    numberInputView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded. The text is cast to Editable to match the handler's
        // parameter.
        target.onNumberInputChanged(Utils.castParam(p0, "onTextChanged", 0, "onNumberInputChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    numberInputTextWatcher = textWatcher;
    view = Utils.findRequiredView(source, R.id.action_manual_input_cancel, "method 'onClickedManualInputCancel'");
    cancelButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // on Done submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedManualInputCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_manual_input_done, "method 'onClickedManualInputDone'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedManualInputDone();
      }
    });
  }

  @Override
  public void unbind() {
    ManualInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleOut = null;
    target.numberInputContainer = null;
    target.numberInput = null;

    ((TextView) numberInputView).removeTextChangedListener(numberInputTextWatcher);
    numberInputTextWatcher = null;
    numberInputView = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
