/*
 * One Category type serves several roles, chosen by the constructor that builds it: a bare id and
 * name, a drawer or tab entry with a drawable, a fetched category with icon URL and post count, or
 * an author whose image goes into icon. Fields the chosen constructor does not set keep their
 * defaults: empty icon, iconRes 0, post_count 0, both flags false and empty sub and news lists.
 */
package today.tokyotime.goldenquotes.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A category, a drawer or tab entry (with a drawable icon), or an author wrapped for a quote list.
 */
public class Category implements Serializable {

    private int id;
    private String name;
    private String icon = "";
    private int iconRes;
    private int post_count;
    private boolean isSection;
    private boolean isAuthor;
    private List<Category> sub = new ArrayList<>();
    private List<News> news = new ArrayList<>();

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Category(int id, String name, int iconRes) {
        this(id, name);
        this.iconRes = iconRes;
    }

    public Category(int id, String name, String icon, int post_count) {
        this(id, name);
        this.icon = icon;
        this.post_count = post_count;
    }

    /**
     * Differs from the icon and post_count constructor only by its boolean fourth argument;
     * post_count stays 0 here.
     */
    public Category(int id, String name, String image, boolean isAuthor) {
        this(id, name);
        this.icon = image;
        this.isAuthor = isAuthor;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getPost_count() {
        return post_count;
    }

    /**
     * The setters store the given list itself and the getters return the stored list, so changes
     * through either side are shared.
     */
    public List<Category> getSub() {
        return sub;
    }

    public void setSub(List<Category> sub) {
        this.sub = sub;
    }

    public List<News> getNews() {
        return news;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public boolean isSection() {
        return isSection;
    }

    public void setSection(boolean section) {
        isSection = section;
    }

    public boolean isAuthor() {
        return isAuthor;
    }
}
