/*
 * Checks whether the installed build is out of date and sends the user to the store listing. Each
 * takeView starts a GetVersionName lookup for the package and compares the major and minor numbers
 * of the answer with BuildConfig.VERSION_NAME. It then asks the attached view for a mandatory or
 * recommended update dialog. The view field is the only shared state, and dropView clears it so
 * late results are ignored.
 */
package at.renrovia.autostrom.feature.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import at.renrovia.autostrom.BuildConfig;
import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.domain.version.GetVersionName;

import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

class BaseMainPresenter implements BaseMainContract.Presenter {

  private static final String TAG = "BaseMainPresenter";

  private BaseMainContract.View view;

  private final String packageName;
  private final RenroviaUiNavigator navigator;

  BaseMainPresenter(String packageName, RenroviaUiNavigator navigator) {
    this.packageName = packageName;
    this.navigator = navigator;
  }

  @Override
  public void checkVersion() {
    UseCaseHandler.getInstance().execute(new GetVersionName(),
            new GetVersionName.RequestValues(packageName),
        new UseCase.UseCaseCallback<GetVersionName.ResponseValues>() {
          @Override
          public void onSuccess(GetVersionName.ResponseValues response) {

            // The result can arrive after dropView, in which case it is discarded.
            if (view == null) {
              return;
            }

            String checkedVersion = response.versionName();
            if (checkedVersion != null && !checkedVersion.isEmpty()) {
              // version name of the installed build
              String currentVersionName = BuildConfig.VERSION_NAME;

              Log.v(TAG, "[checkVersion] current versionName: " + currentVersionName);

              // Only the first two dot-separated parts are compared, as integers; any later parts
              // are ignored.
              String[] currentVersion = currentVersionName.split("\\.");
              String[] version = checkedVersion.split("\\.");

              Log.v(TAG, "[checkVersion] version: " + checkedVersion);

              try {
                // A lower major number requires an update: installed 2.9 against 3.0 gives the
                // mandatory dialog.
                if (Integer.parseInt(currentVersion[0]) < Integer.parseInt(version[0])) {
                  Log.v(TAG, "[checkVersion] first version number is lower than current version in store");

                  view.showMandatoryUpdateDialog();
                } else if (Integer.parseInt(currentVersion[1]) < Integer.parseInt(version[1])
                        && Integer.parseInt(currentVersion[0]) == Integer.parseInt(version[0])) {
                  // Reached only when the majors are equal and the installed minor is lower, so
                  // 3.1 against 3.4 gives the recommended dialog, while 4.0 against 3.9 shows
                  // nothing because the majors differ.
                  Log.v(TAG, "[checkVersion] second version number is lower than current version in store");

                  view.showRecommendedUpdateDialog();
                } else {
                  Log.v(TAG, "[checkVersion] no changes to apply");
                }
              } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                // A part that is no number, or a missing second part, ends the check without a
                // dialog.
                Log.v(TAG, "[checkVersion] could not compare " + checkedVersion);
              }
            } else {
              Log.v(TAG, "[checkVersion] version is null - could not read for " + packageName);
            }
          }

          @Override
          public void onError(GetVersionName.ResponseValues response) {
            Log.v(TAG, "[checkVersion] version is null - " +
                    "could not read for " + packageName);
          }
        });
  }

  @Override
  public void goToPlayStore() {
    // opens the store on the device or web
    try {
      // The market: scheme opens the store app; if starting it throws ActivityNotFoundException,
      // the same listing is opened over https instead.
      navigator.startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException anfe) {
      Log.e(TAG, "Playstore not installed");

      navigator.startIntent(new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
  }

  @Override
  public void takeView(BaseMainContract.View view) {
    this.view = view;
    // Every attach starts a fresh check, so a view attached again may be asked to show a dialog
    // again.
    checkVersion();
  }

  @Override
  public void dropView() {
    this.view = null;
  }
}
