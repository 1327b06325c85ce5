/*
 * Base adapter for DragListView: it keeps the item list, hides the row being dragged and wires
 * each row's handle to start a drag. DragListView installs a DragStartCallback through setAdapter.
 * A ViewHolder calls that callback on a long press of the handle or on touch-down, depending on
 * the constructor flag. DragListView then moves items through changeItemPosition and marks the
 * dragged row through setDragItemId.
 */
package com.sylelix.customdraglist;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Adapter of a DragListView. T is the list type that the adapter shows; on a drop the list is
 * reordered in place.
 */
public abstract class DragItemAdapter<T, VH extends DragItemAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    interface DragStartCallback {
        boolean startDrag(RecyclerView.ViewHolder holder);
    }

    /**
     * Though typed T, it is cast to List in getItemCount and changeItemPosition, so it must be a
     * List or null. Null counts as zero items.
     */
    protected T mItemList;
    private final boolean mDragOnLongPress;
    private long mDragItemId = RecyclerView.NO_ID;
    private DragStartCallback mDragStartCallback;

    public DragItemAdapter(boolean dragOnLongPress) {
        mDragOnLongPress = dragOnLongPress;
    }

    public void setItemList(T itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    public T getItemList() {
        return mItemList;
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : ((List) mItemList).size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.mItemId = getItemId(position);
        // Rows are matched by the id from getItemId. A rebind during a drag therefore keeps the
        // picked-up row hidden while its floating copy moves, and clearing the id after the drop
        // shows it again.
        holder.itemView.setVisibility(holder.mItemId == mDragItemId ? View.INVISIBLE : View.VISIBLE);
    }

    void setDragStartCallback(DragStartCallback dragStartCallback) {
        mDragStartCallback = dragStartCallback;
    }

    void setDragItemId(long dragItemId) {
        mDragItemId = dragItemId;
    }

    @SuppressWarnings("unchecked")
    void changeItemPosition(int fromPos, int toPos) {
        List<Object> list = (List<Object>) mItemList;
        // Removes, then inserts, shifting the items in between. For [A, B, C, D] moved from 0 to 2
        // the list becomes [B, C, A, D], which is the move that notifyItemMoved reports.
        list.add(toPos, list.remove(fromPos));
        notifyItemMoved(fromPos, toPos);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public View mGrabView;
        public long mItemId;

        /**
         * handleResId must name a view inside itemView, since listeners are set on that view
         * straight away.
         */
        public ViewHolder(final View itemView, int handleResId) {
            super(itemView);
            mGrabView = itemView.findViewById(handleResId);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicked(view);
                }
            };
            itemView.setOnClickListener(clickListener);
            mGrabView.setOnClickListener(clickListener);
            if (mDragOnLongPress) {
                mGrabView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // If no drag starts, because there is no callback or dragging is off, the
                        // long press falls through to onItemLongClicked.
                        return startDrag() || onItemLongClicked(view);
                    }
                });
            } else {
                mGrabView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // Only touch-down can start a drag. When it does, the touch is consumed
                        // and the handle's click does not fire. When dragging is off, the touch
                        // passes on to the click listener.
                        return event.getAction() == MotionEvent.ACTION_DOWN && startDrag();
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return onItemLongClicked(view);
                    }
                });
            }
        }

        private boolean startDrag() {
            return mDragStartCallback != null && mDragStartCallback.startDrag(this);
        }

        public void onItemClicked(View view) {
        }

        public boolean onItemLongClicked(View view) {
            return false;
        }
    }
}
