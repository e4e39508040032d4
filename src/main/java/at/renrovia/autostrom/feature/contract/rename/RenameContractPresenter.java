/*
 * Holds the contract's id, PIN and current label, and turns a save into one of three outcomes. An
 * empty entry deletes the label through DeleteContractLabel, an unchanged entry just navigates
 * back, and a different entry runs RenameContract. Both requests run through UseCaseHandler and
 * show progress while pending. On success they close the screen through the navigator; on error
 * they show the failure message. setContractAndName has to run before takeView, since takeView
 * pushes these values into the view.
 */
package at.renrovia.autostrom.feature.contract.rename;

import android.text.Editable;
import android.text.TextUtils;

import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.domain.contract.DeleteContractLabel;
import at.renrovia.autostrom.domain.contract.RenameContract;

import com.melvitra.support.domain.UseCase;
import com.melvitra.support.domain.UseCaseHandler;

class RenameContractPresenter implements RenameContractContract.Presenter {
  
  /**
   * Null before takeView and after dropView; each request and callback checks it and does nothing
   * without a view.
   */
  private RenameContractContract.View view;
  private final RenroviaUiNavigator navigator;
  private String contractId;
  private String currentContractLabel;
  private String contractPin;

  RenameContractPresenter(RenroviaUiNavigator navigator) {
    this.navigator = navigator;
  }
  
  @Override public void setContractAndName(String contractId, String contractPin, String currentContractLabel) {
    this.contractId = contractId;
    this.contractPin = contractPin;
    this.currentContractLabel = currentContractLabel;
  }
  
  /**
   * With a current label of "Home", typing "Home" goes back with no request, typing "Car" renames,
   * and clearing the field deletes the label; the comparison is exact, so "home" counts as a
   * change.
   */
  @Override public void renameContract(Editable newContractLabel) {
    
    // if the entered label is empty, the existing label will be deleted from the contract
    if (TextUtils.isEmpty(newContractLabel)) {
      deleteContractLabel();
    } else {
      // if the entered label is equal to the old one, just go back
      if (newContractLabel.toString().equals(currentContractLabel)) {
        navigator.backPressed();
      } else {
        // if it is not equal to the old one, rename the contract
        renameContract(newContractLabel.toString());
      }
    }
    
  }
  
  private void renameContract(String newLabel) {
    if (view == null)
      return;
    
    view.showProgress(true);
    // The old label travels in the request together with the new one.
    UseCaseHandler.getInstance()
        .execute(new RenameContract(), new RenameContract.RequestValues(contractId, contractPin, newLabel, currentContractLabel),
            new UseCase.UseCaseCallback<RenameContract.ResponseValues>() {
              @Override public void onSuccess(RenameContract.ResponseValues response) {
                if (view == null) {
                  return;
                }
                
                // Success closes the screen through the navigator rather than the view, then hides
                // the progress.
                navigator.finish();
                view.showProgress(false);
              }
              
              @Override public void onError(RenameContract.ResponseValues response) {
                if (view == null) {
                  return;
                }
                
                view.renameContractFailed();
                view.showProgress(false);
              }
            });
  }
  
  private void deleteContractLabel() {
    if (view == null)
      return;
    
    view.showProgress(true);
    
    UseCaseHandler.getInstance()
        .execute(new DeleteContractLabel(), new DeleteContractLabel.RequestValues(contractId, contractPin, currentContractLabel),
            new UseCase.UseCaseCallback<DeleteContractLabel.ResponseValues>() {
              @Override public void onSuccess(DeleteContractLabel.ResponseValues response) {
                if (view == null) {
                  return;
                }
                
                navigator.finish();
                view.showProgress(false);
              }
              
              @Override public void onError(DeleteContractLabel.ResponseValues response) {
                if (view == null) {
                  return;
                }
                
                view.renameContractFailed();
                view.showProgress(false);
              }
            });
  }
  
  /**
   * The view must not be null, because it is used at once to fill the fields.
   */
  @Override public void takeView(RenameContractContract.View view) {
    this.view = view;
    view.setContractLabelAndId(contractId, currentContractLabel);
  }
  
  @Override public void dropView() {
    view = null;
  }
}
