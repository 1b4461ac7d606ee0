// Stand-in for a Play services Tasks completion source (not rebuilt): keeps the value it is completed with.
package com.google.android.gms.tasks;

public class TaskCompletionSource {

    public Object value;

    public void setResult(Object value) {
        // A second result overwrites the first, unlike Play services, which throws.
        this.value = value;
    }
}
