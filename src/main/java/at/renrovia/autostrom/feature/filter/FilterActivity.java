/*
 * Screen for editing a station search filter. It offers a plug grid, power and availability button
 * pairs, free-of-charge and only-Renrovia switches, a distance switch with a seekbar, and an
 * operator text field. The presenter fills it through updateFilterValues, updatePlugs and
 * setDefaultValues. Power, state, plug and free-of-charge changes go to the presenter as they
 * happen. Distance, only-Renrovia and the operator text are sent only when apply is pressed, with
 * applyFilter last. Boolean flags remember which power and state button is highlighted, so repeat
 * taps are ignored.
 */
package at.renrovia.autostrom.feature.filter;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.ETFMobilityApplication;
import at.renrovia.autostrom.common.KeyboardUtil;
import at.renrovia.autostrom.feature.adapter.selectable_image.SelectableImageAdapter;
import at.renrovia.autostrom.feature.adapter.selectable_image.SelectableImageAdapterItem;
import at.renrovia.autostrom.widget.EtfMobilitySeekbar;
import at.renrovia.etfdatasource.domain.FilterItem;
import at.renrovia.etfdatasource.domain.PlugItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.melvitra.support.application.CoreActivity;

import java.util.List;

public class FilterActivity extends CoreActivity implements FilterContract.View {
    
    public static final String FILTER = "filter";
    public static final String TAG = "FilterActivity";
    /**
     * When the intent sets this to true, the distance controls stay hidden and apply sends no
     * distance at all.
     */
    public static final String KEY_HIDE_RANGE = "key_hideRange";
    
