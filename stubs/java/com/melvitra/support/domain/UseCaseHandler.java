package com.melvitra.support.domain;

// Stand-in for the maker's support library (com.melvitra.support, not served): runs use cases on
// a background thread and hands their results to the main thread.

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class UseCaseHandler {

  private static UseCaseHandler instance;

  private final ExecutorService executor = Executors.newCachedThreadPool();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static synchronized UseCaseHandler getInstance() {
    if (instance == null) {
      instance = new UseCaseHandler();
    }
    return instance;
  }

  /**
   * Results reach the callback on the main thread, unless the returned Future was cancelled.
   */
  public <Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> Future<?> execute(
      final UseCase<Q, P> useCase, final Q values, final UseCase.UseCaseCallback<P> callback) {
    final FutureTask<Void> task = new FutureTask<>(() -> useCase.executeUseCase(values), null);
    useCase.setUseCaseCallback(new UseCase.UseCaseCallback<P>() {
      @Override
      public void onSuccess(P response) {
        mainHandler.post(() -> {
          if (!task.isCancelled()) {
            callback.onSuccess(response);
          }
        });
      }

      @Override
      public void onError(P response) {
        mainHandler.post(() -> {
          if (!task.isCancelled()) {
            callback.onError(response);
          }
        });
      }
    });
    executor.execute(task);
    return task;
  }
}
