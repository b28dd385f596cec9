/*
 * Banner carousel that wraps a ViewPager and feeds it from a SliderAdapter. A single Runnable,
 * advance, moves to the next page and posts itself again. schedule cancels any pending run first,
 * so setAdapter, setInterval and attaching to a window each restart the timer without doubling it,
 * and detaching cancels it. It also holds, in a static field, the ImageLoadingService that
 * adapters fetch through getImageLoadingService.
 */
package today.tokyotime.goldenquotes.views.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import today.tokyotime.goldenquotes.views.bannerslider.adapters.SliderAdapter;
import today.tokyotime.goldenquotes.views.bannerslider.event.OnSlideClickListener;

/**
 * Banner pager whose slides advance every interval milliseconds; with loopSlides the last one is
 * followed by the first, otherwise it stops there.
 */
public class Slider extends FrameLayout {
    /**
     * Static, so init must run before any adapter calls getImageLoadingService; otherwise that
     * call returns null.
     */
    private static ImageLoadingService imageLoadingService;
    private ViewPager viewPager;
    private SliderAdapter adapter;
    private OnSlideClickListener onSlideClickListener;
    private int interval;
    private boolean loopSlides;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int next = viewPager.getCurrentItem() + 1;
            // Past the last slide without loopSlides, the timer stops here and is not posted
            // again.
            if (next >= adapter.getItemCount()) {
                if (!loopSlides) return;
                next = 0;
            }
            // The jump back to 0 is not animated, e.g. with three slides 0 to 1 to 2 scroll
            // smoothly and 2 to 0 snaps.
            viewPager.setCurrentItem(next, next != 0);
            schedule();
        }
    };

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void init(ImageLoadingService service) {
        imageLoadingService = service;
    }

    public static ImageLoadingService getImageLoadingService() {
        return imageLoadingService;
    }

    public void setAdapter(final SliderAdapter sliderAdapter) {
        adapter = sliderAdapter;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sliderAdapter.getItemCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = sliderAdapter.getView(container, position);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured for each created view, so the listener gets the
                        // adapter index of the tapped slide; a listener set later still applies,
                        // since the field is read at tap time.
                        if (onSlideClickListener != null) onSlideClickListener.onSlideClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Setting an adapter restarts the timer from a full interval.
        schedule();
    }

    public void setInterval(int interval) {
        this.interval = interval;
        schedule();
    }

    public void setLoopSlides(boolean loopSlides) {
        this.loopSlides = loopSlides;
    }

    public void setOnSlideClickListener(OnSlideClickListener onSlideClickListener) {
        this.onSlideClickListener = onSlideClickListener;
    }

    private void schedule() {
        removeCallbacks(advance);
        // Nothing is posted for a zero or negative interval, before an adapter exists, or with
        // fewer than two slides.
        if (interval > 0 && adapter != null && adapter.getItemCount() > 1) postDelayed(advance, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer that a detach cancelled.
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
