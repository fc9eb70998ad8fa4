// Stand-in for the ads-SDK URL loader interface app.urlloading.UrlLoader.
package app.urlloading;

public interface UrlLoader {
	LoadResult startLoading(String url);
}
