// Stand-in for a library callback (type and constructor only).
package library;

public class OwnerCallback {

    public final int kind;
    public final Object owner;

    public OwnerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
