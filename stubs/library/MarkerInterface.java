// Stand-in for a library interface that AppTaskHelper implements; no member is called.
package library;

public interface MarkerInterface {
}
