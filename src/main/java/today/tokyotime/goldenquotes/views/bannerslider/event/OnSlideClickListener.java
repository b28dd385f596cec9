package today.tokyotime.goldenquotes.views.bannerslider.event;

/**
 * Tap on a slide, given its position in the adapter.
 */
public interface OnSlideClickListener {
    void onSlideClick(int position);
}
