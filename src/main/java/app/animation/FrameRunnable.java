/*
 * Adapts a Runnable to a Choreographer frame callback: each frame delivered to doFrame runs the
 * wrapped runnable, whatever the type code, and the frame time is not used.
 */
package app.animation;

import android.view.Choreographer;

public final class FrameRunnable implements Choreographer.FrameCallback {
    public final int type;
    public final Runnable runnable;
    public FrameRunnable(final int type, final Runnable runnable) {
        this.type = type;
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTime) {
        switch (this.type) {
            case 0:
                this.runnable.run();
                return;
            default:
                this.runnable.run();
                return;
        }
    }
}
