// Stand-in for a Tasks task (R8-named; not rebuilt): a finished task holding its result.
package u5;

import java.util.concurrent.Executor;

public class o_2 {

    public final Object result;

    public o_2(Object result) {
        this.result = result;
    }

    /** Runs the continuation on the executor; the continuation's own task is the result. */
    public o_2 j(Executor executor, k2.j_2 continuation) {
        executor.execute(() -> continuation.q(result));
        return this;
    }
}
