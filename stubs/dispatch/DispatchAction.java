// Stand-in for a Firebase dispatch action (not rebuilt).
package dispatch;

public interface DispatchAction {

    void dispatchWriter(DispatchTarget target, DispatchArgs args);
}
