/*
 * A TabLayout that replaces its default tabs with custom inflated views whenever it is linked to a
 * ViewPager. setupWithViewPager picks a layout by adapter type. MainPagerAdapter tabs get an icon
 * plus text, with the first tab highlighted; MediaPagerAdapter and CategoryDetailAdapter tabs get
 * text only. setCurrent then recolours the tabs to mark the selected index. setCurrent depends on
 * the pager stored by setupWithViewPager and on the custom views it built, so setupWithViewPager
 * must run first.
 */
package today.tokyotime.goldenquotes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.adapters.CategoryDetailAdapter;
import today.tokyotime.goldenquotes.adapters.MainPagerAdapter;
import today.tokyotime.goldenquotes.adapters.MediaPagerAdapter;

public class CustomTabLayout extends TabLayout {

  private Context mContext;
  private ViewPager viewPager;
  /**
   * layout, imgIcon and textView are scratch fields. Each init call overwrites them with a freshly
   * inflated tab view, so they point only at the tab currently being built.
   */
  private LinearLayout layout;
  private ImageView imgIcon;
  private KHTextView textView;
  public CustomTabLayout(Context context) {
    super(context);
    mContext = context;

  }

  public CustomTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;

  }

  public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;

  }

  /**
   * The super call links the tabs and the pager. All tabs it created are then removed and rebuilt
   * with custom views. Any adapter that is neither of the first two types is cast to
   * CategoryDetailAdapter, so another type throws ClassCastException. A null adapter passes that
   * cast and then fails at getCount.
   */
  @Override
  public void setupWithViewPager(ViewPager viewPager) {
    super.setupWithViewPager(viewPager);
    this.viewPager = viewPager;

    removeAllTabs();
    if (viewPager.getAdapter() instanceof MainPagerAdapter) {
      MainPagerAdapter adapter = (MainPagerAdapter) viewPager.getAdapter();
      int count = adapter.getCount();
      for (int i = 0; i < count; ++i){
        TabLayout.Tab mTab = newTab();
        // Each tab gets its own newly inflated view, because a view can have only one parent and
        // so cannot be shared between tabs.
        initTextViewIcon();
        //width match, height match
        ViewGroup.LayoutParams params =
          new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
          );
        // The layout was inflated without a parent, so any layout params from XML were dropped.
        // These MATCH_PARENT params make the custom view fill its tab.
        layout.setLayoutParams(params);
        //set padding 0
        layout.setPadding(0, 0, 0, 0);
        mTab.setCustomView(layout);
        // The first tab starts in colorPrimary and the rest in black. setCurrent moves the
        // highlight afterwards.
        if(i == 0){
          textView.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
          imgIcon.setColorFilter(ContextCompat.getColor(mContext,R.color.colorPrimary));
        }else{
          textView.setTextColor(ContextCompat.getColor(mContext,R.color.black));
          imgIcon.setColorFilter(ContextCompat.getColor(mContext,R.color.black));
        }
        textView.setText(adapter.getPageTitle(i));
        imgIcon.setImageResource(adapter.getIcon(i));
        // The page title is set on the Tab itself as well as on the custom text view.
        addTab(mTab.setText(adapter.getPageTitle(i)));
      }
    }else if (viewPager.getAdapter() instanceof MediaPagerAdapter) {
      MediaPagerAdapter adapter = (MediaPagerAdapter) viewPager.getAdapter();
      int count = adapter.getCount();
      for (int i = 0; i < count; ++i){
        TabLayout.Tab mTab = newTab();
        initTextView();
        //width match, height match
        ViewGroup.LayoutParams params =
          new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
          );
        layout.setLayoutParams(params);
        //set padding 0
        layout.setPadding(0, 0, 0, 0);
        mTab.setCustomView(layout);
        textView.setText(adapter.getPageTitle(i));
        addTab(mTab.setText(adapter.getPageTitle(i)));
      }
    }else{
      // Fallback branch for category pages, built the same way as the media tabs.
      CategoryDetailAdapter adapter = (CategoryDetailAdapter) viewPager.getAdapter();
      int count = adapter.getCount();
      for (int i = 0; i < count; ++i){
        TabLayout.Tab mTab = newTab();
        initTextView();
        //width match, height match
        ViewGroup.LayoutParams params =
          new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
          );
        layout.setLayoutParams(params);
        //set padding 0
        layout.setPadding(0, 0, 0, 0);
        mTab.setCustomView(layout);
        textView.setText(adapter.getPageTitle(i));
        addTab(mTab.setText(adapter.getPageTitle(i)));
      }
    }

  }

  /**
   * Inflates item_tab and keeps its txt_menu and img_icon views in the scratch fields for the
   * caller to fill.
   */
  private void initTextViewIcon(){
    LayoutInflater inflater = LayoutInflater.from(mContext);
    layout = (LinearLayout) inflater.inflate(R.layout.item_tab, null);

    textView = layout.findViewById(R.id.txt_menu);
    imgIcon = layout.findViewById(R.id.img_icon);
  }

  /**
   * Text-only variant using item_tab_text. imgIcon is not reassigned here, and the text branches
   * never use it.
   */
  private void initTextView(){
    LayoutInflater inflater = LayoutInflater.from(mContext);
    layout = (LinearLayout) inflater.inflate(R.layout.item_tab_text, null);

    textView = layout.findViewById(R.id.txt_menu);
  }

  /**
   * Repaints every tab: index i gets colorPrimary and the others get black. If i is outside
   * 0..count-1, every tab is left black. viewPager is null until setupWithViewPager has run, and
   * the views are found by id inside each tab's custom view, so the tabs must have been built
   * there.
   */
  public void setCurrent(int i) {
    if (viewPager.getAdapter() instanceof MainPagerAdapter) {
      // The count comes from the adapter, not getTabCount, so the tab list must match the adapter
      // size. Otherwise getTabAt returns null for the missing indexes.
      int count = viewPager.getAdapter().getCount();
      for (int j = 0; j < count; ++j){
        TabLayout.Tab tab = this.getTabAt(j);
        if(j == i){
          ((KHTextView) tab.getCustomView().findViewById(R.id.txt_menu)).setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
          ((ImageView) tab.getCustomView().findViewById(R.id.img_icon)).setColorFilter(ContextCompat.getColor(mContext,R.color.colorPrimary));
        }else{
          ((KHTextView) tab.getCustomView().findViewById(R.id.txt_menu)).setTextColor(ContextCompat.getColor(mContext,R.color.black));
          ((ImageView) tab.getCustomView().findViewById(R.id.img_icon)).setColorFilter(ContextCompat.getColor(mContext,R.color.black));
        }
      }
    }else if (viewPager.getAdapter() instanceof MediaPagerAdapter) {
      // Media tabs have no icon, so only the text colour changes. KHTextView.setNormal is called
      // for both selected and unselected tabs.
      int count = viewPager.getAdapter().getCount();
      for (int j = 0; j < count; ++j){
        TabLayout.Tab tab = this.getTabAt(j);
        if(j == i){
          ((KHTextView) tab.getCustomView().findViewById(R.id.txt_menu)).setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
          ((KHTextView) tab.getCustomView().findViewById(R.id.txt_menu)).setNormal(mContext);
        }else{
          ((KHTextView) tab.getCustomView().findViewById(R.id.txt_menu)).setTextColor(ContextCompat.getColor(mContext,R.color.black));
          ((KHTextView) tab.getCustomView().findViewById(R.id.txt_menu)).setNormal(mContext);
        }
      }
    }else{
      // Category tabs are handled exactly like media tabs.
      int count = viewPager.getAdapter().getCount();
      for (int j = 0; j < count; ++j){
        TabLayout.Tab tab = this.getTabAt(j);
        if(j == i){
          ((KHTextView) tab.getCustomView().findViewById(R.id.txt_menu)).setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
          ((KHTextView) tab.getCustomView().findViewById(R.id.txt_menu)).setNormal(mContext);
        }else{
          ((KHTextView) tab.getCustomView().findViewById(R.id.txt_menu)).setTextColor(ContextCompat.getColor(mContext,R.color.black));
          ((KHTextView) tab.getCustomView().findViewById(R.id.txt_menu)).setNormal(mContext);
        }
      }
    }
  }


}
