// Stand-in for the Play-services dynamite loader thread ads.remote.DynamiteThread.
package ads.remote;

public class DynamiteThread extends Thread {
	public DynamiteThread(ThreadGroup group, String name) {
		super(group, name);
	}
}
