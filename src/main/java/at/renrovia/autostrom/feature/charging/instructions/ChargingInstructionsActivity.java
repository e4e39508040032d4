/*
 * Shows a fixed layout of charging steps under a toolbar whose title is drawn by a separate
 * TextView. ButterKnife fills the annotated fields in onCreate, so setupToolbar has to run after
 * bind. Pressing the toolbar's up arrow acts like the back button.
 */
package at.renrovia.autostrom.feature.charging.instructions;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.renrovia.autostrom.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.support.application.CoreActivity;

/**
 * Shows the steps of a charge: find a spot, start, charge, stop.
 */
public class ChargingInstructionsActivity extends CoreActivity {

  @BindView(R.id.out_title) protected TextView titleOut;
  @BindView(R.id.toolbar) protected Toolbar toolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_charging_instructions);
    ButterKnife.bind(this);
    setupToolbar();
  }

  private void setupToolbar() {
    // The toolbar's own title is emptied so that only the custom title view shows text.
    toolbar.setTitle("");
    titleOut.setText(getString(R.string.charging_instructions_toolbar_title));
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
