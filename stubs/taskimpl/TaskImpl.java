// Stand-in for a task implementation (not rebuilt): runs posted work at once.
package taskimpl;

import taskapi.TaskHandle;

public class TaskImpl implements TaskHandle {

    public void post(Runnable work) {
        work.run();
    }
}
