/*
 * A read-only detail entry of id, date text and title set by the constructor, with guid added
 * later through setGuid and null until then. Each ItemDetail flag is a constant, so the kind of an
 * instance never changes.
 */
package today.tokyotime.goldenquotes.models;

import java.io.Serializable;

/**
 * Detail block with the post's date and share link; isInfo is its only true flag.
 */
public class NewsDetailInfo implements ItemDetail, Serializable {

    private String id;
    private String txtDate;
    private String title;
    private String guid;

    public NewsDetailInfo(String id, String txtDate, String title) {
        this.id = id;
        this.txtDate = txtDate;
        this.title = title;
    }

    public String getTxtDate() {
        return txtDate;
    }

    public String getTitle() {
        return title;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * setGuid is the only mutator; the date and title stay fixed once constructed.
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Override
    public boolean isAds() {
        return false;
    }

    @Override
    public boolean isInfo() {
        return true;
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

    @Override
    public boolean isNews() {
        return false;
    }
}
