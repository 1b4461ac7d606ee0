// Stand-in for a Material navigation-sync holder (not rebuilt); the name is the one TaskRunner imports.
package holders;

public class RemoteConfigFetcher {

    public Object callback;
    public Object firstView;
    public Object secondView;
}
