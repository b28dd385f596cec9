package today.tokyotime.goldenquotes.interfaces;

/**
 * Callback whose flag tells the caller whether the request succeeded.
 */
public interface OnResponseListener {
    void onResponded(boolean isSuccess);
}
