/*
 * Runs a remote call supplied by the caller as a task, and takes its required features and
 * auto-resolve flag from the options object. doExecute passes the client and the completer to that
 * call. Remote and runtime failures complete the completer with an exception instead. storeResult
 * records the completer in the config's results map and queues a completion runnable on the main
 * executor.
 */
package app.remote.tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Map;

import A.AdConfig;
import Q1.CompleteRunnable;
import Q1.CompletionState;
import Q1.ResultCompleter;
import Q1.TaskExecutors;
import y1.ThreadPool;
import z1.ResolvableStatusResult;
import z1.StatusResult;

public final class RemoteCallExecutor extends RemoteTask {
  public final ResultCompleter completer;
  public final ClickListener options;
  public final ThreadPool listenerHolder;

  public RemoteCallExecutor(int taskId, ClickListener options, ResultCompleter completer,
      ThreadPool listenerHolder) {
    super(taskId);
    this.completer = completer;
    this.options = options;
    this.listenerHolder = listenerHolder;
    // Task id 2 with auto-resolve is refused at construction, so no such task is ever created.
    if (taskId == 2
        && options.autoResolve
    ) {
      throw new IllegalArgumentException(
          "Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }
  }

  @Override
  public final boolean isAutoResolve(ParamPathFactory params) {
    return options.autoResolve;
  }

  @Override
  public final Feature[] getRequiredFeatures(ParamPathFactory params) {
    return options.requiredFeatures;
  }

  @Override
  public final void setFailedResult(Status status) {
    // getClass throws a NullPointerException here when the holder is null.
    this.listenerHolder.getClass();
    // A status whose k field is set becomes a resolvable result, and any other status becomes a
    // plain one.
    StatusResult result = status.k != null ? new ResolvableStatusResult(status) : new StatusResult(status);
    this.completer.setException(result);
  }

  @Override
  public final void setException(Exception e) {
    this.completer.setException(e);
  }

  @Override
  public final void doExecute(ParamPathFactory params) throws DeadObjectException {
    try {
      // options.delegate must be a ClickListener whose own delegate is a RemoteCall. Otherwise the
      // cast throws ClassCastException, which the RuntimeException branch passes to the completer.
      RemoteCall remoteCall = (RemoteCall) ((ClickListener) this.options.delegate).delegate;
      remoteCall.accept(params.client, this.completer);
    } catch (DeadObjectException e) {
      // This is rethrown without touching the completer, unlike the other remote failures, which
      // complete it.
      throw e;
    } catch (RemoteException e) {
      setFailedResult(wrapException(e));
    } catch (RuntimeException e) {
      this.completer.setException(e);
    }
  }

  @Override
  public final void storeResult(AdConfig config, boolean hasResult) {
    ((Map) config.results).put(completer, Boolean.valueOf(hasResult));
    CompletionState completionState = completer.state;
    config = new AdConfig(config, completer, 1, false);
    completionState.getClass();
    // Completion is queued on the dispatcher rather than run inline, and flush is called on the
    // same state right after.
    completionState.dispatcher.execute(new CompleteRunnable(TaskExecutors.mainExecutor, config));
    completionState.flush();
  }
}
