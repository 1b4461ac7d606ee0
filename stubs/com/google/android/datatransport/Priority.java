// Stand-in for the transport runtime's event priorities (not rebuilt).
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
