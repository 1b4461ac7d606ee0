// Stand-in for a Firebase session component (R8-named) built from its two parts.
package t8;

public class r0_2 {

    public final e1_2 first;
    public final f1_2 second;

    public r0_2(e1_2 first, f1_2 second) {
        this.first = first;
        this.second = second;
    }
}