    @BindView(R.id.switch_distance) protected SwitchCompat distanceSwitch;
    @BindView(R.id.switch_free) protected SwitchCompat freeSwitch;
    @BindView(R.id.action_power_all) protected MaterialButton powerAllAction;
    @BindView(R.id.action_power_middle) protected MaterialButton powerMiddleAction;
    @BindView(R.id.action_power_high) protected MaterialButton powerHighAction;
    @BindView(R.id.action_state_all) protected MaterialButton stateAllAction;
    @BindView(R.id.action_state_available) protected MaterialButton stateAvailableAction;
    @BindView(R.id.out_title) protected TextView titleOut;
    @BindView(R.id.list_plugs) protected RecyclerView plugList;
    @BindView(R.id.action_apply) protected MaterialButton applyAction;
    @BindView(R.id.action_reset) protected MaterialButton resetAction;
    @BindView(R.id.in_operator) protected TextInputEditText operatorIn;
    @BindView(R.id.switch_only_renrovia) protected SwitchCompat onlyRenroviaSwitch;
    @BindView(R.id.action_more) protected TextView moreAction;
    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.group_distance) protected Group distanceGroup;
    @BindView(R.id.seekbar_distance) protected EtfMobilitySeekbar distanceSeekbar;
    @BindView(R.id.out_operator) protected TextView operatorOut;
    
    private final FilterContract.Presenter presenter =
            FilterPresenter.get(ETFMobilityApplication.get().navigator());
    private SelectableImageAdapter adapter;
    
    /**
     * Exactly one power flag and one state flag is true at a time. The starting values match the
     * highlighting that setupViews applies, so a first updateFilterValues with power 0 and state 0
     * leaves those buttons alone and sends nothing to the presenter.
     */
    private boolean isPowerAllSelected = true;
    private boolean isPowerMiddleSelected = false;
    private boolean isPowerHighSelected = false;
    private boolean isStateAllSelected = true;
    private boolean isStateAvailableSelected = false;
    /**
     * Toggled by the more/less action and handed to the adapter's setShowAll.
     */
    private boolean showAllPlugs = false;
    private boolean hideRange = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
     
        if (getIntent() != null && getIntent().hasExtra(KEY_HIDE_RANGE)) {
            hideRange = getIntent().getBooleanExtra(KEY_HIDE_RANGE, false);
        }
        
        // setupList must run before the view is attached in onResume, since updatePlugs,
        // updateFilterValues and setDefaultValues all use the adapter.
        setupToolbar();
        setupList();
        setupViews();
    
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // Attached on every resume but dropped only in onDestroy, so a paused screen still
        // receives presenter updates.
        presenter.takeView(this);
    
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        presenter.dropView();
    
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    private void setupToolbar() {
        titleOut.setText(getString(R.string.filter_toolbar_title));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so the action bar is set; the up arrow is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    
    }
    
    private void setupViews() {
        
        setMaterialButtonSelected(powerAllAction);
        setMaterialButtonDeselected(powerMiddleAction);
        setMaterialButtonDeselected(powerHighAction);
        setMaterialButtonSelected(stateAllAction);
        setMaterialButtonDeselected(stateAvailableAction);
        
        // Done on the keyboard hides it and moves focus to the operator label so that the field
        // stops showing a cursor; returning false for other actions leaves them to the default
        // handling.
        operatorIn.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtil.hideSoftInput(FilterActivity.this);
                    operatorIn.clearFocus();
                    operatorOut.requestFocus();
                    
                    return true;
                }
                
                return false;
            }
        });
    
    }
    
    private void setupList() {
        // Plug taps go straight to presenter.plugSelected, and the grid shows three plugs per row.
        adapter = new SelectableImageAdapter(R.drawable.map_detail_plug_fallback,
                presenter::plugSelected);
        plugList.setLayoutManager(new GridLayoutManager(this, 3));
        plugList.setAdapter(adapter);
        adapter.setShowAll(showAllPlugs);
    
    }
    
    private void setMaterialButtonDeselected(MaterialButton action) {
        if (action == null) {
            return;
        }
        // Deselected means main-colour text on white; the selected style below is the inverse.
        action.setTextColor(getResources().getColor(R.color.main));
        action.setBackgroundTintList(
                ColorStateList.valueOf(getResources().getColor(R.color.white)));
    
    }
    
    private void setMaterialButtonSelected(MaterialButton action) {
        if (action == null) {
            return;
        }
        action.setTextColor(getResources().getColor(R.color.white));
        action.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.main)));
    
    }
    
    @Override
    public void updateFilterValues(FilterItem filterValues) {
        adapter.selectPlugs(filterValues.getPlugs());
        // Power 11 highlights the middle button, 50 the high one, and any other value, such as 0,
        // falls back to all. Each click handler also reports the level to the presenter unless
        // that button is already highlighted.
        if (filterValues.getPower() == 11) {
            onPowerMiddleClicked();
        } else if (filterValues.getPower() == 50) {
            onPowerHighClicked();
        } else {
            onPowerAllClicked();
        }
        
        // Only 1 means available-only; 0 or any other value selects all.
        if (filterValues.getAvailableOnly() == 1) {
            onStateAvailableClicked();
        } else {
            onStateAllClicked();
        }
        
        // A null Boolean counts as off; passing it straight to setChecked would throw when
        // unboxed.
        if (filterValues.isFreeOnly() != null) {
            freeSwitch.setChecked(filterValues.isFreeOnly());
        } else {
            freeSwitch.setChecked(false);
        }
        
        // A checked distance switch means no range limit. A null range checks it, which hides the
        // seekbar through onDistanceCheckedChanged when the state changes. A range of, say, 30
        // unchecks it and shows the seekbar at 30.
        if (hideRange) {
            distanceGroup.setVisibility(View.GONE);
        } else {
            distanceGroup.setVisibility(View.VISIBLE);
            if (filterValues.getRange() != null) {
                distanceSwitch.setChecked(false);
                distanceSeekbar.setProgress(filterValues.getRange());
            } else {
                distanceSwitch.setChecked(true);
            }
        }
        
        if (filterValues.isOnlyRenroviaStations() != null) {
            onlyRenroviaSwitch.setChecked(filterValues.isOnlyRenroviaStations());
        } else {
            onlyRenroviaSwitch.setChecked(false);
        }
        
        operatorIn.setText(filterValues.getUserName());
    
    }
    
    @Override
    public void updatePlugs(List<SelectableImageAdapterItem> items,
                            List<PlugItem> selectedPlugs) {
        // Data comes first, so the selection applies to the new item list.
        adapter.setData(items);
        adapter.selectPlugs(selectedPlugs);
    
    }
    
    @Override
    public void setDefaultValues() {
        // Restores the defaults: all power levels and states, not free-only, no distance limit
        // with the seekbar parked at 100, not only-Renrovia, and an empty operator. The power and
        // state calls reach the presenter only if another button was highlighted.
        adapter.deselectAll();
        onPowerAllClicked();
        onStateAllClicked();
        freeSwitch.setChecked(false);
        distanceSwitch.setChecked(true);
        distanceSeekbar.setProgress(100);
        onlyRenroviaSwitch.setChecked(false);
        operatorIn.setText("");
    
    }
    
    @Override
    public void updateAdapter(SelectableImageAdapterItem item, int position) {
        adapter.updatePlug(position);
    
    }
    
    @Override
    public void plugLoadingError() {
        // On a plug loading failure, the negative button leaves the screen and the positive one
        // calls takeView again, which repeats whatever the presenter does when the view attaches.
        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.filter_plug_loading_error_dialog_title))
                .setMessage(getString(R.string.filter_plug_loading_error_dialog_message))
                .setNegativeButton(getString(R.string.filter_plug_loading_error_dialog_positive),
                        (dialog, which) -> onBackPressed())
                .setPositiveButton(getString(R.string.filter_plug_loading_error_dialog_negative),
                        (dialog, which) -> presenter.takeView(this))
                .show();
    
    }
    
    @OnClick(R.id.action_more) protected void onClickedMore() {
        // Flips between the full and the short plug list and swaps the button text to match.
        showAllPlugs = !showAllPlugs;
        adapter.setShowAll(showAllPlugs);
        moreAction.setText(
                getString(showAllPlugs ? R.string.filter_plug_less : R.string.filter_plug_more));
    
    }
    
    @OnCheckedChanged(R.id.switch_only_renrovia) void onOnlyRenroviaCheckChanged(boolean isChecked) {
        // With only-Renrovia checked the operator field is hidden, and onFilterApplyClicked ignores
        // its text.
        operatorIn.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }
    
    /**
     * Returns early when already highlighted, so a repeated tap neither re-sends the level nor
     * restyles the buttons.
     */
    @OnClick(R.id.action_power_all) protected void onPowerAllClicked() {
        if (isPowerAllSelected) {
            return;
        }
        
        isPowerAllSelected = true;
        isPowerMiddleSelected = false;
        isPowerHighSelected = false;
        
        // Levels 0, 11 and 50 are the same values that updateFilterValues maps back to buttons.
        presenter.powerLevelSelected(0);
        
        setMaterialButtonSelected(powerAllAction);
        setMaterialButtonDeselected(powerMiddleAction);
        setMaterialButtonDeselected(powerHighAction);
    
    }
    
    @OnClick(R.id.action_power_middle) protected void onPowerMiddleClicked() {
        if (isPowerMiddleSelected) {
            return;
        }
        
        isPowerAllSelected = false;
        isPowerMiddleSelected = true;
        isPowerHighSelected = false;
        
        presenter.powerLevelSelected(11);
        
        setMaterialButtonDeselected(powerAllAction);
        setMaterialButtonSelected(powerMiddleAction);
        setMaterialButtonDeselected(powerHighAction);
    
    }
    
    @OnClick(R.id.action_power_high) protected void onPowerHighClicked() {
        if (isPowerHighSelected) {
            return;
        }
        
        isPowerAllSelected = false;
        isPowerMiddleSelected = false;
        isPowerHighSelected = true;
        
        presenter.powerLevelSelected(50);
        
        setMaterialButtonDeselected(powerAllAction);
        setMaterialButtonDeselected(powerMiddleAction);
        setMaterialButtonSelected(powerHighAction);
    
    }
    
    @OnClick(R.id.action_state_all) protected void onStateAllClicked() {
        if (isStateAllSelected) {
            return;
        }
        
        isStateAllSelected = true;
        isStateAvailableSelected = false;
        
        // State 0 means all and 1 means available only, matching the getAvailableOnly check in
        // updateFilterValues.
        presenter.stateSelected(0);
        
        setMaterialButtonSelected(stateAllAction);
        setMaterialButtonDeselected(stateAvailableAction);
    
    }
    
    @OnClick(R.id.action_state_available) protected void onStateAvailableClicked() {
        if (isStateAvailableSelected) {
            return;
        }
        
        isStateAllSelected = false;
        isStateAvailableSelected = true;
        
        presenter.stateSelected(1);
        
        setMaterialButtonDeselected(stateAllAction);
        setMaterialButtonSelected(stateAvailableAction);
    
    }
    
    @OnCheckedChanged(R.id.switch_distance) protected void onDistanceCheckedChanged(
            boolean isChecked) {
        // Checked means unlimited distance, so the seekbar is hidden and apply sends null.
        distanceSeekbar.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    
    }
    
    @OnCheckedChanged(R.id.switch_free) void onFreeCheckedChanged(boolean isChecked) {
        // Sent at once, unlike the distance and only-Renrovia choices; it also fires when
        // updateFilterValues or setDefaultValues change the switch.
        presenter.freeOfChargeSelected(isChecked);
    }
    
    @OnClick(R.id.action_apply) protected void onFilterApplyClicked() {
        // With the range shown, an unchecked switch and the seekbar at 40 sends 40, and a checked
        // switch sends null; with hideRange nothing is sent.
        if (!hideRange)
            presenter.distanceSelected(
                    distanceSwitch.isChecked() ? null : distanceSeekbar.getProgress());
        // Both values are set on the presenter before applyFilter, which comes last.
        presenter.onlyRenroviaStationsSelected(onlyRenroviaSwitch.isChecked());
        // Parsed as (onlyRenrovia || empty) ? null : text, so the operator is null when only-Renrovia is
        // on or the field is empty.
        presenter.applyFilter(
                onlyRenroviaSwitch.isChecked() || TextUtils.isEmpty(operatorIn.getText()) ?
                        null : operatorIn.getText().toString());
    
    }
    
    @OnClick(R.id.action_reset) protected void onResetClicked() {
        presenter.resetFilter();
    }
}
