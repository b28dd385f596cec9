package today.tokyotime.goldenquotes.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import today.tokyotime.goldenquotes.databinding.ImageLayoutBinding;
import today.tokyotime.goldenquotes.models.News;

/**
 * Shared helpers: logging, network state, dialogs, bookmarks, dates and video/PDF links.
 */
public class AppUtil {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static void showLog(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A dialog with one button; the button closes it and then runs the listener.
     */
    public static void showAlert(Activity activity, String title, String message, final View.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onClick(v);
            }
        });
    }

    /**
     * Shows the image full screen in a zoomable view; btnClear closes it.
     */
    public static void showImage(Activity activity, String url, DisplayImageOptions options, ImageLoadingListener listener) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageLayoutBinding binding = ImageLayoutBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        ImageLoader.getInstance().displayImage(url, binding.imgImage, options, listener);
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The saved favourites, kept as JSON under Constants.BOOKMARK; empty when none are saved.
     */
    public static List<News> getBookmark(Context context) {
        String json = AppSharedPreferences.getConstant(context).getString(Constants.BOOKMARK);
        List<News> list = new Gson().fromJson(json, new TypeToken<List<News>>() {}.getType());
        return list == null ? new ArrayList<News>() : list;
    }

    public static void addToBookmark(Context context, News news) {
        List<News> list = getBookmark(context);
        list.add(news);
        saveBookmark(context, list);
    }

    /**
     * Removes every saved entry with the same ID.
     */
    public static void removeFromBookmark(Context context, News news) {
        List<News> list = getBookmark(context);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getID().equalsIgnoreCase(news.getID())) list.remove(i);
        }
        saveBookmark(context, list);
    }

    private static void saveBookmark(Context context, List<News> list) {
        AppSharedPreferences.getConstant(context).setString(Constants.BOOKMARK, new Gson().toJson(list));
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" date relative to now, e.g. "5 minutes ago"; unparsable text comes back
     * unchanged.
     */
    public static String getRelativeTimeDisplayString(String post_date, Context context) {
        try {
            long time = new SimpleDateFormat(DATE_FORMAT).parse(post_date).getTime();
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (Exception e) {
            showLog("AppUtil", e.toString());
            return post_date;
        }
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" date as e.g. "05 March 2024"; unparsable text comes back unchanged.
     */
    public static String getDate(String post_date) {
        try {
            return new SimpleDateFormat("dd MMMM yyyy").format(new SimpleDateFormat(DATE_FORMAT).parse(post_date));
        } catch (Exception e) {
            showLog("AppUtil", e.toString());
            return post_date;
        }
    }

    public static int getWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A Facebook video link: facebook.com/.../videos/..., video.php?v=..., watch?v=... or fb.watch/...
     */
    public static boolean isFacebookVideos(String link) {
        return link.trim().matches("(?i)https?://([\\w-]+\\.)?(facebook\\.com/(\\S+/videos/|video\\.php\\?|watch)|fb\\.watch/)\\S*");
    }

    /**
     * A YouTube video link: youtube.com/watch?v=..., /embed/, /shorts/, /live/ or youtu.be/...
     */
    public static boolean isYouTubeVideo(String link) {
        return link.trim().matches("(?i)https?://([\\w-]+\\.)?(youtube\\.com/(watch\\?\\S*v=|embed/|shorts/|live/)|youtu\\.be/)[\\w-]+\\S*");
    }

    /**
     * A link to a .pdf file or to a mediafire page that holds one.
     */
    public static boolean isPDFUrl(String link) {
        return link.trim().matches("(?i)https?://(\\S+\\.pdf|([\\w-]+\\.)?mediafire\\.com/\\S*)");
    }

    /**
     * The 11-character id of a YouTube link; text that is no such link is taken as the id itself.
     */
    public static String getYouTubeVideoId(String link) {
        Matcher m = Pattern.compile("(?:youtu\\.be/|[?&]v=|/embed/|/shorts/|/live/)([\\w-]{11})").matcher(link);
        return m.find() ? m.group(1) : link.trim();
    }

    /**
     * The numeric id of a Facebook video link, or null when it holds none (as fb.watch links).
     */
    public static String getFacebookVideoId(String link) {
        Matcher m = Pattern.compile("(?:/videos/(?:[^/?\\s]+/)*?|[?&]v=)(\\d+)").matcher(link);
        return m.find() ? m.group(1) : null;
    }
}
