package today.tokyotime.goldenquotes.models;

import java.io.Serializable;

/**
 * Header row naming a category in a feed; isSection is its only true flag.
 */
public class Section implements Serializable, Item {

    private Category category;

    public Section(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }

    @Override
    public boolean isAds() {
        return false;
    }

    @Override
    public boolean isNews() {
        return false;
    }

    @Override
    public boolean isSection() {
        return true;
    }
}
