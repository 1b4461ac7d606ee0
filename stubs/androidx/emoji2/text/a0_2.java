// Stand-in for emoji2's emoji span (R8-named): a span that carries the emoji's metadata.
package androidx.emoji2.text;

public class a0_2 {

    public final z_2 metadata;

    public a0_2(z_2 metadata) {
        this.metadata = metadata;
    }
}
