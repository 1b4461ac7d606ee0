// Stand-in for a Google Play services task failure listener (not rebuilt).
package tasks;

public interface FailureListener {

    void onFailure(Exception error);
}
