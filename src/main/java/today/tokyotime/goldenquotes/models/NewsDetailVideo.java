/*
 * Describes a video block of a detail list by an id, a free-form source string and a YouTube flag,
 * and answers true only to isVideo. The constructor sets only the id; the flag starts false and
 * source starts null until their setters run.
 */
package today.tokyotime.goldenquotes.models;

import java.io.Serializable;

public class NewsDetailVideo implements ItemDetail, Serializable {

    /**
     * Changed only through setYoutube; the class never derives it from videoID or source.
     */
    private boolean isYoutube;
    private String videoID;

    private String source;

    public NewsDetailVideo(String videoID) {
        this.videoID = videoID;

    }

    public boolean isYoutube() {
        return isYoutube;
    }

    public void setYoutube(boolean youtube) {
        isYoutube = youtube;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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
        return true;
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
