// Stand-in for Material's sheet settling tracker (not rebuilt).
package sheet;

public class SettleRunnable {

    public boolean posted;
    public Object behavior;
    public int targetState;

    public void settle(int state) {
        targetState = state;
        posted = true;
    }
}
