/*
 * A ContextContinuation built from a completion and an execution context, whose handleResult
 * returns its argument unchanged once ResultChecks.throwIfFailure has returned without throwing.
 */
package app.function;

import continuation.ContextContinuation;
import coroutine.Completion;
import coroutine.ExecutionContext;
import result.ResultChecks;

public final class IdentityCallback extends ContextContinuation {
    public IdentityCallback(Completion completion, ExecutionContext context) {
        super(completion, context);
    }

    @Override
    public final Object handleResult(Object result) {
        ResultChecks.throwIfFailure(result);
        return result;
    }
}
