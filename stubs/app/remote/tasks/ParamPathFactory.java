// Stand-in for the Play-services API manager entry app.remote.tasks.ParamPathFactory: its listeners and client.
package app.remote.tasks;

import java.util.HashMap;
import java.util.Map;

public class ParamPathFactory {
	public final Map listeners = new HashMap();
	public Object client;
}
