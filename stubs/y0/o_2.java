// Stand-in for a flow-start action (R8-named): e() runs it with the collector.
package y0;

public interface o_2 {

    void e(x9.f_2 collector);
}
