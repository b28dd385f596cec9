/*
 * Feeds a RecyclerView showing an author's header followed by that author's posts in several row
 * layouts. getItemViewType picks a layout code from each item and onCreateViewHolder inflates the
 * matching holder. onBindViewHolder then fills that holder by its class rather than by the code.
 * Null entries render a loading row, header items must be AuthorHeader, and every other item is
 * cast to News. Row clicks go to the supplied listener with the position, while author avatars and
 * names open AuthorActivity for that post's author.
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
import today.tokyotime.goldenquotes.models.author.AuthorHeader;
import today.tokyotime.goldenquotes.models.author.AuthorItem;
import today.tokyotime.goldenquotes.utils.AppUtil;
import today.tokyotime.goldenquotes.viewholders.GalleryViewHolder;
import today.tokyotime.goldenquotes.viewholders.LoadingViewHolder;
import today.tokyotime.goldenquotes.viewholders.NewsViewHolder;
import today.tokyotime.goldenquotes.viewholders.QuoteViewHolder;
import today.tokyotime.goldenquotes.viewholders.author.AuthorHeaderViewHolder;

public class AuthorAdapter extends BaseRecyclerAdapter {

    private String TAG = getClass().getSimpleName();

    private OnItemClickListener onItemClickListener;

    private List<AuthorItem> newsList;
    /**
     * These are the codes returned by getItemViewType; VIEW_TYPE_NEWS_VIDEO and VIEW_TYPE_QUOTE
     * both produce a QuoteViewHolder, so the same bind branch handles both.
     */
    private int VIEW_TYPE_LOADING = 0, VIEW_TYPE_QUOTE = 1, VIEW_TYPE_NEWS = 2, VIEW_TYPE_NEWS_VIDEO = 3, VIEW_TYPE_HEADER = 4, VIEW_TYPE_GALLERY = 5;


    public AuthorAdapter(Activity aActivity, List<AuthorItem> newsList, OnItemClickListener onItemClickListener) {
        super(aActivity);
        this.newsList = newsList;
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // Each matched code gets its own layout; a code not matched below, which here is
        // VIEW_TYPE_QUOTE, falls through to the quote layout at the end.
        if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }

        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_author_header, parent, false);
            return new AuthorHeaderViewHolder(view);
        }

        if (viewType == VIEW_TYPE_NEWS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
            return new NewsViewHolder(view);
        }

        if (viewType == VIEW_TYPE_NEWS_VIDEO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote, parent, false);
            return new QuoteViewHolder(view);
        }

        if (viewType == VIEW_TYPE_GALLERY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
            return new GalleryViewHolder(view);
        }


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote, parent, false);
        return new QuoteViewHolder(view);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The branches below are separate ifs tested against the holder class, so a loading holder
        // matches none of them and is left as inflated.
        if (holder instanceof AuthorHeaderViewHolder) {
            // Header rows hold AuthorHeader items; the cast assumes getItemViewType returned
            // VIEW_TYPE_HEADER only for them.
            final AuthorHeader header = (AuthorHeader) newsList.get(position);
            final AuthorHeaderViewHolder headerViewHolder = (AuthorHeaderViewHolder) holder;
            headerViewHolder.txtAuthor.setText(header.getName());
            ImageLoader.getInstance().displayImage(header.getCover(), headerViewHolder.imgCover, mUmlOptions, eAnimateFirstListener);
            ImageLoader.getInstance().displayImage(header.getImage(), headerViewHolder.imgAuthor, mUmlOptions, eAnimateFirstListener);

            // Tapping the cover or the avatar opens that full image through AppUtil.showImage with
            // the same display options.
            headerViewHolder.imgCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.showImage(mActivity, header.getCover(), mUmlOptions, eAnimateFirstListener);
                }
            });

            headerViewHolder.imgAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.showImage(mActivity, header.getImage(), mUmlOptions, eAnimateFirstListener);

                }
            });
        }

        if (holder instanceof QuoteViewHolder) {
            // Reached for both quote rows and video news rows, since both use this holder.
            final News news = (News) newsList.get(position);
            QuoteViewHolder quoteViewHolder = (QuoteViewHolder) holder;

            // An empty title hides the title line and any other title shows it, though both image
            // branches below hide it again.
            if (news.getPost_title().equalsIgnoreCase("")) {
                quoteViewHolder.txtTitle.setVisibility(View.GONE);
            } else {
                quoteViewHolder.txtTitle.setVisibility(View.VISIBLE);
                quoteViewHolder.txtTitle.setText(news.getPost_title());
            }

            quoteViewHolder.txtDate.setText(AppUtil.getRelativeTimeDisplayString(news.getPost_date(), mActivity));

            // With no large image, the text placeholder shows the title in place of a picture;
            // with one, the image loads and the title goes to the overlay text view.
            if (news.getArticleImage().getLarge().equalsIgnoreCase("")) {
                quoteViewHolder.imgNews.setVisibility(View.GONE);
                quoteViewHolder.txtTitle.setVisibility(View.GONE);
                quoteViewHolder.txtHolder.setVisibility(View.VISIBLE);
                quoteViewHolder.txtHolder.showInfo(news.getPost_title());

            } else {
                quoteViewHolder.txtHolder.setVisibility(View.GONE);
                quoteViewHolder.txtTitle.setVisibility(View.GONE);
                quoteViewHolder.txtVideoTitle.setText(news.getPost_title());
                quoteViewHolder.imgNews.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(news.getArticleImage().getLarge(), quoteViewHolder.imgNews, mUmlOptions, eAnimateFirstListener);
            }

            // Only posts whose type is "video", compared ignoring case, show the play button;
            // every other row hides it so a recycled row does not keep it.
            if (news.getType().equalsIgnoreCase("video")) {
                quoteViewHolder.btnPlay.setVisibility(View.VISIBLE);
            } else {
                quoteViewHolder.btnPlay.setVisibility(View.GONE);
            }

            quoteViewHolder.txtVideoTitle.setText(news.getPost_title());
            quoteViewHolder.txtName.setText(news.getAuthor().getName());
            ImageLoader.getInstance().displayImage(news.getAuthor().getImage(), quoteViewHolder.imgAuthor, mUmlOptions, eAnimateFirstListener);

            // The listener receives the position captured at bind time as both of its arguments.
            quoteViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClicked(position, position);
                    }

                }
            });

            quoteViewHolder.imgAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the item at the bound position and passes its Author to
                    // AuthorActivity as the "data" extra.
                    Author mAuthor = ((News) newsList.get(position)).getAuthor();
                    Intent intent = new Intent(mActivity, AuthorActivity.class);
                    intent.putExtra("data", mAuthor);
                    mActivity.startActivity(intent);
                }
            });

            quoteViewHolder.txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Author mAuthor = ((News) newsList.get(position)).getAuthor();
                    Intent intent = new Intent(mActivity, AuthorActivity.class);
                    intent.putExtra("data", mAuthor);
                    mActivity.startActivity(intent);
                }
            });

            // The user strip is hidden in every quote row of this list.
            quoteViewHolder.layoutUser.setVisibility(View.GONE);
            quoteViewHolder.txtCategory.setText(news.getCategory());

        }


        if (holder instanceof NewsViewHolder) {
            final News news = (News) newsList.get(position);
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;

            newsViewHolder.txtTitle.setText(news.getPost_title());
            newsViewHolder.txtDate.setText(AppUtil.getRelativeTimeDisplayString(news.getPost_date(), mActivity));

            // Same empty-image check as the quote rows: the placeholder shows the title when there
            // is no large image.
            if (news.getArticleImage().getLarge().equalsIgnoreCase("")) {
                newsViewHolder.imgNews.setVisibility(View.GONE);
                newsViewHolder.holderView.showInfo(news.getPost_title());
                newsViewHolder.holderView.setVisibility(View.VISIBLE);

            } else {
                // The placeholder is hidden through its own hide call and then collapsed, so a
                // recycled row that showed it earlier no longer does.
                newsViewHolder.holderView.hide();
                newsViewHolder.holderView.setVisibility(View.GONE);
                newsViewHolder.imgNews.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(news.getArticleImage().getLarge(), newsViewHolder.imgNews, mUmlOptions, eAnimateFirstListener);
            }


            newsViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClicked(position, position);
                    }

                }
            });


            newsViewHolder.txtCategory.setText(news.getCategory());

        }


        // Gallery rows show up to five images, the author's name, avatar and post date, and a
        // count of any images beyond five.
        if (holder instanceof GalleryViewHolder) {
            final News news = (News) newsList.get(position);
            GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;

            // Images 0 to 4 fill the five slots; a slot past the last image shows the placeholder.
            ImageLoader.getInstance().displayImage(news.getImages().size() > 0 ? news.getImages().get(0) : null, galleryViewHolder.img1, mUmlOptions, eAnimateFirstListener);
            ImageLoader.getInstance().displayImage(news.getImages().size() > 1 ? news.getImages().get(1) : null, galleryViewHolder.img2, mUmlOptions, eAnimateFirstListener);
            ImageLoader.getInstance().displayImage(news.getImages().size() > 2 ? news.getImages().get(2) : null, galleryViewHolder.img3, mUmlOptions, eAnimateFirstListener);
            ImageLoader.getInstance().displayImage(news.getImages().size() > 3 ? news.getImages().get(3) : null, galleryViewHolder.img4, mUmlOptions, eAnimateFirstListener);
            ImageLoader.getInstance().displayImage(news.getImages().size() > 4 ? news.getImages().get(4) : null, galleryViewHolder.img5, mUmlOptions, eAnimateFirstListener);
            galleryViewHolder.txtName.setText(news.getAuthor().getName());
            galleryViewHolder.txtDate.setText(AppUtil.getRelativeTimeDisplayString(news.getPost_date(), mActivity));

            ImageLoader.getInstance().displayImage(news.getAuthor().getImage(), galleryViewHolder.imgAuthor, mUmlOptions, eAnimateFirstListener);


            galleryViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClicked(position, position);
                    }

                }
            });

            // As in quote rows, both the avatar and the name open the author's screen for the post
            // at the bound position.
            galleryViewHolder.imgAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Author mAuthor = ((News) newsList.get(position)).getAuthor();
                    Intent intent = new Intent(mActivity, AuthorActivity.class);
                    intent.putExtra("data", mAuthor);
                    mActivity.startActivity(intent);
                }
            });

            galleryViewHolder.txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Author mAuthor = ((News) newsList.get(position)).getAuthor();
                    Intent intent = new Intent(mActivity, AuthorActivity.class);
                    intent.putExtra("data", mAuthor);
                    mActivity.startActivity(intent);
                }
            });

            galleryViewHolder.layoutUser.setVisibility(View.GONE);


            // More than five images adds a label for the rest: eight images give "And 3 more...",
            // while exactly five hide the label.
            if (news.getImages().size() > 5) {
                galleryViewHolder.txtMore.setVisibility(View.VISIBLE);
                int more = news.getImages().size() - 5;
                galleryViewHolder.txtMore.setText("And " + more + " more...");
            } else {
                galleryViewHolder.txtMore.setVisibility(View.GONE);
            }


            galleryViewHolder.txtCategory.setText(news.getCategory());


        }


    }


    @Override
    public int getItemCount() {
        return newsList.size();
    }


    @Override
    public int getItemViewType(int position) {

        // The order of checks matters: null is tested before any method call, and the header
        // before the News casts below.
        if (newsList.get(position) == null)
            return VIEW_TYPE_LOADING;

        if (newsList.get(position).isHeader())
            return VIEW_TYPE_HEADER;

        // Gallery is checked before isNews, so a gallery item gets the gallery row whatever isNews
        // returns.
        if (((News) newsList.get(position)).getType().equalsIgnoreCase("gallery"))
            return VIEW_TYPE_GALLERY;

        // For items flagged as news, type "video" selects the quote layout and any other type
        // selects the news layout; items not flagged as news fall to the quote row.
        if (((News) newsList.get(position)).isNews()) {
            if (((News) newsList.get(position)).getType().equalsIgnoreCase("video"))
                return VIEW_TYPE_NEWS_VIDEO;
            return VIEW_TYPE_NEWS;
        }

        return VIEW_TYPE_QUOTE;
    }


}
