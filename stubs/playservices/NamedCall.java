// Stand-in for a Play services interface that AppTaskHelper implements.
package playservices;

public interface NamedCall {

    CallResult call(String name);
}
