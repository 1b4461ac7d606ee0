// Stand-in for a Firebase session-component type (type only): the second part of a SessionComponent.
package sessions;

public class SecondPart {
}
