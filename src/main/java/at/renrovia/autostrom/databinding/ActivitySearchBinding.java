/*
 * Gives typed access to the search layout's ten named views and its root ConstraintLayout: back
 * and location controls, the text input, two lists, an attribution image, a label and a progress
 * bar. Both inflate overloads end in bind, which finds each ID under the root in a fixed order and
 * builds the object only if every lookup returns a view. The binding sets no adapters, listeners
 * or text; screen code does that through the public fields.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionSearchBack;

  @NonNull
  public final MaterialButton actionSearchMyLocation;

  @NonNull
  public final TextInputLayout containerSearchInput;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views can be shown or hidden together.
   */
  @NonNull
  public final Group groupSearchFavorites;

  @NonNull
  public final ImageView imageGoogleAttribution;

  @NonNull
  public final TextInputEditText inputSearchInput;

  /**
   * Both lists arrive without an adapter or layout manager; bind sets neither, so callers must do
   * so before any items can appear.
   */
  @NonNull
  public final RecyclerView listSearchMyFavorites;

  @NonNull
  public final RecyclerView listSearchProposals;

  @NonNull
  public final TextView outputSearchMyFavorites;

  @NonNull
  public final ProgressBar progressSearch;

  /**
   * Private; bind is the only caller and hands over views already checked for null.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionSearchBack, @NonNull MaterialButton actionSearchMyLocation,
      @NonNull TextInputLayout containerSearchInput, @NonNull Group groupSearchFavorites,
      @NonNull ImageView imageGoogleAttribution, @NonNull TextInputEditText inputSearchInput,
      @NonNull RecyclerView listSearchMyFavorites, @NonNull RecyclerView listSearchProposals,
      @NonNull TextView outputSearchMyFavorites, @NonNull ProgressBar progressSearch) {
    this.rootView = rootView;
    this.actionSearchBack = actionSearchBack;
    this.actionSearchMyLocation = actionSearchMyLocation;
    this.containerSearchInput = containerSearchInput;
    this.groupSearchFavorites = groupSearchFavorites;
    this.imageGoogleAttribution = imageGoogleAttribution;
    this.inputSearchInput = inputSearchInput;
    this.listSearchMyFavorites = listSearchMyFavorites;
    this.listSearchProposals = listSearchProposals;
    this.outputSearchMyFavorites = outputSearchMyFavorites;
    this.progressSearch = progressSearch;
  }

  /**
   * Returns the root typed as ConstraintLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but attachment waits for the check below, so a
    // parent supplied only for params is left unchanged.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each ID is assigned before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.action_search_back;
      ImageView actionSearchBack = rootView.findViewById(id);
      if (actionSearchBack == null) {
        break missingId;
      }

      id = R.id.action_search_my_location;
      MaterialButton actionSearchMyLocation = rootView.findViewById(id);
      if (actionSearchMyLocation == null) {
        break missingId;
      }

      id = R.id.container_search_input;
      TextInputLayout containerSearchInput = rootView.findViewById(id);
      if (containerSearchInput == null) {
        break missingId;
      }

      // A Group sits in the view tree like the other views, so findViewById finds it by ID.
      id = R.id.group_search_favorites;
      Group groupSearchFavorites = rootView.findViewById(id);
      if (groupSearchFavorites == null) {
        break missingId;
      }

      id = R.id.image_google_attribution;
      ImageView imageGoogleAttribution = rootView.findViewById(id);
      if (imageGoogleAttribution == null) {
        break missingId;
      }

      id = R.id.input_search_input;
      TextInputEditText inputSearchInput = rootView.findViewById(id);
      if (inputSearchInput == null) {
        break missingId;
      }

      id = R.id.list_search_my_favorites;
      RecyclerView listSearchMyFavorites = rootView.findViewById(id);
      if (listSearchMyFavorites == null) {
        break missingId;
      }

      id = R.id.list_search_proposals;
      RecyclerView listSearchProposals = rootView.findViewById(id);
      if (listSearchProposals == null) {
        break missingId;
      }

      id = R.id.output_search_my_favorites;
      TextView outputSearchMyFavorites = rootView.findViewById(id);
      if (outputSearchMyFavorites == null) {
        break missingId;
      }

      id = R.id.progress_search;
      ProgressBar progressSearch = rootView.findViewById(id);
      if (progressSearch == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast needs the layout's top element to be
      // a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, actionSearchBack,
          actionSearchMyLocation, containerSearchInput, groupSearchFavorites,
          imageGoogleAttribution, inputSearchInput, listSearchMyFavorites, listSearchProposals,
          outputSearchMyFavorites, progressSearch);
    }
    // For example, if only the progress bar is absent, nine lookups pass, id is left at
    // R.id.progress_search, and the message ends in id/progress_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
