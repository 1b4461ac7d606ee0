// Stand-in for a Google Play services task result (not rebuilt).
package tasks;

public final class AsyncResult {

    private final Object value;
    private final Exception error;

    public AsyncResult(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }

    public boolean succeeded() {
        return error == null;
    }

    public Object getValue() {
        return value;
    }

    public Exception getError() {
        return error;
    }
}
