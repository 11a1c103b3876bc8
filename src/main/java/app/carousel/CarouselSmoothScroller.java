/*
 * Drives smooth scrolling for a CarouselLayoutManager by measuring distance against the offset
 * each position has in the default keyline state, not against view edges. Both overrides compare
 * layoutManager.horizontalScrollOffset with getScrollOffsetForPosition, so scrolling is horizontal
 * only.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final CarouselLayoutManager layoutManager;

    public CarouselSmoothScroller(CarouselLayoutManager manager, Context context) {
        super(context);
        this.layoutManager = manager;
    }

    /**
     * Returns null while keylineStateList is unset. Otherwise the y component is always zero, so
     * the scroll moves only along x.
     */
    @Override
    public PointF computeScrollVectorForPosition(final int targetPosition) {
        if (layoutManager.keylineStateList == null) {
            return null;
        }
        return new PointF(layoutManager.getScrollOffsetForPosition(layoutManager.keylineStateList.defaultState, targetPosition) - layoutManager.horizontalScrollOffset, 0.0f);
    }

    @Override
    public int calculateDxToMakeVisible(final View view, final int snapPreference) {
        // Assumes keylineStateList is set. The sign is the reverse of the scroll vector: with
        // current offset 300 and target offset 500 the vector x is 200 and this returns -200.
        return layoutManager.horizontalScrollOffset - layoutManager.getScrollOffsetForPosition(layoutManager.keylineStateList.defaultState, layoutManager.getPosition(view));
    }
}
