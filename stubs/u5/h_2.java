// Stand-in for the Tasks success-continuation interface (R8-named; not rebuilt).
package u5;

public interface h_2 {

    o_2 s(Object result);
}
