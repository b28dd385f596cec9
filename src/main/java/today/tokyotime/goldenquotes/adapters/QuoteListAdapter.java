/*
 * Turns a list of News entries into RecyclerView rows, using six layouts: loading, quote, news,
 * gallery, learn and image. getItemViewType picks a view-type number for each entry from its
 * cat_type and type strings. onCreateViewHolder maps that number to a layout and holder class, and
 * onBindViewHolder fills the holder after testing its class with instanceof. Row clicks go to the
 * OnItemClickListener given at construction, while taps on an author picture or name open
 * AuthorActivity directly. A null list entry stands for a loading row and is never bound with
 * data.
 */
package today.tokyotime.goldenquotes.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import today.tokyotime.goldenquotes.R;
import today.tokyotime.goldenquotes.activities.AuthorActivity;
import today.tokyotime.goldenquotes.interfaces.OnItemClickListener;
import today.tokyotime.goldenquotes.models.Author;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.utils.AppUtil;
import today.tokyotime.goldenquotes.viewholders.GalleryViewHolder;
import today.tokyotime.goldenquotes.viewholders.ImageViewHolder;
import today.tokyotime.goldenquotes.viewholders.LearnViewHolder;
import today.tokyotime.goldenquotes.viewholders.LoadingViewHolder;
import today.tokyotime.goldenquotes.viewholders.NewsViewHolder;
import today.tokyotime.goldenquotes.viewholders.QuoteViewHolder;

/**
 * mActivity, mUmlOptions, mNoCachedUmlOptions and eAnimateFirstListener are not declared here, so
 * they come from BaseRecyclerAdapter; every ImageLoader call and author navigation below depends
 * on them.
 */
public class QuoteListAdapter extends BaseRecyclerAdapter {

    private String TAG = getClass().getSimpleName();
    /**
     * The constructor keeps the caller's list itself, not a copy, so getItemCount and every bind
     * read whatever the list holds at that moment; a null element means a loading placeholder.
     */
    private List<News> newsList;
    /**
     * View-type numbers shared by getItemViewType and onCreateViewHolder, which tells layouts
     * apart only by these values, so each must stay distinct. VIEW_TYPE_QUOTE has no branch of its
     * own in onCreateViewHolder and is handled by its final else.
     */
    private int VIEW_TYPE_LOADING = 0, VIEW_TYPE_QUOTE = 1, VIEW_TYPE_NEWS = 2,
            VIEW_TYPE_NEWS_VIDEO = 3, VIEW_TYPE_GALLERY = 4, VIEW_TYPE_LEARN = 5,
            VIEW_TYPE_IMAGE = 6;
    /**
     * May be null; every row click checks it before calling.
     */
    private OnItemClickListener onItemClickListener;

