/*
 * Resizes a text sticker's frame as the user drags its resize handle, using state stored on the
 * StickerTextInfo holder. On ACTION_DOWN it records the touch point, the frame size and the
 * margins. Each ACTION_MOVE computes a new size from the drag measured along the frame's rotated
 * axes.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.happybirthday.frame.EditPhotoActivity;

public class ResizeTouchListener implements View.OnTouchListener {
    public final EditPhotoActivity.StickerTextInfo holder;

    public ResizeTouchListener(EditPhotoActivity.StickerTextInfo holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Raw coordinates are screen-based, so they stay stable while the frame moves under the
        // finger.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.frameView.getLayoutParams();
        int action = event.getAction();
        // Everything except ACTION_DOWN lands here, but only ACTION_MOVE changes the size. UP and
        // other actions fall through to the long-click call.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && event.getAction() == MotionEvent.ACTION_MOVE) {
                // atan2 returns -180..180. Adding 360 to negatives gives 0..360, so subtracting
                // the rotation yields the drag angle relative to the frame.
                float angle = (float) Math.toDegrees(Math.atan2(y - holder.baseY, x - holder.baseX));
                if (angle < 0) {
                    angle += 360;
                }
                // Project the drag onto the view's rotated axes
                int xAxis = x - holder.baseX;
                int yAxis = y - holder.baseY;
                double distance = Math.sqrt(xAxis * xAxis + yAxis * yAxis);
                // With rotation 0, a drag of 100 px straight right gives angle 0, wAxis 100 and
                // hAxis 0.
                int wAxis = (int) (distance * Math.cos(Math.toRadians(angle - holder.frameView.getRotation())));
                int hAxis = (int) (distance * Math.sin(Math.toRadians(angle - holder.frameView.getRotation())));
                // Each axis grows by twice the drag and its margin moves back by one drag. In the
                // 100 px example, width grows by 200 and leftMargin drops by 100, so the frame
                // grows evenly about its centre.
                int w = holder.startWidth + 2 * wAxis;
                int h = holder.startHeight + 2 * hAxis;
                // Each dimension has its own 150 px floor. A drag that would shrink one side to
                // 150 or less leaves that side and its margin unchanged.
                if (w > 150) {
                    params.width = w;
                    params.leftMargin = holder.startLeftMargin - wAxis;
                }
                if (h > 150) {
                    params.height = h;
                    params.topMargin = holder.startTopMargin - hAxis;
                }
                holder.frameView.setLayoutParams(params);
                holder.frameView.invalidate();
            }
            // A long click is triggered for every non-DOWN event, including each move and the
            // final UP.
            holder.frameView.performLongClick();
        } else {
            // These baselines are read by every later MOVE in the same gesture, so a gesture
            // missing its DOWN would use values left from the previous one.
            holder.baseX = x;
            holder.baseY = y;
            holder.startWidth = holder.frameView.getWidth();
            holder.startHeight = holder.frameView.getHeight();
            holder.frameView.getLocationOnScreen(new int[2]);

            holder.startLeftMargin = params.leftMargin;
            holder.startTopMargin = params.topMargin;
        }
        // The frame, the text view and the holder are redrawn after every event, and the text
        // recomputes its size to follow the new frame.
        holder.frameView.invalidate();
        holder.textView.refreshSize();
        holder.textView.invalidate();
        holder.invalidate();
        // Consuming the event keeps MOVE and UP events coming to this handle for the rest of the
        // gesture.
        return true;

    }
}
