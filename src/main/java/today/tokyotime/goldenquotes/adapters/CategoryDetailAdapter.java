/*
 * Turns a list of categories into pager pages: page i is a QuoteListFragment for category i, and
 * its tab title is that category's name. The page count is the size of the list.
 */
package today.tokyotime.goldenquotes.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import today.tokyotime.goldenquotes.fragments.QuoteListFragment;
import today.tokyotime.goldenquotes.models.Category;

public class CategoryDetailAdapter extends FragmentPagerAdapter {
    private String TAG = getClass().getSimpleName();

    private List<Category> categoryList;

    /**
     * Constructor of the class
     * @param fm fragment manager
     * @param categoryList categories shown as pages
     */
    public CategoryDetailAdapter(FragmentManager fm, List<Category> categoryList) {
        super(fm);
        this.categoryList = categoryList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // building a new fragment on each call is expected.
        return QuoteListFragment.newInstance(categoryList.get(position));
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
