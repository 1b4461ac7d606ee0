// Stand-in for the transport runtime's executor wrapper: runs tasks on the executor it wraps.
package transportruntime;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorHolder implements Executor {

    public final int kind;
    public final ExecutorService executor;

    public ExecutorHolder(int kind, ExecutorService executor) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
