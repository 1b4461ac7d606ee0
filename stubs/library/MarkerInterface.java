// Stand-in for a library interface (R8-named in the library) that AppTaskHelper implements; no member is called.
package library;

public interface MarkerInterface {
}
