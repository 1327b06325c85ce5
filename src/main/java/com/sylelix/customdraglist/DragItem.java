package com.sylelix.customdraglist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The view that moves under the finger while a row of a DragListView is dragged.
 */
public class DragItem {

    private final View mDragView;

    public DragItem(Context context, int layoutId) {
        mDragView = View.inflate(context, layoutId, null);
    }

    /**
     * Fills the floating view from the row that was picked up.
     */
    public void onBindDragView(View clickedView, View dragView) {
    }

    void startDrag(View clickedView, ViewGroup parent, float y) {
        onBindDragView(clickedView, mDragView);
        parent.addView(mDragView, new FrameLayout.LayoutParams(clickedView.getWidth(), clickedView.getHeight()));
        setPosition(clickedView.getLeft(), y);
    }

    void setPosition(float x, float y) {
        mDragView.setX(x);
        mDragView.setY(y);
    }

    void endDrag(ViewGroup parent) {
        parent.removeView(mDragView);
    }
}
