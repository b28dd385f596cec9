package today.tokyotime.goldenquotes.tv_and_radio.models;

import java.io.Serializable;

/**
 * A TV channel or radio station of the play queue: its name, picture and stream url.
 */
public class Stations implements Serializable {

    private String id;
    private String name;
    private String image;
    private String url;

    public Stations(String id, String name, String image, String url) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
