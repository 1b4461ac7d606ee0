// Stand-in for emoji2's per-emoji metadata (R8-named): c holds its flag bits.
package androidx.emoji2.text;

public class z_2 {

    public int c;
}
