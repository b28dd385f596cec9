/*
 * Immutable record of one author: all seven values are set by the constructor and only read
 * afterwards, as no setters exist. It implements Serializable because News holds an Author and is
 * itself Serializable, and serializing a News would fail on a non-serializable Author.
 */
package today.tokyotime.goldenquotes.models;

import java.io.Serializable;

/**
 * A writer of posts, as the API's "user" and "authors" entries give it.
 */
public class Author implements Serializable {

    private int id;
    private String name;
    private String email;
    private String image;
    private String cover;
    private int posts_count;
    private String user_role;

    /**
     * No value is checked; null strings are stored as given.
     */
    public Author(int id, String name, String email, String image, String cover, int posts_count, String user_role) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.image = image;
        this.cover = cover;
        this.posts_count = posts_count;
        this.user_role = user_role;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }

    public String getCover() {
        return cover;
    }

    public int getPosts_count() {
        return posts_count;
    }

    public String getUser_role() {
        return user_role;
    }
}
