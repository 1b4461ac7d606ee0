// Stand-in for a Play services result enum (R8-named in the library).
package playservices;

public enum CallResult {
    SUCCESS
}
