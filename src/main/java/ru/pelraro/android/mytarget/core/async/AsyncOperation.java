package ru.pelraro.android.mytarget.core.async;

import android.content.Context;

public interface AsyncOperation
{
  int getFailureCount();

  int getProgress();

  boolean isDone();

  void setListener(AsyncOperationListener listener);

  void start(Context context);

  // Told on the main thread when the operation finishes
  interface AsyncOperationListener
  {
    void onOperationFinished(AsyncOperation operation);
  }
}
