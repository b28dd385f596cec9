/*
 * Holds the link of a PDF attached to a post, together with the News it belongs to. It answers the
 * ItemDetail type checks so that a list can tell this block apart from image, video, text and
 * other detail blocks.
 */
package today.tokyotime.goldenquotes.models;

import java.io.Serializable;

/**
 * Detail block for a PDF link; isPDF is its only true flag. The viewer is opened with the News.
 */
public class NewsDetailPDF implements ItemDetail, Serializable {

    private String url;
    /**
     * Null until setNews is called, since the constructor takes only the url.
     */
    private News news;

    public NewsDetailPDF(String url) {
        this.url = url;
    }

    public News getNews() {
        return news;
    }

    public void setNews(News news) {
        this.news = news;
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
        return false;
    }

    @Override
    public boolean isPDF() {
        return true;
    }

    @Override
    public boolean isNews() {
        return false;
    }
}
