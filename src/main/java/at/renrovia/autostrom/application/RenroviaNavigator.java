/*
 * Carries out UI navigation against one current activity, which screens must hand in through
 * setActivity. Nearly every method first calls checkIsActivitySet, which logs and throws
 * UnsupportedOperationException when no activity is set. The methods then act through that
 * activity's fragment manager or its startActivity. Fragments are replaced or added with their
 * simple class name as tag, and dialogs and pickers are each shown on a new transaction. URLs,
 * files and the system app settings are opened through intents. Each setActivity call replaces the
 * reference, and this class never clears it.
 */
package at.renrovia.autostrom.application;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import at.renrovia.autostrom.R;
import at.renrovia.mobilitydatasource.common.FileUtil;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.File;

public class RenroviaNavigator implements RenroviaUiNavigator {

  private static final String TAG = "RadlkarteNavigato";


  /**
   * The last activity passed to setActivity; all navigation runs against it.
   */
  private AppCompatActivity curActivity;

  @Override
  public void setActivity(AppCompatActivity activity) {
    curActivity = activity;
  }

  @Override
  public void showFragment(Fragment newFragment, int containerViewId, boolean addToBackStack, boolean animate) {
    checkIsActivitySet();
    FragmentTransaction transaction = curActivity.getSupportFragmentManager().beginTransaction();
    // replace removes whatever fragments the container holds. The simple class name is used as the
    // tag, so the fragment can be found again by that name.
    transaction.replace(containerViewId, newFragment, newFragment.getClass().getSimpleName());
    if (addToBackStack)
      transaction.addToBackStack(newFragment.getTag());
    // Skips the commit once the activity is destroyed, and the transaction is then dropped
    // silently. addFragment commits without this check.
    if (!curActivity.isDestroyed())
      transaction.commit();
  }

  @Override
  public void addFragment(Fragment newFragment, int containerViewId, boolean addToBackStack, boolean animate) {
    checkIsActivitySet();
    FragmentTransaction transaction = curActivity.getSupportFragmentManager().beginTransaction();
    // add places the new fragment on top of what the container already holds instead of removing
    // it.
    transaction.add(containerViewId, newFragment, newFragment.getClass().getSimpleName());
    if (addToBackStack)
      transaction.addToBackStack(newFragment.getTag());
    transaction.commit();
  }

  @Override
  public void checkIsActivitySet() {
    if (curActivity == null) {
      android.util.Log.e(TAG, "Current activity is null, try to set it in Activity.onCreate!");
      throw new UnsupportedOperationException("Current activity must be set before using navigator!");
    }
  }

  @Override
  public void startActivity(Class<?> clazz, Bundle extras) {
    checkIsActivitySet();
    Intent intent = new Intent(curActivity, clazz);
    if (extras != null) {
      intent.putExtras(extras);
    }
    curActivity.startActivity(intent);
  }

  @Override
  public void finish() {
    // Unlike the other methods, this does not call checkIsActivitySet first.
    curActivity.finish();
  }

  @Override
  public void showDialog(DialogFragment dialogFragment) {
    checkIsActivitySet();
    dialogFragment.show(curActivity.getSupportFragmentManager().beginTransaction(), dialogFragment.getTag());
  }

  @Override
  public void showTimePicker(TimePickerDialog timePickerDialog) {
    checkIsActivitySet();
    timePickerDialog.show(curActivity.getSupportFragmentManager().beginTransaction(), timePickerDialog.getTag());
  }

  @Override
  public void showDatePicker(DatePickerDialog datePickerDialog) {
    checkIsActivitySet();
    datePickerDialog.show(curActivity.getSupportFragmentManager().beginTransaction(), datePickerDialog.getTag());
  }

  @Override
  public void startIntent(Intent intent) {
    // A null intent returns before the activity check, so it never throws.
    if (intent == null) {
      return;
    }
    checkIsActivitySet();
    curActivity.startActivity(intent);
  }

  @Override
  public void showCustomTab(String url) {
    checkIsActivitySet();
    // An empty URL returns without opening anything.
    if (url.isEmpty()) {
      return;
    }

    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

    // The toolbar colour is resolved through the application context, not the current activity.
    builder.setToolbarColor(ContextCompat.getColor(ETFMobilityApplication.get().getApplicationContext(), R.color.white));
    builder.setShowTitle(true);

    Bundle headers = new Bundle();
    CustomTabsIntent customTabsIntent = builder.build();

    // Adds a Cookie request header with x-mobile=true to the launched intent through
    // Browser.EXTRA_HEADERS.
    headers.putString("Cookie", "x-mobile=true");
    customTabsIntent.intent.putExtra(Browser.EXTRA_HEADERS, headers);

    customTabsIntent.launchUrl(curActivity, Uri.parse(url));
  }

  @Override
  public void gotoSettings() {
    checkIsActivitySet();
    // Opens the system app-details settings page for this package; FLAG_ACTIVITY_NEW_TASK starts
    // it in its own task.
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
        Uri.fromParts("package", curActivity.getPackageName(), null));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    curActivity.startActivity(intent);
  }

  @Override
  public void startActivityForResult(Class<?> clazz, Bundle extras, int requestCode) {
    checkIsActivitySet();
    Intent intent = new Intent(curActivity, clazz);
    if (extras != null) {
      intent.putExtras(extras);
    }

    // The result comes back to curActivity's onActivityResult under requestCode. setActivityResult
    // is the matching call on the launched screen.
    curActivity.startActivityForResult(intent, requestCode);

  }

  @Override
  public void setActivityResult(int resultCode, Bundle data) {
    checkIsActivitySet();
    Intent returnIntent = new Intent();
    if (data != null) {
      returnIntent.putExtras(data);
    }

    // Always sends a non-null intent, which is empty when data is null, and then finishes the
    // activity so the result is delivered.
    curActivity.setResult(resultCode, returnIntent);
    curActivity.finish();
  }

  @Override
  public void backPressed() {
    checkIsActivitySet();
    curActivity.onBackPressed();
  }

  @Override
  public AppCompatActivity getActivity() {
    checkIsActivitySet();
    return curActivity;
  }


  @Override
  public void popBackStack() {
    checkIsActivitySet();
    curActivity.getSupportFragmentManager().popBackStack();
  }

  @Override
  public void openFile(File file, String mimeType) {
    checkIsActivitySet();
    // FileUtil turns the file into a Uri, and the read-permission flag lets the receiving app open
    // it.
    FileUtil fileUtil = new FileUtil(curActivity);
    Uri uri = fileUtil.getUriFromFileName(file);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(uri, mimeType);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    // First tries the caller's MIME type. If no app handles it, it retries with the type FileUtil
    // reports for the Uri. If neither resolves, it shows a toast instead of starting an activity
    // that does not exist.
    if (intent.resolveActivity(curActivity.getPackageManager()) != null) {
      curActivity.startActivity(intent);
    } else if ((intent = new Intent(Intent.ACTION_VIEW)).setDataAndType(uri, fileUtil.getType(uri))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).resolveActivity(curActivity.getPackageManager()) != null) {
      curActivity.startActivity(intent);
    } else {
      Toast.makeText(curActivity, R.string.cannot_resolve_activity_error_toast, Toast.LENGTH_SHORT).show();
    }
  }
}
