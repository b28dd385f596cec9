/*
 * Wraps a heading as a detail-list block that answers true only to isTitle; the stored text has
 * its line breaks removed when read.
 */
package today.tokyotime.goldenquotes.models;

import java.io.Serializable;

public class NewsDetailTitle implements ItemDetail, Serializable {

    private String title;

    public NewsDetailTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        // Strips every newline and writes the result back into the field, so later reads return
        // the cleaned text; a null title makes this throw.
        title = title.replaceAll("\n","");
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isAds() {
        return false;
    }

    @Override
    public boolean isInfo() {
        return false;
    }

    @Override
    public boolean isImage() {
        return false;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public boolean isTitle() {
        return true;
    }

    @Override
    public boolean isText() {
        return false;
    }

    @Override
    public boolean isPDF() {
        return false;
    }

    @Override
    public boolean isNews() {
        return false;
    }
}
