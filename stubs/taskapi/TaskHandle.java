// Stand-in for a task handle (not rebuilt).
package taskapi;

public interface TaskHandle {
}
