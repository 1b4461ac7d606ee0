// Stand-in for a Material navigation-sync holder (not rebuilt): the sync callback and the two views.
package holders;

public class NavigationSyncHolder {

    public Object callback;
    public Object firstView;
    public Object secondView;
}
