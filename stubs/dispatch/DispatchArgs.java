// Stand-in for a Firebase dispatch argument holder (not rebuilt).
package dispatch;

public final class DispatchArgs {
}
