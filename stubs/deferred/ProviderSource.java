// Stand-in for Firebase's deferred provider (not rebuilt).
package deferred;

public interface ProviderSource {
}
