package com.renbefen.punjsurah.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.helpers.AppTaskHelper;

/**
 * The reader's page view: shows the provider's page at the current index and turns to the next
 * or previous page of the surah on a horizontal swipe.
 */
public class PageController extends View {

    public AppTaskHelper pageProvider;
    public PageSizeObserver sizeObserver;
    public int currentIndex = 0;
    public int pageWidth, pageHeight;
    public Bitmap page;
    /**
     * Only meaningful between a down event and its up event.
     */
    private float downX;

    public PageController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageProvider(AppTaskHelper provider) {
        pageProvider = provider;
        refresh();
    }

    public void setSizeChangedObserver(PageSizeObserver observer) {
        sizeObserver = observer;
    }

    /**
     * Stays within the provider's pages: 0 to getPageCount() - 1.
     */
    public void setCurrentIndex(int index) {
        // No provider leaves 0 as the only index. Zero pages give last -1, and Math.max still
        // returns 0.
        int last = pageProvider == null ? 0 : pageProvider.getPageCount() - 1;
        currentIndex = Math.max(0, Math.min(index, last));
        refresh();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Asks the provider for the current page again, so new colours or sizes apply, and redraws.
     */
    public void refresh() {
        // Width and height are 0 before the first layout, so no page is requested; onSizeChanged
        // calls refresh once the size is known.
        if (pageProvider != null && pageWidth > 0 && pageHeight > 0) {
            page = pageProvider.updatePage(pageWidth, pageHeight, currentIndex);
        }
        invalidate();
    }

    public void onPause() {
        // Dropping the bitmap lets it be reclaimed while paused; onResume asks the provider for it
        // again.
        page = null;
    }

    public void onResume() {
        refresh();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pageWidth = w;
        pageHeight = h;
        // The observer can cap pageHeight, so it must run before refresh reads the size.
        if (sizeObserver != null) {
            sizeObserver.onSizeChanged(w, h);
        }
        refresh();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (page != null) {
            // Drawn at the left edge and centred vertically: a 1000 high view with a 900 high page
            // leaves 50 above.
            canvas.drawBitmap(page, 0, (getHeight() - page.getHeight()) / 2f, null);
        }
    }

    /**
     * A swipe longer than an eighth of the width turns the page: to the right for the next page,
     * as a book in Arabic opens, to the left for the previous one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Returning true on down is what delivers the matching up event to this view.
                return true;
            case MotionEvent.ACTION_UP:
                float distance = event.getX() - downX;
                // On a 1080 wide view a swipe must pass 135 pixels. At the first or last page
                // setCurrentIndex keeps the index in range.
                if (Math.abs(distance) > getWidth() / 8f) {
                    setCurrentIndex(currentIndex + (distance > 0 ? 1 : -1));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
