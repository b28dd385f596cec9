/*
 * Lets author-list code ask whether an entry is a header, post or section.
 */
package today.tokyotime.goldenquotes.models.author;

public interface AuthorItem {
    boolean isHeader();
    boolean isPost();
    boolean isSection();
}
