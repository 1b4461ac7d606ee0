// Stand-in for the transport runtime's clock, selected by kind.
package transportruntime;

public final class TransportClock {

    public final int kind;

    public TransportClock(int kind) {
        this.kind = kind;
    }
}
