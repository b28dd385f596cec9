package today.tokyotime.goldenquotes.interfaces;

/**
 * Tap callback; both the tapped position and its data arrive as untyped Objects.
 */
public interface OnItemClickListener {
    void OnItemClicked(Object position, Object data);
}
