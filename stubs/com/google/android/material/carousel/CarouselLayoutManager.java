package com.google.android.material.carousel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Material's CarouselLayoutManager, whose resources Debian's aapt cannot compile: it
 * lays the items out in one horizontal row, each as wide as the first, and scrolls that row.
 * keylineStateList is null until the first layout; horizontalScrollOffset is in px.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public KeylineStateList keylineStateList;
    public int horizontalScrollOffset;

    /** Here only the width of one item, in px. */
    public static class KeylineState {
        public final int itemSize;

        KeylineState(int itemSize) {
            this.itemSize = itemSize;
        }
    }

    public static class KeylineStateList {
        public final KeylineState defaultState;

        KeylineStateList(KeylineState defaultState) {
            this.defaultState = defaultState;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            measureChildWithMargins(child, 0, 0);
            if (keylineStateList == null) {
                keylineStateList = new KeylineStateList(new KeylineState(getDecoratedMeasuredWidth(child)));
            }
            int left = getScrollOffsetForPosition(keylineStateList.defaultState, i) - horizontalScrollOffset;
            if (left + keylineStateList.defaultState.itemSize <= 0 || left >= getWidth()) {
                recycler.recycleView(child);
                continue;
            }
            addView(child);
            layoutDecorated(child, left, 0, left + keylineStateList.defaultState.itemSize, getDecoratedMeasuredHeight(child));
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (keylineStateList == null) {
            return 0;
        }
        int target = Math.max(0, Math.min(horizontalScrollOffset + dx, getScrollOffsetForPosition(keylineStateList.defaultState, state.getItemCount() - 1)));
        dx = target - horizontalScrollOffset;
        horizontalScrollOffset = target;
        onLayoutChildren(recycler, state);
        return dx;
    }

    /** The scroll offset at which the item at position sits at the start. */
    public int getScrollOffsetForPosition(KeylineState state, int position) {
        return position * state.itemSize;
    }
}
