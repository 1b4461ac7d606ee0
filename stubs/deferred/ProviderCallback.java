// Stand-in for Firebase's deferred-provider handler (not rebuilt).
package deferred;

public interface ProviderCallback {

    void handle(ProviderSource source);
}
