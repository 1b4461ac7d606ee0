package listeners;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.renbefen.punjsurah.MessageBoard;

/**
 * Back-press handler shared by the screens; the kind picks what Back does on the target screen.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public BackPressHandler(Object target, int kind) {
        // Enabled from the start, it takes every Back press while registered, even for kinds that
        // do nothing.
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            // PSViewer: leave the reader; LocalAdProvider: close the promotion.
            case 1:
            case 4:
                ((Activity) target).finish();
                return;
            // IntroHome: as its skip button.
            case 3:
                // The view is null here; kind 8 never reads it.
                new ScreenClickListener(8, target).onClick(null);
                return;
            // MessageBoard: with an update required Back leaves the app; otherwise as "open app".
            case 5:
                MessageBoard board = (MessageBoard) target;
                if (MessageBoard.updateRequired) board.finishAffinity();
                else board.onClick(board.laterButton);
                return;
            default:
        }
    }
}
