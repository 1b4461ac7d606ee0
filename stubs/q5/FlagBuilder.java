// Stand-in for the transport runtime's clock, selected by kind.
package q5;

public final class FlagBuilder {

    public final int kind;

    public FlagBuilder(int kind) {
        this.kind = kind;
    }
}
