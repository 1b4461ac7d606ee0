// Stand-in for a Firebase Remote Config fetch response (not rebuilt).
package fetch;

public final class FetchResponse {
}
