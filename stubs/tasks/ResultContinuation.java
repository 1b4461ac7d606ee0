// Stand-in for a Google Play services task continuation (not rebuilt).
package tasks;

public interface ResultContinuation {

    Object onComplete(AsyncResult result);
}
