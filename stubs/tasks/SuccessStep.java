// Stand-in for a Google Play services success continuation (not rebuilt).
package tasks;

public interface SuccessStep {

    AsyncResult continueWith(Object value);
}
