/*
 * Wraps a RecyclerView in a FrameLayout and drives reordering with an ItemTouchHelper whose
 * long-press dragging is off. A drag begins only when a DragItemAdapter row's handle calls the
 * callback that setAdapter installs, and only after setDragEnabled(true). During a drag the helper
 * reports each move to the adapter, which reorders its list. The real row turns transparent while
 * an optional DragItem view follows the finger inside this frame. setAdapter must come before any
 * touch, since the helper's callbacks use mAdapter.
 */
package com.sylelix.customdraglist;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A RecyclerView list whose rows, while dragging is enabled, are picked up on their handle and
 * dropped at a new place. Dragging starts off.
 */
public class DragListView extends FrameLayout {

    public interface DragListListener {
        void onItemDragStarted(int position);

        void onItemDragging(int itemPosition, float x, float y);

        void onItemDragEnded(int fromPosition, int toPosition);
    }

    public static abstract class DragListListenerAdapter implements DragListListener {
        @Override
        public void onItemDragStarted(int position) {
        }

        @Override
        public void onItemDragging(int itemPosition, float x, float y) {
        }

        @Override
        public void onItemDragEnded(int fromPosition, int toPosition) {
        }
    }

    private RecyclerView mRecyclerView;
    private DragItemAdapter mAdapter;
    private DragListListener mDragListListener;
    private DragItem mDragItem;
    private boolean mDragEnabled = false;
    /**
     * Read on every getMovementFlags call, so a change takes effect at the next drag.
     */
    private boolean mCanDragHorizontally = true;
    /**
     * Adapter position where the current drag began, or -1 when no drag is running. clearView
     * reports onItemDragEnded only while it is set, then resets it.
     */
    private int mDragStartPosition = -1;
    private ItemTouchHelper mItemTouchHelper;

    public DragListView(Context context) {
        super(context);
        init();
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRecyclerView = new RecyclerView(getContext());
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only drag directions are granted. Swipe flags are 0, so rows are never swiped
                // away and onSwiped stays empty.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                if (mCanDragHorizontally) {
                    dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Called for each row the dragged row passes over, so a long drag moves the item
                // one step at a time. Returning true lets the helper move the views to match.
                mAdapter.changeItemPosition(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                    mDragStartPosition = viewHolder.getAdapterPosition();
                    mAdapter.setDragItemId(viewHolder.getItemId());
                    // The real row goes fully transparent, and the adapter hides it on rebinds, so
                    // only the floating DragItem copy is seen moving.
                    viewHolder.itemView.setAlpha(0f);
                    if (mDragItem != null) {
                        // The row's getY inside the RecyclerView is used directly as a position in
                        // this frame, because the RecyclerView fills the frame from its top-left
                        // corner.
                        mDragItem.startDrag(viewHolder.itemView, DragListView.this, viewHolder.itemView.getY());
                    }
                    if (mDragListListener != null) {
                        mDragListListener.onItemDragStarted(mDragStartPosition);
                    }
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive) {
                    // The row's left and top plus the helper's offsets give the dragged place. For
                    // example, a row with top 300 dragged up by 120 gives a y of 180.
                    float x = viewHolder.itemView.getLeft() + dX;
                    float y = viewHolder.itemView.getTop() + dY;
                    if (mDragItem != null) {
                        mDragItem.setPosition(x, y);
                    }
                    if (mDragListListener != null) {
                        mDragListListener.onItemDragging(viewHolder.getAdapterPosition(), x, y);
                    }
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Runs once the dragged row is released and settled, and undoes each change that
                // onSelectedChanged made.
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setAlpha(1f);
                if (mDragItem != null) {
                    mDragItem.endDrag(DragListView.this);
                }
                mAdapter.setDragItemId(RecyclerView.NO_ID);
                if (mDragStartPosition != -1 && mDragListListener != null) {
                    // The end position is read after every onMove call, so a row moved from 1 to 4
                    // is reported as (1, 4).
                    mDragListListener.onItemDragEnded(mDragStartPosition, viewHolder.getAdapterPosition());
                }
                mDragStartPosition = -1;
            }
        });
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(DragItemAdapter adapter, boolean hasFixedItemSize) {
        mAdapter = adapter;
        mRecyclerView.setHasFixedSize(hasFixedItemSize);
        mRecyclerView.setAdapter(adapter);
        adapter.setDragStartCallback(new DragItemAdapter.DragStartCallback() {
            @Override
            public boolean startDrag(RecyclerView.ViewHolder holder) {
                // With dragging off the callback answers false. Long-press mode then falls back to
                // onItemLongClicked, and touch mode passes the touch on.
                if (!mDragEnabled) {
                    return false;
                }
                mItemTouchHelper.startDrag(holder);
                return true;
            }
        });
    }

    public void setCanDragHorizontally(boolean canDragHorizontally) {
        mCanDragHorizontally = canDragHorizontally;
    }

    public void setDragListListener(DragListListener listener) {
        mDragListListener = listener;
    }

    public void setCustomDragItem(DragItem dragItem) {
        mDragItem = dragItem;
    }

    /**
     * Checked at each drag start, so it can be toggled at any time without setting the adapter
     * again.
     */
    public void setDragEnabled(boolean dragEnabled) {
        mDragEnabled = dragEnabled;
    }
}
