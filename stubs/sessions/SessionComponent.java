// Stand-in for a Firebase session component built from its two parts.
package sessions;

public class SessionComponent {

    public final FirstPart first;
    public final SecondPart second;

    public SessionComponent(FirstPart first, SecondPart second) {
        this.first = first;
        this.second = second;
    }
}
