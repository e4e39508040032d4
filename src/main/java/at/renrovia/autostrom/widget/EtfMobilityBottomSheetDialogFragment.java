/*
 * Bottom sheet dialog built from string resource ids kept in its arguments: a title, an optional
 * message and the texts of a negative and a positive button. The factory methods store the ids and
 * keep the listener on the instance; onCreateView reads the ids back and binds the layout. A
 * button first dismisses the sheet and then calls its listener method. Cancelling the dialog by
 * back or a touch outside reaches the listener as onDismissed.
 */
package at.renrovia.autostrom.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import at.renrovia.autostrom.databinding.DialogActionBottomSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet with a title, an optional message and a negative and a positive button. A button
 * tells the listener and closes the sheet; closing it otherwise (back, outside) is onDismissed.
 */
public class EtfMobilityBottomSheetDialogFragment extends BottomSheetDialogFragment {

  public interface InteractionListener {
    void onPositiveClicked();

    void onNegativeClicked();

    void onDismissed();
  }

  private static final String KEY_TITLE = "key_title";
  private static final String KEY_MESSAGE = "key_message";
  private static final String KEY_NEGATIVE = "key_negative";
  private static final String KEY_POSITIVE = "key_positive";

  /**
   * May be null; every call site checks it, so the sheet also works without a listener.
   */
  private InteractionListener interactionListener;

  public static EtfMobilityBottomSheetDialogFragment createWithTitle(@StringRes int title,
                                                                     @StringRes int negative,
                                                                     @StringRes int positive,
                                                                     InteractionListener listener) {
    // Passes 0 as the message id, which onCreateView reads as no message; Android never assigns 0
    // to a resource.
    return createWithMessageAndTitle(title, 0, negative, positive, listener);
  }

  public static EtfMobilityBottomSheetDialogFragment createWithMessageAndTitle(@StringRes int title,
                                                                               @StringRes int message,
                                                                               @StringRes int negative,
                                                                               @StringRes int positive,
                                                                               InteractionListener listener) {
    final EtfMobilityBottomSheetDialogFragment fragment = new EtfMobilityBottomSheetDialogFragment();
    final Bundle args = new Bundle();
    args.putInt(KEY_TITLE, title);
    args.putInt(KEY_MESSAGE, message);
    args.putInt(KEY_NEGATIVE, negative);
    args.putInt(KEY_POSITIVE, positive);
    fragment.setArguments(args);
    // The listener is not part of the arguments bundle; only this instance holds it.
    fragment.interactionListener = listener;
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    final DialogActionBottomSheetBinding binding = DialogActionBottomSheetBinding.inflate(inflater, container, false);
    final Bundle args = requireArguments();

    binding.outActionBottomSheetTitle.setText(args.getInt(KEY_TITLE));
    // 0 hides the message view; any other value is taken as a string resource id.
    if (args.getInt(KEY_MESSAGE) != 0) {
      binding.outActionBottomSheetMessage.setText(args.getInt(KEY_MESSAGE));
    } else {
      binding.outActionBottomSheetMessage.setVisibility(View.GONE);
    }
    // The layout also holds a list, which this sheet never shows.
    binding.listActionBottomSheet.setVisibility(View.GONE);
    binding.actionBottomSheetNegative.setText(args.getInt(KEY_NEGATIVE));
    binding.actionBottomSheetPositive.setText(args.getInt(KEY_POSITIVE));

    binding.actionBottomSheetNegative.setOnClickListener(v -> {
      // Dismissing, unlike cancelling, does not run onCancel, so a button press never also reports
      // onDismissed.
      dismiss();
      if (interactionListener != null) {
        interactionListener.onNegativeClicked();
      }
    });
    binding.actionBottomSheetPositive.setOnClickListener(v -> {
      dismiss();
      if (interactionListener != null) {
        interactionListener.onPositiveClicked();
      }
    });

    return binding.getRoot();
  }

  @Override
  public void onCancel(@NonNull DialogInterface dialog) {
    super.onCancel(dialog);
    if (interactionListener != null) {
      interactionListener.onDismissed();
    }
  }
}
