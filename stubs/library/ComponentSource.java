// Stand-in for a Firebase component type (R8-named in the library; type only).
package library;

public class ComponentSource {
}
