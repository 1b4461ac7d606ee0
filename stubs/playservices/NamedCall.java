// Stand-in for a Play services interface (R8-named in the library) that AppTaskHelper implements.
package playservices;

public interface NamedCall {

    CallResult call(String name);
}
