/*
 * A BaseContinuation on a completion alone, whose handleResult hands back its argument as is after
 * ResultChecks.throwIfFailure returns normally.
 */
package app.function;

import continuation.BaseContinuation;
import coroutine.Completion;
import result.ResultChecks;

public final class IdentityFunction extends BaseContinuation {
    public IdentityFunction(Completion completion) {
        super(completion);
    }

    @Override
    public final Object handleResult(Object result) {
        ResultChecks.throwIfFailure(result);
        return result;
    }
}
