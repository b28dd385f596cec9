/*
 * Turns the parts of one news article into RecyclerView rows: title, body text, image, video, ad,
 * PDF link, and an info row with the date and a share button. getItemViewType picks an int code
 * from each ItemDetail's is* flags, onCreateViewHolder inflates the layout for that code, and
 * onBindViewHolder picks its branch by holder class and casts the item at the same position to the
 * matching model. One set of image options and one first-display listener, built in the
 * constructor, serve every image load and every tap-to-enlarge. Title and body text sizes come
 * from the stored "font" preference, read again on each bind.
 */
package today.tokyotime.goldenquotes.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.activities.PDFViewerActivity;
import today.tokyotime.goldenquotes.models.Ads;
import today.tokyotime.goldenquotes.models.ItemDetail;
import today.tokyotime.goldenquotes.models.NewsDetailImage;
import today.tokyotime.goldenquotes.models.NewsDetailInfo;
import today.tokyotime.goldenquotes.models.NewsDetailPDF;
import today.tokyotime.goldenquotes.models.NewsDetailText;
import today.tokyotime.goldenquotes.models.NewsDetailTitle;
import today.tokyotime.goldenquotes.models.NewsDetailVideo;
import today.tokyotime.goldenquotes.utils.AnimateFirstDisplayListener;
import today.tokyotime.goldenquotes.utils.AppSharedPreferences;
import today.tokyotime.goldenquotes.utils.AppUtil;
import today.tokyotime.goldenquotes.viewholders.AdViewHolder;
import today.tokyotime.goldenquotes.viewholders.NewsDetailImageFullViewHolder;
import today.tokyotime.goldenquotes.viewholders.NewsDetailImageViewHolder;
import today.tokyotime.goldenquotes.viewholders.NewsDetailInfoViewHolder;
import today.tokyotime.goldenquotes.viewholders.NewsDetailPDFViewHolder;
import today.tokyotime.goldenquotes.viewholders.NewsDetailTextViewHolder;
import today.tokyotime.goldenquotes.viewholders.NewsDetailTitleViewHolder;
import today.tokyotime.goldenquotes.viewholders.NewsDetailVideoViewHolder;

