package today.tokyotime.goldenquotes.interfaces;

/**
 * Callback whose flag tells the caller whether it should exit.
 */
public interface OnResponseListener {
    void onResponded(boolean needToExit);
}
