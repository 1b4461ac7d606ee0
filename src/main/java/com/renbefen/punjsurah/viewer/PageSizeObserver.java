package com.renbefen.punjsurah.viewer;

/**
 * Told by the reader's page view when its size changes: the page keeps the view's width and at
 * most PSViewer.contentHeight of its height.
 */
public final class PageSizeObserver {

    public final PSViewer viewer;

    public PageSizeObserver(PSViewer viewer) {
        this.viewer = viewer;
    }

    public void onSizeChanged(int width, int height) {
        viewer.pageController.pageWidth = width;
        // A 2000 high view with a contentHeight of 1800 gets an 1800 high page.
        viewer.pageController.pageHeight = Math.min(height, PSViewer.contentHeight);
    }
}
