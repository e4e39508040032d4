/*
 * Gathers typed references to every required view of the fragment_station_detail layout into one
 * immutable holder. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up each id in a fixed order under that root, stops at the first one that is absent and
 * reports it by resource name, and otherwise passes all results to the private constructor. The
 * root fills two slots: the private rootView behind getRoot and the public bottomSheetDetail
 * field, so both name the same ConstraintLayout. Nothing here sets listeners, adapters or text;
 * callers do that through the public fields after binding.
 */
package at.renrovia.autostrom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.renrovia.autostrom.R;

import com.google.android.material.button.MaterialButton;

/**
 * All fields are final and set only by the private constructor, so a binding never changes after
 * bind returns and stays tied to one view tree.
 */
public final class FragmentStationDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as bottomSheetDetail, which exposes the root under
   * its layout name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionAddImage;

  @NonNull
  public final MaterialButton actionAddReview;

  /**
   * Typed as ImageView, not MaterialButton like the other action fields, so only ImageView methods
   * are available on it without a cast.
   */
  @NonNull
  public final ImageView actionFavorite;

  @NonNull
  public final MaterialButton actionMoreReviews;

  @NonNull
  public final MaterialButton actionRoute;

  /**
   * This ConstraintLayout helper is required like any other view: if its id is absent from the
   * tree, bind fails just as it would for a button.
   */
  @NonNull
  public final Barrier barrierOpeningTimes;

  /**
   * Not looked up by id: bind assigns the layout root to it directly, so it equals getRoot() for
   * every instance.
   */
  @NonNull
  public final ConstraintLayout bottomSheetDetail;

  @NonNull
  public final FrameLayout containerAdStationDetail;

  @NonNull
  public final Group groupDistance;

  @NonNull
  public final Group groupInfo;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final Group groupVerified;

  @NonNull
  public final ImageView imageDistance;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ImageView imageParking;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final ImageView imageRatings;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final ImageView imageVerified;

  @NonNull
  public final View lineSeparator;

  /**
   * The four lists are only found, not configured; bind sets no adapter or layout manager on them,
   * so they show nothing until a caller does.
   */
  @NonNull
  public final RecyclerView listImages;

  @NonNull
  public final RecyclerView listOpeningTimes;

  @NonNull
  public final RecyclerView listPlugs;

  @NonNull
  public final RecyclerView listRatings;

  @NonNull
  public final TextView outAdditionalInfo;

  @NonNull
  public final TextView outAddress;

  @NonNull
  public final TextView outCreatorHubject;

  @NonNull
  public final TextView outCreatorOwner;

  @NonNull
  public final TextView outDistance;

  @NonNull
  public final TextView outInfo;

  @NonNull
  public final TextView outName;

  @NonNull
  public final TextView outParking;

  @NonNull
  public final TextView outPhone;

  @NonNull
  public final TextView outRatings;

  @NonNull
  public final TextView outTime;

  @NonNull
  public final TextView outVerified;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final NestedScrollView scrollStationDetail;

  @NonNull
  public final View viewDraggableIndicator;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored without further checks.
   */
  private FragmentStationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionAddImage, @NonNull MaterialButton actionAddReview,
      @NonNull ImageView actionFavorite, @NonNull MaterialButton actionMoreReviews,
      @NonNull MaterialButton actionRoute, @NonNull Barrier barrierOpeningTimes,
      @NonNull ConstraintLayout bottomSheetDetail,
      @NonNull FrameLayout containerAdStationDetail, @NonNull Group groupDistance,
      @NonNull Group groupInfo, @NonNull Group groupPhone, @NonNull Group groupVerified,
      @NonNull ImageView imageDistance, @NonNull ImageView imageInfo,
      @NonNull ImageView imageParking, @NonNull ImageView imagePhone,
      @NonNull ImageView imageRatings, @NonNull ImageView imageTime, @NonNull ImageView imageVerified,
      @NonNull View lineSeparator, @NonNull RecyclerView listImages,
      @NonNull RecyclerView listOpeningTimes, @NonNull RecyclerView listPlugs,
      @NonNull RecyclerView listRatings, @NonNull TextView outAdditionalInfo,
      @NonNull TextView outAddress, @NonNull TextView outCreatorHubject,
      @NonNull TextView outCreatorOwner, @NonNull TextView outDistance, @NonNull TextView outInfo,
      @NonNull TextView outName, @NonNull TextView outParking, @NonNull TextView outPhone,
      @NonNull TextView outRatings, @NonNull TextView outTime, @NonNull TextView outVerified,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressContainer,
      @NonNull NestedScrollView scrollStationDetail, @NonNull View viewDraggableIndicator) {
    this.rootView = rootView;
    this.actionAddImage = actionAddImage;
    this.actionAddReview = actionAddReview;
    this.actionFavorite = actionFavorite;
    this.actionMoreReviews = actionMoreReviews;
    this.actionRoute = actionRoute;
    this.barrierOpeningTimes = barrierOpeningTimes;
    this.bottomSheetDetail = bottomSheetDetail;
    this.containerAdStationDetail = containerAdStationDetail;
    this.groupDistance = groupDistance;
    this.groupInfo = groupInfo;
    this.groupPhone = groupPhone;
    this.groupVerified = groupVerified;
    this.imageDistance = imageDistance;
    this.imageInfo = imageInfo;
    this.imageParking = imageParking;
    this.imagePhone = imagePhone;
    this.imageRatings = imageRatings;
    this.imageTime = imageTime;
    this.imageVerified = imageVerified;
    this.lineSeparator = lineSeparator;
    this.listImages = listImages;
    this.listOpeningTimes = listOpeningTimes;
    this.listPlugs = listPlugs;
    this.listRatings = listRatings;
    this.outAdditionalInfo = outAdditionalInfo;
    this.outAddress = outAddress;
    this.outCreatorHubject = outCreatorHubject;
    this.outCreatorOwner = outCreatorOwner;
    this.outDistance = outDistance;
    this.outInfo = outInfo;
    this.outName = outName;
    this.outParking = outParking;
    this.outPhone = outPhone;
    this.outRatings = outRatings;
    this.outTime = outTime;
    this.outVerified = outVerified;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.scrollStationDetail = scrollStationDetail;
    this.viewDraggableIndicator = viewDraggableIndicator;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout parameters and the root is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind needs; a
    // non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_station_detail, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere without inflating it again, as long as every id below
   * exists under rootView.
   */
  @NonNull
  public static FragmentStationDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Every lookup first stores its id, then breaks out of this labelled block if the view is
    // absent. The return at the end of the block is reached only when all views were found, so the
    // code after it runs only on failure. With several views missing, only the first in this order
    // is reported.
    missingId: {
      id = R.id.action_add_image;
      // findViewById is generic, so the cast happens at this assignment: a view with this id but
      // another class throws ClassCastException, which the null check does not catch.
      MaterialButton actionAddImage = rootView.findViewById(id);
      if (actionAddImage == null) {
        break missingId;
      }

      id = R.id.action_add_review;
      MaterialButton actionAddReview = rootView.findViewById(id);
      if (actionAddReview == null) {
        break missingId;
      }

      id = R.id.action_favorite;
      ImageView actionFavorite = rootView.findViewById(id);
      if (actionFavorite == null) {
        break missingId;
      }

      id = R.id.action_more_reviews;
      MaterialButton actionMoreReviews = rootView.findViewById(id);
      if (actionMoreReviews == null) {
        break missingId;
      }

      id = R.id.action_route;
      MaterialButton actionRoute = rootView.findViewById(id);
      if (actionRoute == null) {
        break missingId;
      }

      id = R.id.barrier_opening_times;
      Barrier barrierOpeningTimes = rootView.findViewById(id);
      if (barrierOpeningTimes == null) {
        break missingId;
      }

      // The root needs no lookup: it is cast and reused as bottomSheetDetail. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout bottomSheetDetail = (ConstraintLayout) rootView;

      id = R.id.container_ad_station_detail;
      FrameLayout containerAdStationDetail = rootView.findViewById(id);
      if (containerAdStationDetail == null) {
        break missingId;
      }

      // Groups are found by id like plain views; bind only stores them and does not change the
      // visibility of the views they reference.
      id = R.id.group_distance;
      Group groupDistance = rootView.findViewById(id);
      if (groupDistance == null) {
        break missingId;
      }

      id = R.id.group_info;
      Group groupInfo = rootView.findViewById(id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.group_phone;
      Group groupPhone = rootView.findViewById(id);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.group_verified;
      Group groupVerified = rootView.findViewById(id);
      if (groupVerified == null) {
        break missingId;
      }

      id = R.id.image_distance;
      ImageView imageDistance = rootView.findViewById(id);
      if (imageDistance == null) {
        break missingId;
      }

      id = R.id.image_info;
      ImageView imageInfo = rootView.findViewById(id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.image_parking;
      ImageView imageParking = rootView.findViewById(id);
      if (imageParking == null) {
        break missingId;
      }

      id = R.id.image_phone;
      ImageView imagePhone = rootView.findViewById(id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.image_ratings;
      ImageView imageRatings = rootView.findViewById(id);
      if (imageRatings == null) {
        break missingId;
      }

      id = R.id.image_time;
      ImageView imageTime = rootView.findViewById(id);
      if (imageTime == null) {
        break missingId;
      }

      id = R.id.image_verified;
      ImageView imageVerified = rootView.findViewById(id);
      if (imageVerified == null) {
        break missingId;
      }

      id = R.id.line_separator;
      View lineSeparator = rootView.findViewById(id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.list_images;
      RecyclerView listImages = rootView.findViewById(id);
      if (listImages == null) {
        break missingId;
      }

      id = R.id.list_opening_times;
      RecyclerView listOpeningTimes = rootView.findViewById(id);
      if (listOpeningTimes == null) {
        break missingId;
      }

      id = R.id.list_plugs;
      RecyclerView listPlugs = rootView.findViewById(id);
      if (listPlugs == null) {
        break missingId;
      }

      id = R.id.list_ratings;
      RecyclerView listRatings = rootView.findViewById(id);
      if (listRatings == null) {
        break missingId;
      }

      id = R.id.out_additional_info;
      TextView outAdditionalInfo = rootView.findViewById(id);
      if (outAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.out_address;
      TextView outAddress = rootView.findViewById(id);
      if (outAddress == null) {
        break missingId;
      }

      id = R.id.out_creator_hubject;
      TextView outCreatorHubject = rootView.findViewById(id);
      if (outCreatorHubject == null) {
        break missingId;
      }

      id = R.id.out_creator_owner;
      TextView outCreatorOwner = rootView.findViewById(id);
      if (outCreatorOwner == null) {
        break missingId;
      }

      id = R.id.out_distance;
      TextView outDistance = rootView.findViewById(id);
      if (outDistance == null) {
        break missingId;
      }

      id = R.id.out_info;
      TextView outInfo = rootView.findViewById(id);
      if (outInfo == null) {
        break missingId;
      }

      id = R.id.out_name;
      TextView outName = rootView.findViewById(id);
      if (outName == null) {
        break missingId;
      }

      id = R.id.out_parking;
      TextView outParking = rootView.findViewById(id);
      if (outParking == null) {
        break missingId;
      }

      id = R.id.out_phone;
      TextView outPhone = rootView.findViewById(id);
      if (outPhone == null) {
        break missingId;
      }

      id = R.id.out_ratings;
      TextView outRatings = rootView.findViewById(id);
      if (outRatings == null) {
        break missingId;
      }

      id = R.id.out_time;
      TextView outTime = rootView.findViewById(id);
      if (outTime == null) {
        break missingId;
      }

      id = R.id.out_verified;
      TextView outVerified = rootView.findViewById(id);
      if (outVerified == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      ConstraintLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.scroll_station_detail;
      NestedScrollView scrollStationDetail = rootView.findViewById(id);
      if (scrollStationDetail == null) {
        break missingId;
      }

      id = R.id.view_draggable_indicator;
      View viewDraggableIndicator = rootView.findViewById(id);
      if (viewDraggableIndicator == null) {
        break missingId;
      }

      // The root is cast again for the rootView slot; it already passed the same cast above, so
      // this one cannot fail.
      return new FragmentStationDetailBinding((ConstraintLayout) rootView, actionAddImage,
          actionAddReview, actionFavorite, actionMoreReviews, actionRoute, barrierOpeningTimes,
          bottomSheetDetail, containerAdStationDetail, groupDistance, groupInfo, groupPhone,
          groupVerified, imageDistance, imageInfo, imageParking, imagePhone, imageRatings,
          imageTime, imageVerified, lineSeparator, listImages, listOpeningTimes, listPlugs,
          listRatings, outAdditionalInfo, outAddress, outCreatorHubject, outCreatorOwner,
          outDistance, outInfo, outName, outParking, outPhone, outRatings, outTime, outVerified,
          progressBar, progressContainer, scrollStationDetail, viewDraggableIndicator);
    }
    // getResourceName converts the stored id to its package:type/entry name, so the message names
    // the missing view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view thus fails at binding time, from bind itself, rather than later when a field
    // would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
