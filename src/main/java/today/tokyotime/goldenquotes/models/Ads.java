/*
 * Holds one advert entry (id, image source, link, type and raw post date) that can sit in lists
 * typed as either Item or ItemDetail, where it answers true only to isAds. The post date is kept
 * as a string and read back as its date part or as epoch milliseconds.
 */
package today.tokyotime.goldenquotes.models;

import java.io.Serializable;
import java.text.SimpleDateFormat;

import today.tokyotime.goldenquotes.utils.AppUtil;

public class Ads implements Serializable, Item, ItemDetail {

    private String post_date;
    private String id;
    private String src;
    private String link;
    private String type;
    private boolean isGif;

    /**
     * Defaults give an id and type of "0" and an empty source, so isGif works before any setter
     * runs; post_date stays null.
     */
    public Ads() {
        id = "0";
        src = "";
        link = "";
        type = "0";
        isGif = false;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    /**
     * Returns the text before the first space; if post_date is null the split throws, the error is
     * logged and null is returned.
     */
    public String getDate() {
        try {
            return post_date.split(" ")[0];
        } catch (Exception exception) {
            AppUtil.showLog("News", exception.toString());
            return post_date;
        }
    }

    /**
     * Parses the leading yyyy-MM-dd of post_date in the default time zone and returns that
     * midnight in epoch milliseconds; null or unparseable input is logged and gives 0.
     */
    public long getDateInLong() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(post_date).getTime();
        } catch (Exception exception) {
            AppUtil.showLog("News", exception.toString());
            return 0;
        }
    }






    public Ads(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The flag is recomputed from whether src contains ".gif", so a value stored through setGif is
     * replaced on every call.
     */
    public boolean isGif() {
        if (src.contains(".gif")) {
            isGif = true;
        } else {
            isGif = false;
        }
        return isGif;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }

    @Override
    public boolean isAds() {
        return true;
    }

    @Override
    public boolean isNews() {
        return false;
    }

    @Override
    public boolean isSection() {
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
        return false;
    }

}
