package today.tokyotime.goldenquotes.models.author;

import java.io.Serializable;

import today.tokyotime.goldenquotes.models.Author;

/**
 * Author shown as the header row; only isHeader returns true.
 */
public class AuthorHeader extends Author implements Serializable, AuthorItem {

    public AuthorHeader(int id, String nicename, String displayName, String bio, String url, int count, String link) {
        super(id, nicename, displayName, bio, url, count, link);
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
