/*
 * Binds the adapter_info_news layout to typed fields. Its LinearLayout root also serves as
 * containerNews, and it holds a divider and three text views for date, message and title. inflate
 * builds the view tree and passes it to bind. bind looks up each child by id in a fixed order and
 * either returns a fully populated binding or throws, naming the first missing id.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

public final class AdapterInfoNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child, so
   * changes made through it affect the whole row.
   */
  @NonNull
  public final LinearLayout containerNews;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView outNewsDate;

  @NonNull
  public final TextView outNewsMessage;

  @NonNull
  public final TextView outNewsTitle;

  private AdapterInfoNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerNews, @NonNull View divider, @NonNull TextView outNewsDate,
      @NonNull TextView outNewsMessage, @NonNull TextView outNewsTitle) {
    this.rootView = rootView;
    this.containerNews = containerNews;
    this.divider = divider;
    this.outNewsDate = outNewsDate;
    this.outNewsMessage = outNewsMessage;
    this.outNewsTitle = outNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInfoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInfoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when a parent is given, so inflate returns the layout root rather
    // than the parent, while the parent still provides layout parameters.
    View root = inflater.inflate(R.layout.adapter_info_news, parent, false);
    // Passing true with a null parent fails here, since addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInfoNewsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    LinearLayout containerNews = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.out_news_date;
      TextView outNewsDate = rootView.findViewById(id);
      if (outNewsDate == null) {
        break missingId;
      }

      id = R.id.out_news_message;
      TextView outNewsMessage = rootView.findViewById(id);
      if (outNewsMessage == null) {
        break missingId;
      }

      id = R.id.out_news_title;
      TextView outNewsTitle = rootView.findViewById(id);
      if (outNewsTitle == null) {
        break missingId;
      }

      return new AdapterInfoNewsBinding((LinearLayout) rootView, containerNews, divider,
          outNewsDate, outNewsMessage, outNewsTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, it
    // holds R.id.out_news_message if the date view was found but the message view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
