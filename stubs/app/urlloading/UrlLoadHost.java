// Stand-in for the ads-SDK URL load host type app.urlloading.UrlLoadHost.
package app.urlloading;

public class UrlLoadHost {
}
