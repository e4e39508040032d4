/*
 * Binds the views of the activity_news_detail layout, a ConstraintLayout root holding a
 * ScrollView, a header image with an overlay view, four text views, a progress bar, a back image,
 * a button and two included margin layouts. inflate loads the layout and delegates to bind. bind
 * looks up each view in field order and wraps each of the two included views in its own binding
 * class. It builds the object only after every lookup has succeeded.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityNewsDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView actionNewsDetailBack;

  public final MaterialButton actionReadArticle;

  public final ImageView imageNewsDetailHeader;

  public final TextView outNewsDate;

  public final TextView outNewsMessage;

  public final TextView outNewsTitle;

  public final TextView outSource;

  public final View overlayNewsDetailHeaderGradient;

  public final ProgressBar progressNewsDetail;

  public final ScrollView scrollNewsDetail;

  /**
   * Stores the binding produced for the included view, not the bare view, so callers use that
   * binding type to reach it.
   */
  public final IncludeStatusBarMarginBinding statusBarMargin;

  /**
   * Like statusBarMargin, holds the nested binding of the second included view rather than the
   * view itself.
   */
  public final IncludeSystemNavigationBarMarginBinding systemNavigationBarMargin;

  private ActivityNewsDetailBinding(ConstraintLayout rootView, ImageView actionNewsDetailBack,
      MaterialButton actionReadArticle, ImageView imageNewsDetailHeader, TextView outNewsDate,
      TextView outNewsMessage, TextView outNewsTitle, TextView outSource,
      View overlayNewsDetailHeaderGradient, ProgressBar progressNewsDetail,
      ScrollView scrollNewsDetail, IncludeStatusBarMarginBinding statusBarMargin,
      IncludeSystemNavigationBarMarginBinding systemNavigationBarMargin) {
    this.rootView = rootView;
    this.actionNewsDetailBack = actionNewsDetailBack;
    this.actionReadArticle = actionReadArticle;
    this.imageNewsDetailHeader = imageNewsDetailHeader;
    this.outNewsDate = outNewsDate;
    this.outNewsMessage = outNewsMessage;
    this.outNewsTitle = outNewsTitle;
    this.outSource = outSource;
    this.overlayNewsDetailHeaderGradient = overlayNewsDetailHeaderGradient;
    this.progressNewsDetail = progressNewsDetail;
    this.scrollNewsDetail = scrollNewsDetail;
    this.statusBarMargin = statusBarMargin;
    this.systemNavigationBarMargin = systemNavigationBarMargin;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets default layout params and the caller must attach
   * it.
   */
  public static ActivityNewsDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several ids are absent the thrown message names only the
   * earliest one; for example, with out_news_date and out_source both missing, the message names
   * out_news_date.
   */
  public static ActivityNewsDetailBinding bind(View rootView) {
    // On a missing view, the block is left with id still holding that view's id.
    int id;
    missingId: {
      id = R.id.action_news_detail_back;
      ImageView actionNewsDetailBack = rootView.findViewById(id);
      if (actionNewsDetailBack == null) {
        break missingId;
      }

      id = R.id.action_read_article;
      MaterialButton actionReadArticle = rootView.findViewById(id);
      if (actionReadArticle == null) {
        break missingId;
      }

      id = R.id.image_news_detail_header;
      ImageView imageNewsDetailHeader = rootView.findViewById(id);
      if (imageNewsDetailHeader == null) {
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

      id = R.id.out_source;
      TextView outSource = rootView.findViewById(id);
      if (outSource == null) {
        break missingId;
      }

      id = R.id.overlay_news_detail_header_gradient;
      View overlayNewsDetailHeaderGradient = rootView.findViewById(id);
      if (overlayNewsDetailHeaderGradient == null) {
        break missingId;
      }

      id = R.id.progress_news_detail;
      ProgressBar progressNewsDetail = rootView.findViewById(id);
      if (progressNewsDetail == null) {
        break missingId;
      }

      id = R.id.scroll_news_detail;
      ScrollView scrollNewsDetail = rootView.findViewById(id);
      if (scrollNewsDetail == null) {
        break missingId;
      }

      id = R.id.status_bar_margin;
      // Found as a plain View because its concrete type is handled by the nested binding class,
      // not here.
      View statusBarMargin = rootView.findViewById(id);
      if (statusBarMargin == null) {
        break missingId;
      }
      // The nested bind runs right after the view is found, so any exception it throws propagates
      // before system_navigation_bar_margin is even looked up.
      IncludeStatusBarMarginBinding binding_statusBarMargin = IncludeStatusBarMarginBinding.bind(statusBarMargin);

      id = R.id.system_navigation_bar_margin;
      View systemNavigationBarMargin = rootView.findViewById(id);
      if (systemNavigationBarMargin == null) {
        break missingId;
      }
      IncludeSystemNavigationBarMarginBinding binding_systemNavigationBarMargin = IncludeSystemNavigationBarMarginBinding.bind(systemNavigationBarMargin);

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException, not the missing-view error.
      return new ActivityNewsDetailBinding((ConstraintLayout) rootView, actionNewsDetailBack,
          actionReadArticle, imageNewsDetailHeader, outNewsDate, outNewsMessage, outNewsTitle,
          outSource, overlayNewsDetailHeaderGradient, progressNewsDetail, scrollNewsDetail,
          binding_statusBarMargin, binding_systemNavigationBarMargin);
    }
    // Converts the numeric id to its package:type/entry resource name so the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
