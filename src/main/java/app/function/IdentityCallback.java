package app.function;

import continuation.ContextContinuation;
import coroutine.Completion;
import coroutine.ExecutionContext;
import result.ResultChecks;

public final class IdentityCallback extends ContextContinuation {
    public IdentityCallback(Completion component, ExecutionContext callbacks) {
        super(component, callbacks);
    }

    /**
     * Same as the plain identity step, but runs with the execution context given to the
     * constructor; a failed result is rethrown.
     */
    @Override
    public final Object handleResult(Object o) {
        ResultChecks.throwIfFailure(o);
        return o;
    }
}
