// Stand-in for the Play services task completion source: the first result or error wins and
// reaches the listeners, those added before and after it.
package tasks;

import functions.Func1;

import java.util.ArrayList;

public final class CompletionSource {
    public boolean complete;
    public Object result;
    public Exception error;
    private final ArrayList<Func1> successListeners = new ArrayList<>();
    private final ArrayList<FailureListener> failureListeners = new ArrayList<>();

    public boolean trySetResult(Object value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        // Listeners run here at once on the calling thread; Play services runs listeners added
        // without an executor on the main thread.
        for (Func1 listener : successListeners) {
            listener.apply(value);
        }
        return true;
    }

    public boolean trySetError(Exception e) {
        if (complete) {
            return false;
        }
        complete = true;
        error = e;
        for (FailureListener listener : failureListeners) {
            listener.onFailure(e);
        }
        return true;
    }

    public CompletionSource addOnSuccess(Func1 listener) {
        successListeners.add(listener);
        if (complete && error == null) {
            listener.apply(result);
        }
        return this;
    }

    public CompletionSource addOnFailure(FailureListener listener) {
        failureListeners.add(listener);
        if (error != null) {
            listener.onFailure(error);
        }
        return this;
    }
}
