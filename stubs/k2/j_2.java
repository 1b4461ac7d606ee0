// Stand-in for a library listener (R8-named; not rebuilt): q() receives a value for its owner.
package k2;

public class j_2 {

    public final int kind;
    public final Object owner;
    public Object received;

    public j_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void q(Object value) {
        this.received = value;
    }
}
