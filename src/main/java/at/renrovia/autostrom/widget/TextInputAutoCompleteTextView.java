package at.renrovia.autostrom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * An AutoCompleteTextView for use inside a TextInputLayout. Its suggestions need no typed
 * character, so an empty field still offers the whole list.
 */
public class TextInputAutoCompleteTextView extends AppCompatAutoCompleteTextView {

  public TextInputAutoCompleteTextView(Context context) {
    super(context);
  }

  public TextInputAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TextInputAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * A threshold of 0 means: filter (and so show the list) even with an empty field.
   */
  @Override
  public boolean enoughToFilter() {
    return true;
  }

  /**
   * The hint lives in the parent TextInputLayout; hand it to the keyboard's full screen mode.
   */
  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    final InputConnection connection = super.onCreateInputConnection(outAttrs);
    if (outAttrs.hintText == null) {
      for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
        if (parent instanceof TextInputLayout) {
          outAttrs.hintText = ((TextInputLayout) parent).getHint();
          break;
        }
      }
    }
    return connection;
  }
}
