// Stand-in for Firebase's user-agent publisher (not rebuilt): the registered library versions.
package platform;

import java.util.Set;

public final class VersionPublisher {

    public final Set entries;
    public final ImageLoader registrar;

    public VersionPublisher(Set entries, ImageLoader registrar) {
        this.entries = entries;
        this.registrar = registrar;
    }
}
