// Stand-in for Crashlytics' id manager (R8-named): f is the installation id.
package v7;

public class c_2 {

    public String f;
}
