// Stand-in for the ads-SDK load result app.urlloading.LoadResult.
package app.urlloading;

public class LoadResult {
	public static final LoadResult SUCCESS = new LoadResult();
}
