// Stand-in for a Firebase session-component type (type only): the first part of a SessionComponent.
package sessions;

public class FirstPart {
}
