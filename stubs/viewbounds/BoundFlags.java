// Stand-in for RecyclerView's child-bounds check (ViewBoundsCheck.BoundFlags, package-private there): which relations
// of the child's edges to the parent's are wanted.
package viewbounds;

public class BoundFlags {

    /** Wanted relations, four bits per pair: 1 greater, 2 equal, 4 less. */
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    private static int relation(int x, int y) {
        return x > y ? 1 : x == y ? 2 : 4;
    }

    /** True when every pair that has wanted bits relates in one of the wanted ways. */
    public boolean boundsMatch() {
        int[] found = {relation(childStart, parentStart), relation(childStart, parentEnd), relation(childEnd, parentStart), relation(childEnd, parentEnd)};
        for (int i = 0; i < found.length; i++) {
            int wanted = (flags >> (4 * i)) & 7;
            if (wanted != 0 && (wanted & found[i]) == 0) {
                return false;
            }
        }
        return true;
    }
}
