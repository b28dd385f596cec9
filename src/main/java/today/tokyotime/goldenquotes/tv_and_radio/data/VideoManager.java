/*
 * Resolves a playable video address and a title from a YouTube or Facebook page URL. Each public
 * method fetches the page through NewsService.getMedias with a "type: android" header, strips all
 * whitespace from the HTML, then pulls values out with regular expressions. Results go back
 * asynchronously through OnResponseWithDataListener as (success, url, title); any exception or
 * network failure reports (false, "", ""). A single shared instance serves all callers.
 */
package today.tokyotime.goldenquotes.tv_and_radio.data;

import android.content.Context;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import today.tokyotime.goldenquotes.retrofit.ApiHelper;
import today.tokyotime.goldenquotes.tv_and_radio.interfaces.OnResponseWithDataListener;
import today.tokyotime.goldenquotes.utils.AppUtil;

public class VideoManager {
    /**
     * Created on the first getInstance call; the context passed then is kept, and later calls
     * ignore their argument.
     */
    private static VideoManager mInstance;
    private Context mContext;

    public static VideoManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VideoManager(context);
        }
        return mInstance;
    }

    private VideoManager(Context context) {
        mContext = context;
    }

    public void getYTVideo(final OnResponseWithDataListener onResponseListener, String url) {
        // Rebuilds a standard watch URL from whatever id AppUtil.getYouTubeVideoId extracts from
        // the input.
        String watchUrl = "https://www.youtube.com/watch?v=" + AppUtil.getYouTubeVideoId(url);
        ApiHelper.getNewsService().getMedias(watchUrl, "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String strData = response.body().string().replaceAll("\\s", "").replaceAll("\\n", "").replace("\\u0026", "&")
                            .replaceAll("\\\\", "");
                    // Lazy match from the first "itag": up to the nearest "mimeType, which takes
                    // just the first format entry.
                    Pattern pattern = Pattern.compile("\"itag\":.+?\"mimeType");
                    Matcher matcher = pattern.matcher(strData);
                    String video_url = "";
                    if (matcher.find()) {
                        // For a cleaned segment such as "itag":18,"url":"X","mimeType this drops
                        // ,"mimeType and wraps the rest to give {"itag":18,"url":"X"}; a segment
                        // without a url key makes getString throw, and the catch reports failure.
                        String str = "{" + matcher.group().replace(",\"mimeType", "") + "}";
                        JSONObject jsonObject = new JSONObject(str);
                        video_url = jsonObject.getString("url");
                    }
                    String title = getTitle(strData);

                    // Success is reported even when no itag segment matched, in which case
                    // video_url is still "", so listeners must check the url as well as the flag.
                    if (onResponseListener != null) onResponseListener.onResponded(true, video_url, title);

                } catch (Exception e) {
                    Log.d("Type", e.toString());
                    // Covers a null body, an unreadable stream and invalid JSON alike.
                    if (onResponseListener != null) onResponseListener.onResponded(false, "", "");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type", t.toString());
                if (onResponseListener != null) onResponseListener.onResponded(false, "", "");
            }
        });
    }

    /**
     * The pattern has no spaces because callers strip all whitespace first, so a returned title
     * also has its spaces removed, e.g. "My Video" comes back as "MyVideo". Returns "" when no
     * og:title meta tag matches.
     */
    private String getTitle(String strData) {
        try {
            Pattern pattern = Pattern.compile("<metaproperty=\"og:title\"content=\"(.+?)\">");
            Matcher matcher = pattern.matcher(strData);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Exception e) {
        }
        return "";
    }

    public void getFBVideo(final OnResponseWithDataListener onResponseListener, String url) {
        // Unlike getYTVideo, the given URL is fetched as is.
        ApiHelper.getNewsService().getMedias(url, "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String strData = response.body().string().replaceAll("\\s", "").replaceAll("\\n", "");
                    // Meta content is HTML-escaped, so &amp; is turned back into & before the url
                    // is handed on.
                    String url = getVideo(strData).replaceAll("&amp;", "&");
                    String title = getTitle(strData);
                    // Reports success even if getVideo found no og:video:url tag and returned "".
                    if (onResponseListener != null) onResponseListener.onResponded(true, url, title);
                } catch (Exception e) {
                    Log.d("Type", e.toString());
                    if (onResponseListener != null) onResponseListener.onResponded(false, "", "");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type", t.toString());
                if (onResponseListener != null) onResponseListener.onResponded(false, "", "");
            }
        });
    }

    private String hdLink(String strData) {
        Pattern pattern = Pattern.compile("hd_src:\"([^\"]+)\"");
        Matcher matcher = pattern.matcher(strData);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    private String sdLink(String strData) {
        Pattern pattern = Pattern.compile("sd_src:\"([^\"]+)\"");
        Matcher matcher = pattern.matcher(strData);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    /**
     * The lazy group stops at the first quote after content=, so only the attribute value is
     * returned; "" when the tag is absent.
     */
    private String getVideo(String strData) {
        try {
            Pattern pattern = Pattern.compile("<metaproperty=\"og:video:url\"content=\"(.+?)\"");
            Matcher matcher = pattern.matcher(strData);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Exception e) {
        }
        return "";
    }
}
