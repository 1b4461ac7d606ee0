// Stand-in for the consent SDK's request parameters (not rebuilt).
package consent;

public final class RequestParams {
}
