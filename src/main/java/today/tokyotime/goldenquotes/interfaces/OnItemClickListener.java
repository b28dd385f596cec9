package today.tokyotime.goldenquotes.interfaces;

/**
 * Tap callback; both the view and its data arrive as untyped Objects.
 */
public interface OnItemClickListener {
    void OnItemClicked(Object view, Object data);
}
