// Stand-in for emoji2's emoji-processing callback interface (R8-named; no registry serves it under this name).
package androidx.emoji2.text;

public interface s_2 {

    Object a();

    boolean c(CharSequence sequence, int start, int end, z_2 metadata);
}
