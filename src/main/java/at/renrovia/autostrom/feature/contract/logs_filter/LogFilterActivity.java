/*
 * Shows the log filter screen, where the user picks a from date, a to date and a contract id, and
 * hands these inputs to a LogFilterPresenter that owns the filter state. onCreate copies the
 * allowed contract ids and any earlier filter from the Intent into the presenter. The presenter
 * pushes them into the views when it takes the view in onResume and drops the view again in
 * onPause. Clicks on the date fields, their end icons, reset and search go to the presenter, which
 * calls back through the LogFilterContract.View methods implemented here.
 */
package at.renrovia.autostrom.feature.contract.logs_filter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.feature.adapter.NoFilteringArrayAdapter;
import at.renrovia.autostrom.widget.TextInputAutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvitra.support.application.CoreActivity;

import java.util.List;

public class LogFilterActivity extends CoreActivity implements LogFilterContract.View{

    /**
     * Intent extra and result key for a Serializable LogFilterItem; the presenter writes its
     * result under this same key.
     */
    public static final String KEY_FILTER = "key_logFilterItem";
    /**
     * Intent extra holding the contract ids as a String ArrayList.
     */
    public static final String KEY_CONTRACT_IDS = "key_contractIds";

    public static final int LOG_FILTER_REQUEST_CODE = 8342;

    /**
     * Created together with the activity, before onCreate runs, using the navigator of the
     * application instance.
     */
    private final LogFilterContract.Presenter presenter = new LogFilterPresenter(ETFMobilityApplication.get().navigator());

    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.out_title) protected TextView titleOut;
    @BindView(R.id.container_log_filter_time_from_input) protected TextInputLayout fromDateInputContainer;
    @BindView(R.id.input_log_filter_time_from_input) protected TextInputEditText fromDateInput;
    @BindView(R.id.container_log_filter_time_to_input) protected TextInputLayout toDateInputContainer;
    @BindView(R.id.input_log_filter_time_to_input) protected TextInputEditText toDateInput;
    @BindView(R.id.input_log_filter_contract_id_input) protected TextInputAutoCompleteTextView contractIdInput;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_log_filter);
        ButterKnife.bind(this);

        setupToolbar();

        if(getIntent() == null) {
            finish();
            return;
        }

        // The extra is optional, but when it is present it must hold at least one id; a null or
        // empty list closes the screen.
        if(getIntent().hasExtra(KEY_CONTRACT_IDS)) {
            final List<String> contractIds = getIntent().getStringArrayListExtra(KEY_CONTRACT_IDS);
            if(contractIds == null || contractIds.isEmpty()) {
                finish();
                return;
            }
            presenter.setContractIds(contractIds);
        }

        // The filter is applied only when the extra really is a LogFilterItem; any other value is
        // ignored and the screen starts unfiltered.
        if(getIntent().hasExtra(KEY_FILTER) && getIntent().getSerializableExtra(KEY_FILTER) instanceof LogFilterItem) {
            presenter.setFilter((LogFilterItem) getIntent().getSerializableExtra(KEY_FILTER));
        }

        // The end icon and a click on the field itself (onClickedFrom) open the same date picker.
        fromDateInputContainer.setEndIconOnClickListener(v -> presenter.clickedFrom(LogFilterActivity.this));
        toDateInputContainer.setEndIconOnClickListener(v -> presenter.clickedTo(LogFilterActivity.this));
    }

    private void setupToolbar() {
        /* toolbar */
        toolbar.setTitle("");
        titleOut.setText(getString(R.string.log_filter_toolbar_title));
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /* ********************************************* click methods ******************************************************* */

    @OnClick(R.id.input_log_filter_time_from_input)
    void onClickedFrom() {
        presenter.clickedFrom(this);
    }

    @OnClick(R.id.input_log_filter_time_to_input)
    void onClickedTo() {
        presenter.clickedTo(this);
    }

    @OnClick(R.id.action_log_filter_reset)
    void onClickedReset() {
        presenter.resetFilter();
    }

    @OnClick(R.id.action_log_filter_search)
    void onClickedSearch() {
        // The raw Editable is passed so the presenter can test it for emptiness before converting
        // it to a String.
        presenter.saveFilter(contractIdInput.getText());
    }

    /* ********************************************* view methods ******************************************************* */

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter fills the dropdown, the single contract id and any restored period here,
        // so this runs each time the screen returns to the foreground.
        presenter.takeView(this);
    }

    @Override
    protected void onPause() {
        // Detaching before super means date picker callbacks that arrive while the screen is
        // paused find no view and do nothing.
        presenter.dropView();
        super.onPause();
    }

    @Override
    public void setFilterPeriod(@NonNull final String from, @NonNull final String to) {
        fromDateInput.setText(from);
        toDateInput.setText(to);
    }

    @Override
    public void setupContractIdDropdown(@NonNull final List<String> contractIds) {
        contractIdInput.setAdapter(new NoFilteringArrayAdapter(LogFilterActivity.this, R.layout.support_simple_spinner_dropdown_item, contractIds));
        // Threshold 0 lets the dropdown open without any typed characters.
        contractIdInput.setThreshold(0);
        contractIdInput.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void clearView() {
        fromDateInput.setText(null);
        toDateInput.setText(null);
        // With at most one entry, the prefilled single contract id is kept, so a reset leaves that
        // only choice in place.
        if(contractIdInput.getAdapter().getCount() > 1) {
            contractIdInput.setText(null);
        }
    }

    @Override
    public void setContractId(@NonNull final String id) {
        contractIdInput.setText(id);
    }

    @Override
    public void setFrom(@NonNull final String from) {
        fromDateInput.setText(from);
    }

    @Override
    public void setTo(@NonNull final String to) {
        toDateInput.setText(to);
    }

    @Override
    public void noFilterValuesSet() {
        Toast.makeText(this, R.string.log_filter_error_no_filter_values_set, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void noValidRange() {
        Toast.makeText(this, R.string.log_filter_error_no_valid_range, Toast.LENGTH_SHORT).show();
    }
}