    public QuoteListAdapter(Activity activity, List<News> newsList, OnItemClickListener onItemClickListener) {
        super(activity);
        this.newsList = newsList;
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Chooses the layout and holder from the view type. VIEW_TYPE_NEWS_VIDEO and the fall-through
     * case both inflate item_quote with a QuoteViewHolder, so video posts and quotes share the
     * quote binding, and any unexpected number also becomes a quote row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {

        if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        } else if (viewType == VIEW_TYPE_NEWS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
            return new NewsViewHolder(view);
        } else if (viewType == VIEW_TYPE_NEWS_VIDEO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote, parent, false);
            return new QuoteViewHolder(view);
        } else if (viewType == VIEW_TYPE_GALLERY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
            return new GalleryViewHolder(view);
        } else if (viewType == VIEW_TYPE_LEARN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learn, parent, false);
            return new LearnViewHolder(view);
        } else if (viewType == VIEW_TYPE_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
            return new ImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote, parent, false);
            return new QuoteViewHolder(view);
        }
    }

    /**
     * Binds by holder class rather than by view type, with one independent if per class; a
     * LoadingViewHolder matches none and stays as inflated. Holders are recycled, so each branch
     * sets visibility on both sides of its conditions to keep state from a previous row from
     * surviving.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof QuoteViewHolder) {

            News news = newsList.get(position);
            QuoteViewHolder quoteViewHolder = (QuoteViewHolder) holder;

            // An empty title hides the title view; it is hidden again below whenever the row has
            // no large image, whatever the title.
            if (news.getPost_title().equalsIgnoreCase("")) {
                quoteViewHolder.txtTitle.setVisibility(View.GONE);
            } else {
                quoteViewHolder.txtTitle.setVisibility(View.VISIBLE);
                quoteViewHolder.txtTitle.setText(news.getPost_title());
            }
            quoteViewHolder.txtDate.setText(AppUtil.getRelativeTimeDisplayString(news.getPost_date(), mActivity));
            // With no large image, the title moves into txtHolder through showInfo and the normal
            // title is hidden. For example, title "Be kind" with large image "" shows only the
            // holder text. Otherwise the holder is both set GONE and cleared through hide().
            if (news.getArticleImage().getLarge().equalsIgnoreCase("")) {
                quoteViewHolder.imgNews.setVisibility(View.GONE);
                quoteViewHolder.txtTitle.setVisibility(View.GONE);
                quoteViewHolder.txtHolder.setVisibility(View.VISIBLE);
                quoteViewHolder.txtHolder.showInfo(news.getPost_title());
            } else {
                quoteViewHolder.txtHolder.setVisibility(View.GONE);
                quoteViewHolder.txtHolder.hide();
                quoteViewHolder.imgNews.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(news.getArticleImage().getLarge(), quoteViewHolder.imgNews, mUmlOptions, eAnimateFirstListener);
            }

            // The text is always set, but it is shown with the play button only when type is
            // "video", which for this holder means a post mapped to VIEW_TYPE_NEWS_VIDEO.
            quoteViewHolder.txtVideoTitle.setText(news.getPost_title());
            if (news.getType().equalsIgnoreCase("video")) {
                quoteViewHolder.txtVideoTitle.setVisibility(View.VISIBLE);
                quoteViewHolder.btnPlay.setVisibility(View.VISIBLE);
            } else {
                quoteViewHolder.txtVideoTitle.setVisibility(View.GONE);
                quoteViewHolder.btnPlay.setVisibility(View.GONE);
            }

            //user data bind
            quoteViewHolder.txtName.setText(news.getAuthor().getName());
            ImageLoader.getInstance().displayImage(news.getAuthor().getImage(), quoteViewHolder.imgAuthor, mUmlOptions, eAnimateFirstListener);
            // Both arguments of OnItemClicked receive the same position, captured when this row
            // was bound.
            quoteViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClicked(position, position);
                    }
                }
            });

            // Looks the author up in the list at tap time, using the position captured at bind,
            // and passes it under the "data" extra; the name tap below does the same.
            quoteViewHolder.imgAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Author author = newsList.get(position).getAuthor();
                    Intent i = new Intent(mActivity, AuthorActivity.class);
                    i.putExtra("data", author);
                    mActivity.startActivity(i);
                }
            });

            quoteViewHolder.txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Author author = newsList.get(position).getAuthor();
                    Intent i = new Intent(mActivity, AuthorActivity.class);
                    i.putExtra("data", author);
                    mActivity.startActivity(i);
                }
            });

            // The author block is shown only when the role equals "author", ignoring case.
            if (news.getAuthor().getUser_role().equalsIgnoreCase("author")) {
                quoteViewHolder.layoutUser.setVisibility(View.VISIBLE);
            } else {
                quoteViewHolder.layoutUser.setVisibility(View.GONE);
            }

            quoteViewHolder.txtCategory.setText(news.getCategory());
        }

        // Unlike quote rows, the title always stays visible here, and holderView repeats it in
        // place of a missing image.
        if (holder instanceof NewsViewHolder) {

            News news = newsList.get(position);
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            newsViewHolder.txtTitle.setText(news.getPost_title());
            newsViewHolder.txtDate.setText(AppUtil.getRelativeTimeDisplayString(news.getPost_date(), mActivity));
            if (news.getArticleImage().getLarge().equalsIgnoreCase("")) {
                newsViewHolder.holderView.showInfo(news.getPost_title());
                newsViewHolder.imgNews.setVisibility(View.GONE);
            } else {
                newsViewHolder.holderView.hide();
                newsViewHolder.imgNews.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(news.getArticleImage().getLarge(), newsViewHolder.imgNews, mUmlOptions, eAnimateFirstListener);
            }
            newsViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClicked(position, position);
                    }
                }
            });
            newsViewHolder.txtCategory.setText(news.getCategory());
        }


        // Gallery rows have no title or large image; they bind up to five thumbnails, the author
        // block, the date and an overflow count.
        if (holder instanceof GalleryViewHolder) {
            News news = newsList.get(position);
            GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
            // The gallery row reads image URLs by index 0 to 4; a slot past the last image shows the
            // placeholder.
            ImageLoader.getInstance().displayImage(news.getImages().size() > 0 ? news.getImages().get(0) : null, galleryViewHolder.img1, mUmlOptions, eAnimateFirstListener);
            ImageLoader.getInstance().displayImage(news.getImages().size() > 1 ? news.getImages().get(1) : null, galleryViewHolder.img2, mUmlOptions, eAnimateFirstListener);
            ImageLoader.getInstance().displayImage(news.getImages().size() > 2 ? news.getImages().get(2) : null, galleryViewHolder.img3, mUmlOptions, eAnimateFirstListener);
            ImageLoader.getInstance().displayImage(news.getImages().size() > 3 ? news.getImages().get(3) : null, galleryViewHolder.img4, mUmlOptions, eAnimateFirstListener);
            ImageLoader.getInstance().displayImage(news.getImages().size() > 4 ? news.getImages().get(4) : null, galleryViewHolder.img5, mUmlOptions, eAnimateFirstListener);
             //user data bind
            galleryViewHolder.txtName.setText(news.getAuthor().getName());
            galleryViewHolder.txtDate.setText(AppUtil.getRelativeTimeDisplayString(news.getPost_date(), mActivity));
            ImageLoader.getInstance().displayImage(news.getAuthor().getImage(), galleryViewHolder.imgAuthor, mUmlOptions, eAnimateFirstListener);
            galleryViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClicked(position, position);
                    }
                }
            });


            galleryViewHolder.imgAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Author author = newsList.get(position).getAuthor();
                    Intent i = new Intent(mActivity, AuthorActivity.class);
                    i.putExtra("data", author);
                    mActivity.startActivity(i);
                }
            });

            galleryViewHolder.txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Author author = newsList.get(position).getAuthor();
                    Intent i = new Intent(mActivity, AuthorActivity.class);
                    i.putExtra("data", author);
                    mActivity.startActivity(i);
                }
            });
            // Gallery rows always show the author block, unlike quote rows, which check the user
            // role.
            galleryViewHolder.layoutUser.setVisibility(View.VISIBLE);
            // Only the first five images have slots, so the rest are counted. For example, 8
            // images gives moreCount 3 and the text "And 3 more...", while 5 or fewer hides the
            // label.
            if(news.getImages().size() > 5) {
                galleryViewHolder.txtMore.setVisibility(View.VISIBLE);
                int moreCount = news.getImages().size() - 5;
                galleryViewHolder.txtMore.setText("And "+moreCount+" more...");
            } else {
                galleryViewHolder.txtMore.setVisibility(View.GONE);
            }

            galleryViewHolder.txtCategory.setText(news.getCategory());
        }

        // Learn rows have no date or author; an empty large image just hides the picture, with no
        // placeholder text, and the short content fills txtContent.
        if (holder instanceof LearnViewHolder) {

            News news = newsList.get(position);
            LearnViewHolder learnViewHolder = (LearnViewHolder) holder;
            learnViewHolder.txtTitle.setText(news.getPost_title());
            if(news.getArticleImage().getLarge().equalsIgnoreCase("")) {
                learnViewHolder.imgNews.setVisibility(View.GONE);
            } else {
                learnViewHolder.imgNews.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(news.getArticleImage().getLarge(), learnViewHolder.imgNews, mUmlOptions, eAnimateFirstListener);
            }
            learnViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClicked(position, position);
                    }
                }
            });
            learnViewHolder.txtCategory.setText(news.getCategory());
            learnViewHolder.txtContent.setText(news.getShort_content());

        }

        // Image rows bind only the picture, the click and the category; the large image URL is
        // passed as is, with no empty check.
        if (holder instanceof ImageViewHolder) {

            News news = newsList.get(position);
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

            // Image rows use mNoCachedUmlOptions rather than mUmlOptions, the options every other row
            // uses.
            ImageLoader.getInstance().displayImage(news.getArticleImage().getLarge(),
                    imageViewHolder.imgNews, mNoCachedUmlOptions, eAnimateFirstListener);
            imageViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClicked(position, position);
                    }
                }
            });

            imageViewHolder.txtCategory.setText(news.getCategory());
        }
    }

    /**
     * The count includes null loading entries, so each of them produces a loading row.
     */
    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * The null check comes first because every later test calls methods on the entry. All
     * comparisons ignore case. For example, cat_type "Quote" with type "GALLERY" gives
     * VIEW_TYPE_GALLERY, and cat_type "post" with type "audio" gives VIEW_TYPE_NEWS.
     */
    @Override
    public int getItemViewType(int position) {

        if (newsList.get(position) == null) {
            return VIEW_TYPE_LOADING;
        } else {
            if (newsList.get(position).getCat_type().equalsIgnoreCase("quote")) {
                if(newsList.get(position).getType().equalsIgnoreCase("gallery")) {
                    return VIEW_TYPE_GALLERY;
                } else {
                    return VIEW_TYPE_QUOTE;
                }
            } else if (newsList.get(position).getCat_type().equalsIgnoreCase("post")) {
                if (newsList.get(position).getType().equalsIgnoreCase("video")) {
                    return VIEW_TYPE_NEWS_VIDEO;
                } else if (newsList.get(position).getType().equalsIgnoreCase("image")) {
                    return VIEW_TYPE_IMAGE;
                } else {
                    return VIEW_TYPE_NEWS;
                }
            } else {
                // Any cat_type other than quote or post, including unexpected values, becomes a
                // learn row whatever its type.
                return VIEW_TYPE_LEARN;
            }
        }
    }
}
