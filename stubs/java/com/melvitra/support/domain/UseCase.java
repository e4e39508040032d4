package com.melvitra.support.domain;

// Stand-in for the maker's support library (com.melvitra.support, not served): one piece of work
// that reports through its callback; UseCaseHandler runs it.
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> {

  private UseCaseCallback<P> useCaseCallback;

  protected abstract void executeUseCase(Q requestValues);

  public UseCaseCallback<P> getUseCaseCallback() {
    return useCaseCallback;
  }

  public void setUseCaseCallback(UseCaseCallback<P> useCaseCallback) {
    this.useCaseCallback = useCaseCallback;
  }

  public interface RequestValues {
  }

  public interface ResponseValues {
  }

  public interface UseCaseCallback<R> {
    void onSuccess(R response);

    void onError(R response);
  }
}
