/*
 * Pairs the rename screen's view and presenter: the presenter receives the contract data and the
 * typed label, and it drives the view's fields, progress indicator and failure message.
 */
package at.renrovia.autostrom.feature.contract.rename;

import android.text.Editable;

import com.melvitra.support.architecture.BasePresenter;
import com.melvitra.support.architecture.BaseView;

interface RenameContractContract {
    
    interface View extends BaseView<Presenter> {
        
        void setContractLabelAndId(String contractId, String currentContractLabel);
        
        void renameContractFailed();
        
        void showProgress(boolean show);
    }
    
    interface Presenter extends BasePresenter<View> {
        
        void setContractAndName(String contractId, String contractPin, String currentContractLabel);
        
        void renameContract(Editable newContractLabel);
    }
}
