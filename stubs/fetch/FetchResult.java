// Stand-in for a Firebase Remote Config fetch result (not rebuilt).
package fetch;

public final class FetchResult {
}
