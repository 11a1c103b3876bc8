/*
 * Tests CarouselSmoothScroller against a CarouselLayoutManager under Robolectric. With no layout
 * yet, the scroller yields no scroll vector. After layout, a smooth scroll to an item must end
 * with the manager's offset equal to that item's offset in the default keyline state and with the
 * item's left edge at 0. A ten-item list of 100 by 100 views is scrolled forward to 6 and then
 * back to 2, which covers both directions.
 */
package app.carousel;

import android.app.*;
import android.view.*;

import androidx.recyclerview.widget.*;

import com.google.android.material.carousel.CarouselLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CarouselSmoothScrollerTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final CarouselLayoutManager manager = new CarouselLayoutManager();

    @Test
    public void noVectorBeforeTheFirstLayout() {
        assertNull(new CarouselSmoothScroller(manager, activity).computeScrollVectorForPosition(3));
    }

    private void scrollTo(int position) {
        CarouselSmoothScroller scroller = new CarouselSmoothScroller(manager, activity);
        scroller.setTargetPosition(position);
        manager.startSmoothScroll(scroller);
        // Advances the simulated main looper by five seconds so the smooth scroll runs to its end
        // before the checks.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(manager.getScrollOffsetForPosition(manager.keylineStateList.defaultState, position), manager.horizontalScrollOffset);
        assertEquals(0, manager.findViewByPosition(position).getLeft());
    }

    @Test
    public void scrollsAnItemToTheStartAndBack() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(activity);
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        activity.setContentView(list);
        // Runs the first layout so that keylines exist before any scroll.
        ShadowLooper.idleMainLooper();
        scrollTo(6);
        scrollTo(2);
    }
}
