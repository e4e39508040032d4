/*
 * Pairs a presenter that receives the entered station number with a view that shows an
 * empty-number error or an invalid-id dialog.
 */
package at.renrovia.autostrom.feature.charging.manual_input;

import android.text.Editable;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

interface ManualInputContract {
  interface View extends BaseView<Presenter> {

    void showNumberEmpty();
    void showInvalidEvseId();

  }

  interface Presenter extends BasePresenter<View> {
    void numberEntered(Editable number);
  }

}
