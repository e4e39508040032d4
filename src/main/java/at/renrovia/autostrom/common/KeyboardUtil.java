package at.renrovia.autostrom.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Shows and hides the soft keyboard for the focused view of a screen. A dialog fragment's own
 * window is used while its dialog exists.
 */
public class KeyboardUtil {

    public static void openSoftInput(Activity activity) {
        openSoftInput(activity.getWindow());
    }

    public static void openSoftInput(Fragment fragment) {
        openSoftInput(window(fragment));
    }

    public static void hideSoftInput(Activity activity) {
        hideSoftInput(activity.getWindow());
    }

    public static void hideSoftInput(Fragment fragment) {
        hideSoftInput(window(fragment));
    }

    private static android.view.Window window(Fragment fragment) {
        if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
            return ((DialogFragment) fragment).getDialog().getWindow();
        }
        return fragment.requireActivity().getWindow();
    }

    private static void openSoftInput(android.view.Window window) {
        View view = window.getCurrentFocus() != null ? window.getCurrentFocus() : window.getDecorView();
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private static void hideSoftInput(android.view.Window window) {
        View view = window.getDecorView();
        inputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
