/*
 * Wraps one piece of body text as a detail-list block that answers true only to isText, so code
 * branching on ItemDetail can pick it out and read it through getContent. The content is stored
 * and returned exactly as given, null included, with no trimming or formatting.
 */
package today.tokyotime.goldenquotes.models;

import java.io.Serializable;

public class NewsDetailText implements ItemDetail, Serializable {

    private String content;

    public NewsDetailText(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
        return false;
    }

    @Override
    public boolean isText() {
        return true;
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
