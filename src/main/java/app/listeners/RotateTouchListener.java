/*
 * Rotates a text sticker's frame as the user drags its rotate handle around the sticker's centre.
 * ACTION_DOWN stores the start rotation, the centre and the start vector on the holder. Each
 * ACTION_MOVE sets the rotation to that start value plus the angle the finger has swept since
 * DOWN.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.happybirthday.frame.EditPhotoActivity;

public class RotateTouchListener implements View.OnTouchListener {
    public final EditPhotoActivity.StickerTextInfo holder;

    public RotateTouchListener(EditPhotoActivity.StickerTextInfo holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.frameView.getLayoutParams();

        // The holder's parent must be a RelativeLayout. Touch points are made relative to it so
        // they share a space with the margins used for the centre.
        holder.parentLayout = (RelativeLayout) holder.getParent();
        int[] loc = new int[2];
        holder.parentLayout.getLocationOnScreen(loc);
        int x = (int) event.getRawX() - loc[0];
        int y = (int) event.getRawY() - loc[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                holder.startRotation = holder.frameView.getRotation();
                // The centre is the holder's margins plus half its current size.
                holder.centerX = params.leftMargin + holder.getWidth() / 2;
                holder.centerY = params.topMargin + holder.getHeight() / 2;
                holder.baseX = x - holder.centerX;
                // The y difference is flipped (centre minus touch) so the angles count
                // counterclockwise with up as positive.
                holder.baseY = holder.centerY - y;
                break;
            case MotionEvent.ACTION_MOVE:
                // A hardware layer is set during the drag to redraw the rotating frame.
                holder.frameView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                double formerAngle = Math.toDegrees(Math.atan2(holder.baseY, holder.baseX));
                double newAngle = Math.toDegrees(Math.atan2(holder.centerY - y, x - holder.centerX));
                // If the finger starts right of centre (0°) and moves directly above it (90°),
                // rotated is -90. With a start rotation of 30 the frame is set to -60, since view
                // rotation is clockwise-positive.
                int rotated = (int) (formerAngle - newAngle);
                // The remainder keeps the value between -360 and 360. The int cast drops fractions
                // of a degree.
                float desiredAngle = (holder.startRotation + rotated) % 360.0f;
                holder.frameView.setRotation(desiredAngle);
                break;
        }

        holder.frameView.invalidate();
        holder.textView.invalidate();
        holder.textView.refreshSize();
        return true;
    }
}
