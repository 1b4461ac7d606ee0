// Stand-in for the transport runtime's CCT backend factory (not rebuilt).
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
