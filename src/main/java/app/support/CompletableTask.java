/*
 * A task that completes once, with either a result or an exception, and notifies listeners through
 * the main executor. setResult and setException set the complete flag under the lock, then drain
 * the listener queue outside it. A listener added after completion is drained at once by
 * addOnCompleteListener. Outcome reads take the same lock.
 */
package app.support;

import androidx.annotation.GuardedBy;

import com.google.android.play.core.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

public final class CompletableTask<ResultT>
{

    public final CompletableTask<ResultT> addOnCompleteListener(CompletionListener<ResultT> completionlistener)
    {
        Object obj = AdExecutors.mainExecutor;
        // Each listener is wrapped with AdExecutors.mainExecutor, so callbacks go through that
        // executor and not the calling thread.
        listeners.enqueue(new ExecutorListenerWrapper(((Executor) (obj)), completionlistener));
        // Without this, a listener added after completion would never be called.
        dispatchIfComplete();
        return this;
    }

    public final ResultT getResult()
    {
        synchronized(lock)
        {
            if(!complete)
                throw new IllegalStateException("Task is not yet complete");
            Exception obj1 = exception;
            // A stored exception takes precedence: it is rethrown wrapped in
            // RuntimeExecutionException instead of the result being returned.
            if(obj1 != null)
                throw new RuntimeExecutionException(obj1);
            return (ResultT) result;
        }
    }

    public final boolean isSuccessful()
    {
        synchronized(lock)
        {
            boolean flag;
            if(complete)
            {
                if(exception == null)
                    flag = true;
                else
                    flag = false;
            } else
            {
                flag = false;
            }
            return flag;
        }
    }

    public final void setException(Exception exception1)
    {
        synchronized(lock)
        {
            // Completing twice through either setter throws, and the first outcome is kept.
            if(complete)
                throw new IllegalStateException("Task is already complete");
            complete = true;
            exception = exception1;
        }
        // The drain happens after the lock is released, so listener code never runs while holding
        // it.
        listeners.drain(this);
    }

    public final void setResult(Object obj)
    {
        synchronized(lock)
        {
            if(complete)
                throw new IllegalStateException("Task is already complete");
            complete = true;
            result = obj;
        }
        listeners.drain(this);
    }

    public final void dispatchIfComplete()
    {
        synchronized(lock)
        {
            if(!complete)
                return;
        }
        listeners.drain(this);
    }

    public final Object lock = new Object();
    public final EventQueue listeners = new EventQueue();
    @GuardedBy("lock")
    public boolean complete;
    @GuardedBy("lock")
    public Object result;
    @GuardedBy("lock")
    public Exception exception;
}
