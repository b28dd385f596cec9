/*
 * Wraps one image URL as a block of a detail list whose kind checks answer true only to isImage,
 * so code branching on ItemDetail can treat it as an image and read the URL through getContent.
 * The URL is stored and returned exactly as given, with no checks or rewriting.
 */
package today.tokyotime.goldenquotes.models;

import java.io.Serializable;

public class NewsDetailImage implements ItemDetail, Serializable {

    private String imageUrl;

    public NewsDetailImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return imageUrl;
    }

    public void setContent(String imageUrl) {
        this.imageUrl = imageUrl;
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
        return true;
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
