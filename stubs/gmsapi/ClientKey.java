// Stand-in for a Google Play services API client key (not rebuilt).
package gmsapi;

public final class ClientKey {
}
