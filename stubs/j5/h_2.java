// Stand-in for a Crashlytics component (R8-named; not rebuilt): its context, and a flow it can collect into.
package j5;

public class h_2 {

    public Object w;

    public void l(w9.o_2 collector) {
    }
}
