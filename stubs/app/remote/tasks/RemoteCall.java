// Stand-in for the Play-services remote call type app.remote.tasks.RemoteCall.
package app.remote.tasks;

import android.os.RemoteException;

import Q1.ResultCompleter;

public interface RemoteCall {
	void accept(Object client, ResultCompleter completer) throws RemoteException;
}
