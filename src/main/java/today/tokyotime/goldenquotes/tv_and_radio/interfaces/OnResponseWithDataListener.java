package today.tokyotime.goldenquotes.tv_and_radio.interfaces;

/**
 * Callback of a request that hands back a result text (a link) and an extra text (a title).
 */
public interface OnResponseWithDataListener {
    void onResponded(boolean isSuccess, String data, String extra);
}
