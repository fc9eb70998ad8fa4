// Stand-in for the datatransport uploader settings type O0.AppSettings.
package O0;

public class AppSettings {
}
