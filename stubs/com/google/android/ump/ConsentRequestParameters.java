// Stand-in for the consent SDK's request parameters (not rebuilt).
package com.google.android.ump;

public final class ConsentRequestParameters {
}
