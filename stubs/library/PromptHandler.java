// Stand-in for an obfuscated library interface that AppManager implements (no member is called).
package library;

public interface PromptHandler {
}
