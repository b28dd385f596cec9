/*
 * A post carried as mutable fields: the no-argument constructor plus setters fill it, and getters
 * read it back for display. It also answers the row-kind flags of the Item and AuthorItem
 * interfaces, where only isNews depends on the data.
 */
package today.tokyotime.goldenquotes.models;

import java.io.Serializable;
import java.util.List;

import today.tokyotime.goldenquotes.models.author.AuthorItem;

/**
 * One post or quote of a feed. Only isPost is always true; isNews is true for cat_type "post".
 */
public class News implements Serializable, Item, AuthorItem {

    private String ID;
    private String post_date;
    private String post_title;
    private String short_content;
    private String post_content;
    private String type;
    private String category;
    private String cat_type;
    private String media_type;
    private String external;
    /**
     * Stays null until setArticleImage is called; code that reads getArticleImage().getLarge()
     * needs it set first.
     */
    private ArticleImage articleImage;
    private String guid;
    /**
     * The list is stored and returned by reference, not copied.
     */
    private List<String> images;
    /**
     * Null until setAuthor; Author must be Serializable for a News holding one to serialize.
     */
    private Author author;
    private String json;

    /**
     * Leaves every field null; callers fill the post through the setters.
     */
    public News() {
    }

    /**
     * Only the ID is set, for a post that is fetched in full later.
     */
    public News(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPost_date() {
        return post_date;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getShort_content() {
        return short_content;
    }

    public void setShort_content(String short_content) {
        this.short_content = short_content;
    }

    public String getPost_content() {
        return post_content;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCat_type() {
        return cat_type;
    }

    public void setCat_type(String cat_type) {
        this.cat_type = cat_type;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public void setExternal(String external) {
        this.external = external;
    }

    public ArticleImage getArticleImage() {
        return articleImage;
    }

    public void setArticleImage(ArticleImage articleImage) {
        this.articleImage = articleImage;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public boolean isNews() {
        // Calling equalsIgnoreCase on the literal makes a null cat_type give false instead of
        // throwing; "post" and "POST" give true, "page" gives false.
        return "post".equalsIgnoreCase(cat_type);
    }

    /**
     * The four remaining flags are constants, independent of any field.
     */
    @Override
    public boolean isPost() {
        return true;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public boolean isAds() {
        return false;
    }
}
