/*
 * Pairs the add-contract view and presenter interfaces. The presenter receives the raw field text
 * and user actions, and reports back through progress, success, failure and per-field empty
 * callbacks.
 */
package at.renrovia.autostrom.feature.contract.add;

import android.text.Editable;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

interface AddContractContract {
  interface View extends BaseView<Presenter> {
    void showProgress(boolean show);

    void contractAddingFailed();

    void contractAdded();

    void contractIdEmpty();

    void pinEmpty();
  }

  interface Presenter extends BasePresenter<View> {
    void newContractNeeded();

    void addContract(Editable name, Editable contractId, Editable pin);
  }
}
