// Stand-in for the consent SDK's request log (not rebuilt): the times of the consent update requests.
package com.google.android.gms.internal.consent_sdk;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentRequestLog {

    public final AtomicReference<Queue<Long>> requestTimes = new AtomicReference<>(new ConcurrentLinkedQueue<>());
}
