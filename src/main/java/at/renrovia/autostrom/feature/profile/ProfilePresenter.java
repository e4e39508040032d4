/*
 * Turns the three mobility profile actions into navigation: two activities started through the
 * navigator with no extras, and a report bottom sheet shown as a dialog. The view is only stored
 * between takeView and dropView, and no action reads it.
 */
package at.renrovia.autostrom.feature.profile;

import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.feature.charging.instructions.ChargingInstructionsActivity;
import at.renrovia.autostrom.feature.charging.report_troubles.ReportTroublesBottomSheetDialogFragment;
import at.renrovia.autostrom.feature.profile.my_items.MyItemsActivity;

/**
 * Presenter for the Profile screen of the mobility flavor.
 * Opens favorites, help and the accident report dialog.
 *
 */
class ProfilePresenter implements ProfileContract.Presenter {

    private final RenroviaUiNavigator navigator;
    private ProfileContract.View view;

    ProfilePresenter(at.renrovia.autostrom.application.RenroviaUiNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void takeView(ProfileContract.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void openFavorites() {
        // Both activity launches pass null, so no extras reach the started screen.
        navigator.startActivity(MyItemsActivity.class, null);
    }

    @Override
    public void openHelp() {
        navigator.startActivity(ChargingInstructionsActivity.class, null);
    }

    @Override
    public void reportAccident() {
        // Shown as a dialog rather than an activity, with all three factory arguments null.
        navigator.showDialog(ReportTroublesBottomSheetDialogFragment.newInstance(null, null, null));
    }
}
