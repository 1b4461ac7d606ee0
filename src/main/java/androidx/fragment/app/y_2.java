package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.datepicker.m_2;
import com.renbefen.punjsurah.MessageBoard;

/**
 * Back-press handler shared by the screens; the kind picks what Back does on the target screen.
 */
public final class y_2 extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public y_2(Object target, int kind) {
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
                new m_2(8, target).onClick(null);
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
