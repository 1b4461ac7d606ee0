// Stand-in for a library interface that AppManager implements (no member is called).
package library;

public interface PromptHandler {
}
