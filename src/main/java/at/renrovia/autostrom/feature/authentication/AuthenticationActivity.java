package at.renrovia.autostrom.feature.authentication;

import android.os.Bundle;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.databinding.ActivityAuthenticationBinding;
import at.renrovia.autostrom.feature.authentication.login.LoginFragment;

import com.melvitra.support.application.CoreActivity;

/**
 * Hosts the login and the screens it leads to (register, forgot password) in its container.
 */
public class AuthenticationActivity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityAuthenticationBinding.inflate(getLayoutInflater()).getRoot());

        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            ETFMobilityApplication.get().navigator().showFragment(LoginFragment.newInstance(), R.id.container, false, false);
        }
    }
}
