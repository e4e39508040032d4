package at.renrovia.autostrom.testing;

import android.os.Bundle;
import android.widget.FrameLayout;

import at.renrovia.autostrom.R;

import com.melvitra.support.application.CoreActivity;

/**
 * Hosts a screen of a tab in the container the navigator fills, as MainActivity does.
 */
public class HostActivity extends CoreActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setTheme(R.style.Theme_Autostrom);
    super.onCreate(savedInstanceState);
    FrameLayout container = new FrameLayout(this);
    container.setId(R.id.container);
    setContentView(container);
  }
}
