// Stand-in for a library's posted action (not rebuilt): holds its kind and target.
package actions;

public class ActionHandler implements Runnable {

    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
