// Stand-in for the Play-services API call base app.remote.tasks.RemoteTask (GoogleApiManager task).
package app.remote.tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import A.AdConfig;

public abstract class RemoteTask {
	public final int taskId;

	public RemoteTask(int taskId) {
		this.taskId = taskId;
	}

	public abstract boolean isAutoResolve(ParamPathFactory params);

	public abstract Feature[] getRequiredFeatures(ParamPathFactory params);

	public abstract void setFailedResult(Status status);

	public abstract void setException(Exception e);

	public abstract void doExecute(ParamPathFactory params) throws DeadObjectException;

	public abstract void storeResult(AdConfig config, boolean hasResult);

	/** A remote failure as an internal-error status (code 8). */
	public static Status wrapException(RemoteException e) {
		return new Status(8, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage(), null);
	}
}
