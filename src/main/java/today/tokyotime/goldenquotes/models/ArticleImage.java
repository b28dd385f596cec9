/*
 * Holds the large and medium URLs of an article image, moving old-host https prefixes to the new
 * host when built, and old-host http prefixes in large each time it is read.
 */
package today.tokyotime.goldenquotes.models;

import java.io.Serializable;

public class ArticleImage implements Serializable {

    private String large;

    private String medium;

    public ArticleImage() {
    }

    public ArticleImage(String large, String medium) {
        // Both arguments must be non-null because replace is called on them; the setters store
        // their values unchanged.
        this.large = large.replace("https://www.oldsite.example/", "https://newsportal.example/");
        this.medium = medium.replace("https://www.oldsite.example/", "https://newsportal.example/");
    }

    // Rewrites legacy host addresses to the current host
    public String getLarge() {
        large = large.replace("http://www.oldsite.example/", "https://newsportal.example/");
        large = large.replace("http://oldsite.example/", "https://newsportal.example/");
        return large;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

}
