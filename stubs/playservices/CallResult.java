// Stand-in for a Play services result enum.
package playservices;

public enum CallResult {
    SUCCESS
}
