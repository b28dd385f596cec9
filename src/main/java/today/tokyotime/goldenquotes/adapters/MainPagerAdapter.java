/*
 * Supplies the main pager's fragments, titles and tab icons from the pages list, one page per
 * entry, with each page id choosing the fragment.
 */
package today.tokyotime.goldenquotes.adapters;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.bacII.fragments.BacIIFragment;
import today.tokyotime.goldenquotes.fragments.CategoryListFragment;
import today.tokyotime.goldenquotes.fragments.QuoteListFragment;
import today.tokyotime.goldenquotes.models.Category;

/**
 * The main screen's pages, picked by page id: 1 the home feed (category 0), 2 the categories,
 * 4 Bac II, any other id (videos -2, favorites -1) a quote list of that page.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private Activity mActivity;
    private List<Category> pages;

    public MainPagerAdapter(FragmentManager fm, Activity activity, List<Category> pages) {
        super(fm);
        this.mActivity = activity;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for the position, so
        // each call builds a new fragment.
        Category page = pages.get(position);
        switch (page.getId()) {
            case 1:
                // The home page gets a fresh Category with id 0 and the localized home name, not
                // the page entry itself, whose id is 1.
                return QuoteListFragment.newInstance(new Category(0, mActivity.getString(R.string.home)));
            case 2:
                return CategoryListFragment.newInstance();
            case 4:
                return BacIIFragment.newInstance();
            default:
                return QuoteListFragment.newInstance(page);
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getName();
    }

    public int getIcon(int position) {
        // Returns the page's drawable id; a Category built without one returns 0.
        return pages.get(position).getIconRes();
    }
}
