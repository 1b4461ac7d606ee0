// Stand-in for Remote Config's container cache: get() gives the cached container.
package remoteconfig;

public class ConfigCache {

    public ConfigContainer container;

    public ConfigContainer get() {
        return container;
    }
}
