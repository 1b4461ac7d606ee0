// Stand-in for Crashlytics' settings request: instanceId is the build's instance id.
package crashlytics;

public class SettingsRequest {

    public String instanceId;
}
