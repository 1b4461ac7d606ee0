// Stand-in for the list view's child-bounds check (R8-named): which relations of the child's edges to the parent's are wanted.
package x1;

public class a1_2 {

    /** Wanted relations, four bits per pair: 1 greater, 2 equal, 4 less. */
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    private static int relation(int x, int y) {
        return x > y ? 1 : x == y ? 2 : 4;
    }

    /** True when every pair that has wanted bits relates in one of the wanted ways. */
    public boolean a() {
        int[] found = {relation(d, b), relation(d, c), relation(e, b), relation(e, c)};
        for (int i = 0; i < found.length; i++) {
            int wanted = (a >> (4 * i)) & 7;
            if (wanted != 0 && (wanted & found[i]) == 0) {
                return false;
            }
        }
        return true;
    }
}
