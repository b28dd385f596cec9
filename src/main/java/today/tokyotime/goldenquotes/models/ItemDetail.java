/*
 * Kind checks that tell apart the blocks listed on a detail screen.
 */
package today.tokyotime.goldenquotes.models;

public interface ItemDetail {
    boolean isAds();
    boolean isInfo();
    boolean isImage();
    boolean isVideo();
    boolean isTitle();
    boolean isText();
    boolean isPDF();
    boolean isNews();
}
