// Stand-in for a Google Play services API client (not rebuilt).
package gmsclient;

public class ServiceClient {
}
