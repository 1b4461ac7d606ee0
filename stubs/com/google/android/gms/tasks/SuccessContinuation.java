// Stand-in for the Play services Tasks success-continuation interface (not rebuilt).
package com.google.android.gms.tasks;

public interface SuccessContinuation {

    CompletedTask then(Object result);
}
