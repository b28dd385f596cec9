package today.tokyotime.goldenquotes.models;

/**
 * A video source as a video page gives it.
 */
public class Video {

    private String videoId;
    private String source;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
