/*
 * Mobility variant of the login screen. It shows the app logo and the mobility info group, hides
 * the up arrow, and makes the presenter use the mobility login flow. On success it leaves the
 * login activity.
 */
package at.renrovia.autostrom.feature.authentication.login;

import android.view.View;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.feature.main.MainActivity;

public class LoginFragment extends BaseLoginFragment {

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override protected void setupViews() {
        loginImage.setImageDrawable(getResources().getDrawable(R.drawable.renrovia_logo));
        mobilityInfoGroup.setVisibility(View.VISIBLE);
    }

    @Override public void loggedInUser() {
        if (getActivity() != null) {
            // When the login activity is the task root there is nothing beneath it to return to,
            // so the main screen is started first. Otherwise finishing simply reveals the screen
            // underneath.
            if (getActivity().isTaskRoot()) {
                ETFMobilityApplication.get().navigator().startActivity(MainActivity.class, null);
            }
            getActivity().finish();
        }
    }

    @Override protected boolean isEtfLoginFragment() {
        return false;
    }

    @Override protected boolean isHomeAsUpEnabled() {
        return false;
    }
}
