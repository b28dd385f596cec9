/*
 * Lets list code ask an entry whether it is an advert, news or section.
 */
package today.tokyotime.goldenquotes.models;

public interface Item {
    boolean isAds();
    boolean isNews();
    boolean isSection();
}
