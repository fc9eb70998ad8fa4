/*
 * Runs as a remote task that removes the null-key entry from the parameters' listener map and then
 * completes the shared result with false. Only the first completion counts. Remote failures
 * complete the result with an exception instead, and a dead remote object is also rethrown to the
 * caller.
 */
package app.remote.tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import A.AdConfig;
import Q1.CompletionState;
import Q1.ResultCompleter;
import z1.StatusResult;

public final class ListenerUnregisterTask extends RemoteTask {
  public final ResultCompleter completer;

  public ListenerUnregisterTask(ResultCompleter completer) {
    super(4);
    this.completer = completer;
  }

  @Override
  public final boolean isAutoResolve(ParamPathFactory params) {
    // No listener may be registered under the null key.
    if (params.listeners.get(null) != null) {
      throw new ClassCastException();
    }
    return false;
  }

  @Override
  public final Feature[] getRequiredFeatures(ParamPathFactory params) {
    if (params.listeners.get(null) != null) {
      throw new ClassCastException();
    }
    return null;
  }

  @Override
  public final void setFailedResult(Status status) {
    StatusResult result = new StatusResult(status);
    this.completer.setException(result);
  }

  @Override
  public final void setException(Exception e) {
    this.completer.setException(e);
  }

  @Override
  public final void doExecute(ParamPathFactory params) throws DeadObjectException {
    try {
      unregisterListener(params);
    } catch (DeadObjectException e) {
      // The failure goes to the completer first and is then rethrown, so the caller also learns
      // that the remote end has died.
      setFailedResult(wrapException(e));
      throw e;
    } catch (RemoteException e) {
      setFailedResult(wrapException(e));
    } catch (RuntimeException e) {
      // Runtime errors reach the completer as they are, with no status wrapped around them.
      this.completer.setException(e);
    }
  }

  @Override
  public final void storeResult(AdConfig config, boolean hasResult) {
  }

  public final void unregisterListener(ParamPathFactory params) throws RemoteException {
    if (params.listeners.remove(null) != null) {
      throw new ClassCastException();
    }
    ResultCompleter completer = this.completer;
    Boolean result = Boolean.FALSE;
    CompletionState completionState = completer.state;
    // Complete only once; later calls leave the first result in place.
    synchronized (completionState.lock) {
      if (completionState.complete) {
        return;
      }
      completionState.complete = true;
      completionState.result = result;
    }
    // This runs outside the lock and only for the call that marked completion, so listeners are
    // notified once.
    completionState.dispatcher.notifyListeners(completionState);
  }
}
