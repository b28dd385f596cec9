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

    private List<Category> newsList;

    public MediaPagerAdapter(FragmentManager fm, List<Category> newsList) {
        super(fm);
        this.newsList = newsList;
    }

    @Override
    public Fragment getItem(int position) {
        return MediaListFragment.newInstance(newsList.get(position));
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return newsList.get(position).getName();
    }
}
