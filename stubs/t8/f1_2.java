// Stand-in for a Firebase session-component type (R8-named; type only).
package t8;

public class f1_2 {
}
