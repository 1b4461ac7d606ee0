// Stand-in for the injection Provider interface (R8-named) that AppTaskHelper implements.
package v8;

public interface b_2 {

    Object get();
}
