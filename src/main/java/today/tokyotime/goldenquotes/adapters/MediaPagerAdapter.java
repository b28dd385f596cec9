/*
 * Feeds a pager with one page per entry of categoryList; the page count, the fragment and the tab
 * title all come from the entry at the same position.
 */
package today.tokyotime.goldenquotes.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import today.tokyotime.goldenquotes.fragments.MediaListFragment;
import today.tokyotime.goldenquotes.models.Category;

/**
 * One MediaListFragment page per media category, titled with the category name.
 */
public class MediaPagerAdapter extends FragmentPagerAdapter {

    private List<Category> categoryList;

    public MediaPagerAdapter(FragmentManager fm, List<Category> categoryList) {
        super(fm);
        this.categoryList = categoryList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position, so each
        // call builds a new MediaListFragment.
        return MediaListFragment.newInstance(categoryList.get(position));
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryList.get(position).getName();
    }
}
