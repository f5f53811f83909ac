/*
 * Base for asynchronous operations that counts starts, successes and failures, and keeps a
 * progress value and a done flag. It reports completion to a weakly held listener. A subclass
 * calls start, then finish with the outcome. finish posts a notification to a handler on the main
 * thread, which reads the listener again under the object's lock before calling it.
 */
package ru.pelraro.android.mytarget.core.async;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public abstract class AbstractAsyncOperation
  implements AsyncOperation
{
  private boolean done;
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Weak reference, so the operation does not keep the listener alive; a collected listener is
   * simply not notified.
   */
  private WeakReference<AsyncOperation.AsyncOperationListener> listener;
  // Notifies the listener on the main thread, if it is still alive
  private Runnable notifyRunnable = new Runnable()
  {
    @Override
    public final void run()
    {
      synchronized (AbstractAsyncOperation.this)
      {
        if (AbstractAsyncOperation.this.listener != null)
        {
          AsyncOperation.AsyncOperationListener currentListener = AbstractAsyncOperation.this.listener.get();
          if (currentListener != null)
            currentListener.onOperationFinished(AbstractAsyncOperation.this);
        }
      }
    }
  };
  private int progress;
  private int startCount = 0;
  private int successCount = 0;
  private int failureCount = 0;

  @Override
  public final int getFailureCount()
  {
    return this.failureCount;
  }

  @Override
  public final int getProgress()
  {
    return this.progress;
  }

  @Override
  public final boolean isDone()
  {
    return this.done;
  }

  public final void setProgress(int progress)
  {
    this.progress = progress;
  }

  @Override
  public final synchronized void setListener(AsyncOperation.AsyncOperationListener listener)
  {
    this.listener = null;
    if (listener != null)
      this.listener = new WeakReference<>(listener);
  }

  @Override
  public void start(Context context)
  {
    this.done = false;
    this.startCount++;
  }

  protected final void finish(boolean success)
  {
    if (success)
      this.successCount++;
    else
      this.failureCount++;
    // done becomes true only on success, so isDone stays false after a failed run.
    this.done = success;
    synchronized (this)
    {
      // The listener is also checked in run, since it may be cleared or collected before the
      // posted task executes.
      if ((this.listener != null) && (this.listener.get() != null))
        this.handler.post(this.notifyRunnable);
    }
  }
}