public class NewsDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, as passed in; getItemCount reads its size, so a caller that changes the
     * list must notify the adapter.
     */
    private List<ItemDetail> mNewsList;
    /**
     * Shared by inline images, full images, ads and the enlarged viewer opened on tap.
     */
    private DisplayImageOptions mUmlOptions;
    private Activity mContext;
    private ImageLoadingListener eAnimateFirstListener;
    /**
     * These codes must agree between getItemViewType and onCreateViewHolder; any code
     * onCreateViewHolder does not match, including 0, gets the info layout.
     */
    private int VIEW_TYPE_TEXT = 1;
    private int VIEW_TYPE_IMAGE = 2;
    private int VIEW_TYPE_VIDEO = 3;
    private int VIEW_TYPE_TITLE = 4;
    private int VIEW_TYPE_AD = 5;
    private int VIEW_TYPE_INFO = 0;
    private int VIEW_TYPE_IMAGE_FULL = 6;
    private int VIEW_TYPE_PDF = 7;
    /**
     * When true, image items use the full-image layout with an "n of total" counter instead of the
     * inline image layout.
     */
    private boolean isFull = false;
    private String TAG = getClass().getSimpleName();

    public NewsDetailListAdapter(Activity context, List<ItemDetail> newsList, boolean isFull) {
        mContext = context;
        mNewsList = newsList;
        this.isFull = isFull;
        // The placeholder shows while loading, for an empty URI and on failure. RGB_565 uses 2
        // bytes per pixel instead of 4. resetViewBeforeLoading clears a recycled view, so a reused
        // row does not briefly show the previous image.
        mUmlOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_place_holder)
                .showImageForEmptyUri(R.drawable.ic_place_holder)
                .showImageOnFail(R.drawable.ic_place_holder)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .delayBeforeLoading(0)
                .resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();

        // Built once and reused for every displayImage call, rather than created per bind.
        eAnimateFirstListener = new AnimateFirstDisplayListener();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the video holder also receives the activity. Every other holder gets just the
        // inflated view.
        View view;
        if (viewType == VIEW_TYPE_TEXT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_detail_text, parent, false);
            return new NewsDetailTextViewHolder(view);
        } else if (viewType == VIEW_TYPE_IMAGE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_detail_image, parent, false);
            return new NewsDetailImageViewHolder(view);
        } else if (viewType == VIEW_TYPE_IMAGE_FULL) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_detail_image_full, parent, false);
            return new NewsDetailImageFullViewHolder(view);
        } else if (viewType == VIEW_TYPE_VIDEO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_detail_video, parent, false);
            return new NewsDetailVideoViewHolder(view, mContext);
        }  else if (viewType == VIEW_TYPE_TITLE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_detail_title, parent, false);
            return new NewsDetailTitleViewHolder(view);
        } else if (viewType == VIEW_TYPE_AD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
            return new AdViewHolder(view);
        } else if (viewType == VIEW_TYPE_PDF) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_detail_pdf, parent, false);
            return new NewsDetailPDFViewHolder(view);
        }


        // Fallback for VIEW_TYPE_INFO and for any unmatched code.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_detail_info, parent, false);
        return new NewsDetailInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // The cast below only holds because getItemViewType gave this position the code whose
        // holder is being bound. If the list changes without a notify, a ClassCastException can
        // follow.
        if (holder instanceof NewsDetailTitleViewHolder) {
            final NewsDetailTitle newsDetailTitle = (NewsDetailTitle) mNewsList.get(pos);
            NewsDetailTitleViewHolder viewHolder = (NewsDetailTitleViewHolder) holder;
            viewHolder.textView.setText(Html.fromHtml(newsDetailTitle.getTitle()));
            viewHolder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            // Titles are 2 units larger than body text; with a stored font of 16, the title is set
            // to 18 and the text to 16.
            viewHolder.textView.setTextSize(getFont() + 2);
        } else if (holder instanceof NewsDetailTextViewHolder) {
            final NewsDetailText newsDetailText = (NewsDetailText) mNewsList.get(pos);
            NewsDetailTextViewHolder viewHolder = (NewsDetailTextViewHolder) holder;
            viewHolder.textView.setText(Html.fromHtml(newsDetailText.getContent()));
            viewHolder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            viewHolder.textView.setTextSize(getFont());
        } else if (holder instanceof NewsDetailImageViewHolder) {
            final NewsDetailImage newsDetailImage = (NewsDetailImage) mNewsList.get(pos);
            NewsDetailImageViewHolder viewHolder = (NewsDetailImageViewHolder) holder;
            ImageLoader.getInstance().displayImage(newsDetailImage.getContent(), viewHolder.scaleImageView, mUmlOptions, eAnimateFirstListener);
            // A new listener is set on every bind, replacing the one from the holder's last item,
            // so a tap always opens the image now shown.
            viewHolder.scaleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.showImage(mContext, newsDetailImage.getContent(), mUmlOptions, eAnimateFirstListener);
                }
            });
        } else if (holder instanceof NewsDetailImageFullViewHolder) {
            final NewsDetailImage newsDetailImage = (NewsDetailImage) mNewsList.get(pos);
            NewsDetailImageFullViewHolder viewHolder = (NewsDetailImageFullViewHolder) holder;
            ImageLoader.getInstance().displayImage(newsDetailImage.getContent(), viewHolder.touchImageView, mUmlOptions, eAnimateFirstListener);
            // Counts every item in the list, not only images; at pos 2 in a list of 5 this shows
            // "3 of 5".
            viewHolder.txtView.setText((pos+1)  +  " of "  +  mNewsList.size() );
            viewHolder.touchImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.showImage(mContext, newsDetailImage.getContent(), mUmlOptions, eAnimateFirstListener);
                }
            });
        } else if (holder instanceof NewsDetailVideoViewHolder) {
            NewsDetailVideo newsDetailVideo = (NewsDetailVideo) mNewsList.get(pos);
            NewsDetailVideoViewHolder viewHolder = (NewsDetailVideoViewHolder) holder;


            // Gives a 16:9 video box. For a width of 1080, the height is 1080 * 720 / 1280 = 607,
            // since integer division drops the .5. Multiplying before dividing keeps that
            // precision.
            int height = AppUtil.getWidth(mContext) * 720 / 1280;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    height);
            viewHolder.mItemView.setLayoutParams(layoutParams);

            viewHolder.loadData(newsDetailVideo);
        }else if (holder instanceof AdViewHolder) {
            AdViewHolder viewHolder = (AdViewHolder) holder;
            Ads ads = (Ads) mNewsList.get(pos);
            ImageLoader.getInstance().displayImage(ads.getSrc(), viewHolder.imgAd, mUmlOptions, eAnimateFirstListener);
        } else if (holder instanceof NewsDetailPDFViewHolder) {
            final NewsDetailPDF newsDetailPDF = (NewsDetailPDF) (mNewsList.get(pos));
            NewsDetailPDFViewHolder viewHolder = (NewsDetailPDFViewHolder) holder;
            // The PDF item's getNews() value travels as the "data" extra, and PDFViewerActivity
            // reads it from there.
            viewHolder.btnRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent i = new Intent(mContext, PDFViewerActivity.class);
                        i.putExtra("data",  newsDetailPDF.getNews());
                        mContext.startActivity(i);


                }
            });
        }
        else {
            // Every holder not matched above lands here, so the item must be a NewsDetailInfo or
            // the cast fails.
            final NewsDetailInfo newsDetailInfo = (NewsDetailInfo) mNewsList.get(pos);
            NewsDetailInfoViewHolder viewHolder = (NewsDetailInfoViewHolder) holder;
            viewHolder.txtDate.setText(AppUtil.getDate(newsDetailInfo.getTxtDate()));
            viewHolder.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares as plain text: the title is the subject, the guid is the body, and
                    // the chooser dialog is titled with the title too.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, newsDetailInfo.getTitle());
                    sendIntent.putExtra(Intent.EXTRA_TEXT, newsDetailInfo.getGuid());
                    mContext.startActivity(Intent.createChooser(sendIntent, newsDetailInfo.getTitle()));
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, so an item with more than one flag takes the first match,
        // and an item with no flag set becomes the info row.
        if (mNewsList.get(position).isImage()) {
            if (isFull){
                return VIEW_TYPE_IMAGE_FULL;
            }
            return VIEW_TYPE_IMAGE;
        } else if (mNewsList.get(position).isText()) {
            return VIEW_TYPE_TEXT;
        } else if (mNewsList.get(position).isVideo()) {
            return VIEW_TYPE_VIDEO;
        }  else if (mNewsList.get(position).isTitle()) {
            return VIEW_TYPE_TITLE;
        } else if (mNewsList.get(position).isPDF()) {
            return VIEW_TYPE_PDF;
        } else if (mNewsList.get(position).isAds()) {
            return VIEW_TYPE_AD;
        }
        return VIEW_TYPE_INFO;
    }

    /**
     * Closes the host activity; the adapter's list and holders are left as they are.
     */
    public void onBackPressed() {
        mContext.finish();
    }

    /**
     * Read from AppSharedPreferences on each call, so a changed setting shows on the next bind
     * without rebuilding the adapter.
     */
    private int getFont() {
        return AppSharedPreferences.getConstant(mContext).getInt("font");
    }

    /**
     * Only delegates to the superclass; no extra set-up or tear-down happens on attach or detach.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void closeFullScreen() {
    }
}
