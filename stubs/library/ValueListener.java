// Stand-in for a library listener (not rebuilt): onValue() receives a value for its owner.
package library;

public class ValueListener {

    public final int kind;
    public final Object owner;
    public Object received;

    public ValueListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onValue(Object value) {
        this.received = value;
    }
}
