// Stand-in for the data transport's error callback (not rebuilt).
package transport;

public interface ErrorCallback {

    void onError(Exception error);
}
