// Stand-in for appcompat's action-mode callback wrapper (R8-named): the wrapped callback w, context x, menu cache z.
package s2;

public abstract class g {

    public Object w;
    public Object x;
    public Object z;

    public abstract k.e_2 i(k.a_2 mode);
}
