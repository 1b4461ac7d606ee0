// Stand-in for a view drag helper (not rebuilt): it never has a settle in progress.
package drag;

public class DragHelper {

    public boolean continueSettling() {
        return false;
    }
}
