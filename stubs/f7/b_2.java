// Stand-in for a library callback (R8-named; type and constructor only).
package f7;

public class b_2 {

    public final int kind;
    public final Object owner;

    public b_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
