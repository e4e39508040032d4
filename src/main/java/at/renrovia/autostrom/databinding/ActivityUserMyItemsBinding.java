/*
 * Gives typed access to the my-items layout: a list and a map view, an empty-state group with its
 * image and texts, a title, a progress bar, and three included layouts that each get their own
 * binding. Both inflate overloads end in bind, which looks up eleven IDs under the root in a fixed
 * order. For each include, bind hands the found view to that layout's bind. The first absent ID
 * ends binding with a NullPointerException naming it.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.gms.maps.MapView;

public final class ActivityUserMyItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so one visibility change applies to all views it references.
   */
  @NonNull
  public final Group groupUsersMyItemsEmpty;

  @NonNull
  public final ImageView imageUsersMyItemsEmptyImage;

  @NonNull
  public final RecyclerView listUsersMyItems;

  /**
   * MapView needs its host's lifecycle calls forwarded to it; nothing here does that, so the owner
   * of this binding must.
   */
  @NonNull
  public final MapView mapUserMyItems;

  @NonNull
  public final TextView outUsersMyItemsEmptyMessage;

  @NonNull
  public final TextView outUsersMyItemsEmptyTitle;

  @NonNull
  public final TextView outUsersMyItemsTitle;

  @NonNull
  public final ProgressBar progressUsersMyItems;

  /**
   * This and the next two fields hold bindings of included layouts, not Views; the views inside
   * each are reached through them.
   */
  @NonNull
  public final IncludeStatusBarMarginBinding statusBarMargin;

  @NonNull
  public final IncludeSystemNavigationBarMarginBinding systemNavigationBarMargin;

  @NonNull
  public final ToolbarTransparentBinding toolbar;

  /**
   * Private; bind passes views it has already checked and nested bindings it has built.
   */
  private ActivityUserMyItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupUsersMyItemsEmpty, @NonNull ImageView imageUsersMyItemsEmptyImage,
      @NonNull RecyclerView listUsersMyItems, @NonNull MapView mapUserMyItems,
      @NonNull TextView outUsersMyItemsEmptyMessage,
      @NonNull TextView outUsersMyItemsEmptyTitle, @NonNull TextView outUsersMyItemsTitle,
      @NonNull ProgressBar progressUsersMyItems,
      @NonNull IncludeStatusBarMarginBinding statusBarMargin,
      @NonNull IncludeSystemNavigationBarMarginBinding systemNavigationBarMargin,
      @NonNull ToolbarTransparentBinding toolbar) {
    this.rootView = rootView;
    this.groupUsersMyItemsEmpty = groupUsersMyItemsEmpty;
    this.imageUsersMyItemsEmptyImage = imageUsersMyItemsEmptyImage;
    this.listUsersMyItems = listUsersMyItems;
    this.mapUserMyItems = mapUserMyItems;
    this.outUsersMyItemsEmptyMessage = outUsersMyItemsEmptyMessage;
    this.outUsersMyItemsEmptyTitle = outUsersMyItemsEmptyTitle;
    this.outUsersMyItemsTitle = outUsersMyItemsTitle;
    this.progressUsersMyItems = progressUsersMyItems;
    this.statusBarMargin = statusBarMargin;
    this.systemNavigationBarMargin = systemNavigationBarMargin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params; attaching is a separate step, so inflation alone
    // never changes the parent.
    View root = inflater.inflate(R.layout.activity_user_my_items, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMyItemsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each ID is set before its lookup, so when a check breaks out, id names the view not found;
    // later lookups, includes among them, do not run.
    missingId: {
      id = R.id.group_users_my_items_empty;
      Group groupUsersMyItemsEmpty = rootView.findViewById(id);
      if (groupUsersMyItemsEmpty == null) {
        break missingId;
      }

      id = R.id.image_users_my_items_empty_image;
      ImageView imageUsersMyItemsEmptyImage = rootView.findViewById(id);
      if (imageUsersMyItemsEmptyImage == null) {
        break missingId;
      }

      id = R.id.list_users_my_items;
      RecyclerView listUsersMyItems = rootView.findViewById(id);
      if (listUsersMyItems == null) {
        break missingId;
      }

      id = R.id.map_user_my_items;
      MapView mapUserMyItems = rootView.findViewById(id);
      if (mapUserMyItems == null) {
        break missingId;
      }

      id = R.id.out_users_my_items_empty_message;
      TextView outUsersMyItemsEmptyMessage = rootView.findViewById(id);
      if (outUsersMyItemsEmptyMessage == null) {
        break missingId;
      }

      id = R.id.out_users_my_items_empty_title;
      TextView outUsersMyItemsEmptyTitle = rootView.findViewById(id);
      if (outUsersMyItemsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.out_users_my_items_title;
      TextView outUsersMyItemsTitle = rootView.findViewById(id);
      if (outUsersMyItemsTitle == null) {
        break missingId;
      }

      id = R.id.progress_users_my_items;
      ProgressBar progressUsersMyItems = rootView.findViewById(id);
      if (progressUsersMyItems == null) {
        break missingId;
      }

      id = R.id.status_bar_margin;
      // Include roots are found as plain Views; the typed object kept is the nested binding that
      // bind builds from them.
      View statusBarMargin = rootView.findViewById(id);
      if (statusBarMargin == null) {
        break missingId;
      }
      IncludeStatusBarMarginBinding binding_statusBarMargin = IncludeStatusBarMarginBinding.bind(statusBarMargin);

      id = R.id.system_navigation_bar_margin;
      View systemNavigationBarMargin = rootView.findViewById(id);
      if (systemNavigationBarMargin == null) {
        break missingId;
      }
      IncludeSystemNavigationBarMarginBinding binding_systemNavigationBarMargin = IncludeSystemNavigationBarMarginBinding.bind(systemNavigationBarMargin);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTransparentBinding binding_toolbar = ToolbarTransparentBinding.bind(toolbar);

      // Reached only after all eleven lookups succeeded; the cast needs a ConstraintLayout as the
      // layout's top element.
      return new ActivityUserMyItemsBinding((ConstraintLayout) rootView, groupUsersMyItemsEmpty,
          imageUsersMyItemsEmptyImage, listUsersMyItems, mapUserMyItems, outUsersMyItemsEmptyMessage,
          outUsersMyItemsEmptyTitle, outUsersMyItemsTitle, progressUsersMyItems,
          binding_statusBarMargin, binding_systemNavigationBarMargin, binding_toolbar);
    }
    // For example, if the map view is missing, the first three lookups pass, id stays
    // R.id.map_user_my_items, and the message ends in id/map_user_my_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
