/*
 * Adapts a list of News to the banner slider. For each position the pager asks for, it inflates a
 * new main_item_banner view and fills in the title, the relative post date and the large article
 * image.
 */
package today.tokyotime.goldenquotes.views.bannerslider.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import today.tokyotime.goldenquotes.databinding.MainItemBannerBinding;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.utils.AppUtil;
import today.tokyotime.goldenquotes.views.bannerslider.Slider;

/**
 * One main_item_banner slide per News: its picture, title and relative date.
 */
public class MainSliderAdapter extends SliderAdapter {
    private List<News> newsList;
    private Activity mActivity;

    public MainSliderAdapter(List<News> newsList, Activity activity) {
        this.newsList = newsList;
        this.mActivity = activity;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        News news = newsList.get(position);
        // Inflated with attachToRoot false because Slider's pager adds the returned view to the
        // container itself.
        MainItemBannerBinding binding = MainItemBannerBinding.inflate(LayoutInflater.from(mActivity), parent, false);
        binding.txtTitle.setText(news.getPost_title());
        binding.txtDate.setText(AppUtil.getRelativeTimeDisplayString(news.getPost_date(), mActivity));
        // Relies on Slider.init having set the loading service; the picture uses the large size of
        // the article image.
        Slider.getImageLoadingService().loadImage(news.getArticleImage().getLarge(), binding.imgBanner);
        return binding.getRoot();
    }
}
