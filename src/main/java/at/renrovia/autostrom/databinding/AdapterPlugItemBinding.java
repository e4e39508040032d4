/*
 * Holds the views of the adapter_plug_item layout: title and text views and a separator under a
 * ConstraintLayout root. Callers get it through inflate, which creates the view tree, optionally
 * attaches it and then calls bind, or through bind on an existing view. bind resolves the three
 * children by id.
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

public final class AdapterPlugItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView outText;

  @NonNull
  public final TextView outTitle;

  @NonNull
  public final View separator;

  private AdapterPlugItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView outText,
      @NonNull TextView outTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.outText = outText;
    this.outTitle = outTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlugItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects; the parent, if
    // any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.adapter_plug_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlugItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.out_text;
      TextView outText = rootView.findViewById(id);
      if (outText == null) {
        break missingId;
      }

      id = R.id.out_title;
      TextView outTitle = rootView.findViewById(id);
      if (outTitle == null) {
        break missingId;
      }

      // separator is held as a plain View, so a view of any type with this id satisfies the
      // lookup.
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new AdapterPlugItemBinding((ConstraintLayout) rootView, outText, outTitle, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
