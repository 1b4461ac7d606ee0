// Stand-in for Crashlytics' cached-settings file (R8-named): w is the cache file.
package q0;

public class j_2 {

    public Object w;
}
