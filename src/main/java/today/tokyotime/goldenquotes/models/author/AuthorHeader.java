/*
 * Marks an author record as the header row of an author list: every field goes unchanged to the
 * Author constructor, and through AuthorItem it answers true only to isHeader.
 */
package today.tokyotime.goldenquotes.models.author;

import java.io.Serializable;

import today.tokyotime.goldenquotes.models.Author;

public class AuthorHeader extends Author implements Serializable, AuthorItem {

    public AuthorHeader(int id, String name, String email, String image, String cover, int posts_count, String user_role) {
        super(id, name, email, image, cover, posts_count, user_role);
    }

    @Override
    public boolean isHeader() {
        return true;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public boolean isPost() {
        return false;
    }


}
