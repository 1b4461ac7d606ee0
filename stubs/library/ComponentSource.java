// Stand-in for a Firebase component type (type only).
package library;

public class ComponentSource {
}
