// Stand-in for Firebase's user-agent publisher (not rebuilt): the registered library versions.
package platform;

import java.util.Set;

public final class VersionPublisher {

    public final Set entries;
    public final GlobalLibraryVersionRegistrar registrar;

    public VersionPublisher(Set entries, GlobalLibraryVersionRegistrar registrar) {
        this.entries = entries;
        this.registrar = registrar;
    }
}
