/*
 * Fetches quote and article lists, authors, categories, media groups and station stream URLs over
 * Retrofit. It parses each JSON reply into model objects and keeps the latest results in fields
 * that screens read through getters. Each fetch enqueues an asynchronous call and parses the reply
 * inside onResponse. It then calls the listener with true, or with false on any parse error or
 * transport failure, so a getter should be read only after a true callback. Several fetches
 * overwrite the same fields, newsList and mCategories among them, so the last reply to arrive
 * wins. Page one of the home feed is cached in shared preferences and can be parsed again offline
 * through getHomeFromLocal.
 */
package today.tokyotime.goldenquotes.data;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import today.tokyotime.goldenquotes.interfaces.OnResponseListener;
import today.tokyotime.goldenquotes.models.ArticleImage;
import today.tokyotime.goldenquotes.models.Author;
import today.tokyotime.goldenquotes.models.Category;
import today.tokyotime.goldenquotes.models.News;
import today.tokyotime.goldenquotes.models.Video;
import today.tokyotime.goldenquotes.retrofit.ApiHelper;
import today.tokyotime.goldenquotes.tv_and_radio.interfaces.OnResponseWithDataListener;
import today.tokyotime.goldenquotes.tv_and_radio.models.Stations;
import today.tokyotime.goldenquotes.utils.AppSharedPreferences;
import today.tokyotime.goldenquotes.utils.AppUtil;

/**
 * Holds parsed results between a fetch and the screen that reads them. An instance keeps one set
 * of lists, so callers sharing an instance see each other's overwrites.
 */
public class NewsManager extends DataManager {
    /**
     * Used only to reach AppSharedPreferences when caching or reloading the home payload.
     */
    private Context mContext;
    private String TAG=getClass().getSimpleName();
    /**
     * Every list fetch replaces this list instead of appending to it, so a caller paging through
     * results must keep its own accumulated copy.
     */
    private List<News> newsList=new ArrayList<>();
    private List<Author> authorList=new ArrayList<>();
    /**
     * Looked up by getNewsList(int), with the type turned into a String key.
     */
    private Map<String,List<News>> map=new HashMap<>();
    private List<Category> detailList=new ArrayList<>();
    /**
     * Set by getNewsDetail. It keeps its previous value when a detail fetch fails, because the
     * exception is thrown before the assignment.
     */
    private News mNews;
    /**
     * Null until a page-one home parse, getMedia or getCategories(branch) fills it.
     */
    private List<Category> mCategories;
    private String streamMap="";
    /**
     * Holds the stream URL from the last successful getUrl(Stations) reply. A failed reply leaves
     * the earlier value in place.
     */
    private String url="";

    /**
     * Read from page one of the home feed only. Later pages leave it unchanged.
     */
    private String token;

    public NewsManager(Context context) {
        mContext=context;
    }

    /**
     * Loads one page of the home feed. parseHome uses page to decide whether the extra page-one
     * sections are also read.
     */
    public void getHome(OnResponseListener listener, int page){
        // Current time in whole epoch seconds. For example, 5,250 ms after the epoch gives 5.
        long time=System.currentTimeMillis()/1000;
        Call<ResponseBody> call = ApiHelper.getNewsService().getNews(page,time);

        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null for an error status, and the resulting exception is caught
                    // below and reported as false.
                    String str=response.body().string();
                    AppUtil.showLog(TAG, str);
                    // Parsing finishes before the listener fires, so the listener can read
                    // getNewsList straight away.
                    parseHome(str,page);
                    if(listener != null)listener.onResponded(true);
                } catch (Exception e) {
                    AppUtil.showLog(TAG, e.toString());
                    if(listener != null)listener.onResponded(false);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached for transport errors such as a missing network. HTTP error statuses go
                // to onResponse instead.
                AppUtil.showLog(TAG, t.toString());
                if(listener != null)listener.onResponded(false);
            }
        });
    }

    /**
     * Same flow as getHome without the page-one extras: only the result array is parsed into
     * newsList.
     */
    public void getQuoteByCategory(OnResponseListener listener,int id,int page){
        long time=System.currentTimeMillis()/1000;
        Call<ResponseBody> call = ApiHelper.getNewsService().getQuoteByCategory(id, page,time);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str=response.body().string();
                    AppUtil.showLog(TAG, str);
                    JSONObject js=new JSONObject(str);
                    // optJSONArray returns null when result is missing, so ja.length() throws and
                    // the catch reports false.
                    JSONArray ja=js.optJSONArray("result");
                    // The fresh list is assigned before the loop, so a parse error partway leaves
                    // newsList holding only the items read so far.
                    newsList=new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        News news=parseNews(ja.optJSONObject(i));
                        newsList.add(news);
                    }
                    if(listener != null)listener.onResponded(true);
                } catch (Exception e) {
                    AppUtil.showLog(TAG, e.toString());
                    if(listener != null)listener.onResponded(false);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtil.showLog(TAG, t.toString());
                if(listener != null)listener.onResponded(false);
            }
        });
    }

    /**
     * Author counterpart of getQuoteByCategory, with id passed as the author id.
     */
    public void getQuoteByAuthor(OnResponseListener listener,int id,int page){
        long time=System.currentTimeMillis()/1000;
        Call<ResponseBody> call = ApiHelper.getNewsService().getQuoteByAuthor(id, page,time);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str=response.body().string();
                    AppUtil.showLog(TAG, str);
                    JSONObject js=new JSONObject(str);
                    JSONArray ja=js.optJSONArray("result");
                    newsList=new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        News news=parseNews(ja.optJSONObject(i));
                        newsList.add(news);
                    }
                    if(listener != null)listener.onResponded(true);
                } catch (Exception e) {
                    AppUtil.showLog(TAG, e.toString());
                    if(listener != null)listener.onResponded(false);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtil.showLog(TAG, t.toString());
                if(listener != null)listener.onResponded(false);
            }
        });
    }

    /**
     * Filled only by a page-one home parse.
     */
    public List<Author> getAuthorList() {
        return authorList;
    }

    /**
     * Turns a home reply into newsList and, for page one only, also into token, mCategories,
     * authorList, the cached raw reply and the review flag. Parse errors propagate to the caller.
     */
    private void parseHome(String str,int page)throws JSONException{
        JSONObject js=new JSONObject(str);
        // Stays 0 unless page one is parsed. optInt also gives 0 when review is absent.
        int review=0;
        JSONArray ja=js.optJSONArray("result");

        // Replaced before the page check, so every page, including later ones, discards the
        // previous newsList.
        newsList=new ArrayList<>();

        for (int i = 0; i < ja.length(); i++) {
            News news=parseNews(ja.optJSONObject(i));
            newsList.add(news);
        }
        // Only the first page carries token, categories, authors and review. Later pages just
        // replace newsList.
        if(page == 1){
            token=js.optString("token");

            // A missing categories array makes categories null, so the loop below throws and fails
            // the whole parse after newsList was already replaced.
            JSONArray categories=js.optJSONArray("categories");

            mCategories=new ArrayList<>();
            for (int i = 0; i < categories.length(); i++) {
                JSONObject json=categories.optJSONObject(i);
                // Entries that are not objects are skipped, and parseCategory returns null for
                // entries it cannot read, which are skipped too.
                if(json != null) {
                    Category category = parseCategory(json);
                    if(category != null)mCategories.add(category);
                }
            }

            JSONArray authors=js.optJSONArray("authors");

            authorList=new ArrayList<>();
            for (int i = 0; i < authors.length(); i++) {
                JSONObject json=authors.optJSONObject(i);
                if(json != null) {
                    Author author = parseAuthor(json);
                    if(author != null)authorList.add(author);
                }
            }

            // The whole raw reply is cached rather than the parsed lists, so getHomeFromLocal goes
            // through the same parsing path. Saving after both arrays parse means a reply that
            // fails above is never cached.
            AppSharedPreferences.getConstant(mContext).setString("data",str);
            review=js.optInt("review");
            AppSharedPreferences.getConstant(mContext).setInt("review",review);
        }
    }

    /**
     * Runs synchronously on the calling thread by parsing the cached page-one reply again. The
     * listener fires before this method returns, and the reparse writes the same string back to
     * the cache.
     */
    public void getHomeFromLocal(OnResponseListener listener){
        String str=AppSharedPreferences.getConstant(mContext).getString("data");
        try {
            parseHome(str,1);
            if(listener != null)listener.onResponded(true);
        } catch (Exception e) {
            if(listener != null)listener.onResponded(false);
        }
    }

    /**
     * Passes id and page to getNewsById and handles the reply like the quote lists.
     */
    public void getNews(OnResponseListener listener,int id,int page){
        long time=System.currentTimeMillis()/1000;
        Call<ResponseBody> call = ApiHelper.getNewsService().getNewsById(id,page,time);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str=response.body().string();
                    AppUtil.showLog(TAG, str);
                    JSONObject js=new JSONObject(str);
                    JSONArray ja=js.optJSONArray("result");

                    newsList=new ArrayList<>();

                    for (int i = 0; i < ja.length(); i++) {
                        News news=parseNews(ja.optJSONObject(i));
                        newsList.add(news);
                    }

                    if(listener != null)listener.onResponded(true);
                } catch (Exception e) {
                    AppUtil.showLog(TAG, e.toString());
                    if(listener != null)listener.onResponded(false);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtil.showLog(TAG, t.toString());
                if(listener != null)listener.onResponded(false);
            }
        });
    }

    /**
     * Maps one item object onto News, where optString yields an empty string for any missing text
     * field. The user object is optional, but article_image and images must be present: if either
     * is missing, this method throws and the caller's catch handles it.
     */
    private News parseNews(JSONObject json){
        News news=new News();

        news.setID(json.optString("ID"));
        news.setPost_date(json.optString("post_date"));
        news.setPost_title(json.optString("post_title"));
        news.setShort_content(json.optString("short_content"));
        news.setPost_content(json.optString("post_content"));
        news.setType(json.optString("type"));
        news.setCategory(json.optString("cat"));
        news.setCat_type(json.optString("cat_type"));
        news.setMedia_type(json.optString("media_type"));
        news.setExternal(json.optString("external"));
        JSONObject j=json.optJSONObject("article_image");
        String medium=j.optString("medium");
        String large=j.optString("large");
        ArticleImage articleImage=new ArticleImage(large,medium);
        news.setArticleImage(articleImage);
        news.setGuid(json.optString("url"));
        JSONArray ja=json.optJSONArray("images");
        List<String> images=new ArrayList<>();
        for (int i = 0; i < ja.length(); i++) {
            // Each image URL gets its host fragment rewritten, in the same way as author images
            // and category icons.
            images.add(ja.optString(i).replaceAll("quotes-source","press-mirror"));
        }
        news.setImages(images);

        // Items without a user object keep whatever author News defaults to.
        JSONObject userJson=json.optJSONObject("user");
        if(userJson != null) {
            Author author = parseAuthor(userJson);
            if(author != null)news.setAuthor(author);
        }

        // The raw item JSON is stored on the model alongside the parsed fields.
        news.setJson(json.toString());
        return news;
    }

    public List<News> getNewsList() {
        return newsList;
    }
    /**
     * Fetches one item by id and parses the result object into mNews, which getNews() returns. The
     * callback is built first and enqueued at the end.
     */
    public void getNewsDetail(OnResponseListener listener, String id,int page){
        Callback<ResponseBody> callback=new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str=response.body().string();
                    AppUtil.showLog(TAG,str);
                    JSONObject j=new JSONObject(str);

                    // If result is absent, json is null and parseNews throws, so the listener gets
                    // false and mNews keeps its old value.
                    JSONObject json=j.optJSONObject("result");
                    mNews = parseNews(json);
                    if(listener != null)listener.onResponded(true);
                } catch (Exception e) {
                    AppUtil.showLog(TAG, e.toString());
                    if(listener != null)listener.onResponded(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    String str=t.toString();
                    AppUtil.showLog(TAG, str);
                }catch (Exception e){
                    AppUtil.showLog(TAG, e.toString());
                }
                if(listener != null)listener.onResponded(false);
            }
        };

        Call<ResponseBody> call = ApiHelper.getNewsService().getNewsDetail(id);
        call.enqueue(callback);
    }

    public News getNews() {
        return mNews;
    }

    /**
     * Returns null instead of throwing on a parse error, so callers that check for null drop a bad
     * entry. Numeric fields fall back to 0 through optInt.
     */
    private Author parseAuthor(JSONObject json){
        try {
            int id = json.optInt("id");
            String display_name = json.optString("display_name");
            String user_email = json.optString("user_email");
            // Three prefix forms of the image host are mapped to one https prefix. Each chained
            // replace handles one form, so a URL with none of them passes through unchanged.
            String user_image = json.optString("user_image").replace("https://www.quotes-source.example/","https://press-mirror.example/").replace("http://www.quotes-source.example/","https://press-mirror.example/").replace("http://quotes-source.example/","https://press-mirror.example/");
            String cover = json.optString("cover");
            int posts_count = json.optInt("posts_count");
            String role = json.optString("user_role");
            return new Author(id, display_name, user_email, user_image,cover,posts_count, role);
        }catch (Exception e){
            AppUtil.showLog("Parse Author Error:",e.toString());
            return null;
        }
    }

    /**
     * Builds a top-level category and its sub-categories from the data array. Sub-entries that are
     * not objects, or that fail to parse, are skipped instead of failing the parent.
     */
    private Category parseCategory(JSONObject json){
        try {
            int id = json.optInt("id");
            String name = json.optString("name");
            // Icons get the same three-prefix host rewrite as author images.
            String icon = json.optString("icon").replace("https://www.quotes-source.example/","https://press-mirror.example/").replace("http://www.quotes-source.example/","https://press-mirror.example/").replace("http://quotes-source.example/","https://press-mirror.example/");
            int post_count = json.optInt("post_count");

            // Only this one entity is decoded. For example, "Love &amp; Life" becomes "Love &
            // Life". Other entities stay encoded.
            name = name.replace("&amp;","&");

            // A missing data array leaves the category with an empty sub-list rather than null.
            JSONArray contents=json.optJSONArray("data");
            List<Category> mSub=new ArrayList<>();
            if(contents != null) {
                for (int i = 0; i < contents.length(); i++) {
                    JSONObject c = contents.optJSONObject(i);
                    if (c == null) continue;
                    Category category = parseSubCategory(c);
                    if (category != null) mSub.add(category);
                }
            }

            Category category=new Category(id, name, icon,post_count);
            category.setSub(mSub);

            return category;
        }catch (Exception e){
            AppUtil.showLog("Parse Category Error:",e.toString());
            return null;
        }
    }

    /**
     * Sub-categories carry their id under cat_ID instead of id. They get no entity decoding of the
     * name and no children of their own.
     */
    private Category parseSubCategory(JSONObject json){
        try {
            int id = json.optInt("cat_ID");
            String name = json.optString("name");
            String icon = json.optString("icon").replace("https://www.quotes-source.example/","https://press-mirror.example/").replace("http://www.quotes-source.example/","https://press-mirror.example/").replace("http://quotes-source.example/","https://press-mirror.example/");
            int post_count = json.optInt("post_count");

            return new Category(id, name, icon,post_count);
        }catch (Exception e){
            AppUtil.showLog("Parse Sub Category Error:",e.toString());
            return null;
        }
    }

    public List<Category> getCategories() {
        return mCategories;
    }

    /**
     * Converts type to a String key, so 3 becomes "3". Returns null when no list is stored under
     * that key.
     */
    public List<News> getNewsList(int type) {
        List<News> list=map.get(type+"");
        return list;
    }

    public List<Category> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<Category> detailList) {
        // Stores the caller's list reference as given.
        this.detailList = detailList;
    }

    /**
     * The same source string is used as both the video id and the source.
     */
    private Video parseData(JSONObject json) {
        Video video = new Video();

        String source=json.optString("source");

        video.setVideoId(source);
        video.setSource(source);

        return video;
    }

    /**
     * Requests a page through getFBService using the id extracted from url, then pulls the
     * og:video URL and og:title out of the returned HTML. Prefixing "" turns whatever
     * getFacebookVideoId returns into a String, so a null id becomes the text null. The listener
     * still gets true with empty strings when the tags are absent, because getVideo and getTitle
     * return "" instead of throwing.
     */
    public void getVideoSource(OnResponseWithDataListener listener,String url){
        url=""+AppUtil.getFacebookVideoId(url);
        Call<ResponseBody> call = ApiHelper.getFBService().getData(url,"");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    String str=response.body().string();
                    // Whitespace is stripped so the patterns in getVideo and getTitle can match
                    // tags written without spaces. For example, <meta property="og:title"
                    // content="A B"> becomes <metaproperty="og:title"content="AB">, so the title
                    // loses its spaces as well.
                    str=str.replaceAll("\\s","").replaceAll("\\n","");
                    String video=getVideo(str);
                    // The og:video URL arrives HTML-escaped inside the page. Decoding &amp;
                    // restores its query separators.
                    video=video.replaceAll("&amp;","&");
                    String title=getTitle(str);
                    if(listener != null)listener.onResponded(true,video,title);
                } catch (Exception e) {
                    Log.d("Type",e.toString());
                    if(listener != null)listener.onResponded(false,"","");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type",t.toString());
                if(listener != null)listener.onResponded(false,"","");
            }
        });
    }

    /**
     * Builds a watch-page URL from the extracted id, downloads the page and takes the url of the
     * first stream-format entry along with the og:title. link stays empty when no entry matches,
     * yet the listener still receives true.
     */
    public void getYTVideo(OnResponseWithDataListener listener,String url){
        url="https://www.youtube.com/watch?v="+AppUtil.getYouTubeVideoId(url);
        Call<ResponseBody> call = ApiHelper.getFBService().getData(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    String str=response.body().string();
                    str=str.replaceAll("\\s","").replaceAll("\\n","");
                    // Escaped ampersands are restored before backslashes are stripped. In the
                    // other order the sequence would lose its backslash first and survive as plain
                    // u0026.
                    str=str.replace("\\u0026","&");
                    // Dropping every backslash unescapes the quotes and slashes inside the
                    // embedded JSON, so the matched entry can be parsed again below.
                    str=str.replaceAll("\\\\","");
                    String link="";

                    // first stream format entry, wrapped into a JSON object to read its url
                    Pattern pattern=Pattern.compile("\"itag\":.+?\"mimeType");
                    Matcher matcher=pattern.matcher(str);
                    if(matcher.find()){
                        // Example: the match "itag":18,"url":"x","mimeType loses its ,"mimeType
                        // tail and is wrapped into {"itag":18,"url":"x"}, a valid JSON object.
                        String temp="{"+matcher.group().replace(",\"mimeType","")+"}";
                        JSONObject json=new JSONObject(temp);
                        // getString throws when the entry has no url key, which sends the whole
                        // call to the false branch.
                        link=json.getString("url");
                    }
                    String title=getTitle(str);
                    if(listener != null)listener.onResponded(true,link,title);
                } catch (Exception e) {
                    Log.d("Type",e.toString());
                    if(listener != null)listener.onResponded(false,"","");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type",t.toString());
                if(listener != null)listener.onResponded(false,"","");
            }
        });
    }

    /**
     * Expects the whitespace-free page text. The lazy group stops at the first closing quote after
     * content=, and the method returns an empty string when nothing matches.
     */
    private String getVideo(String str){
        try {
            Pattern pattern=Pattern.compile("<metaproperty=\"og:video:url\"content=\"(.+?)\"");
            Matcher matcher=pattern.matcher(str);

            if(matcher.find()){
                return matcher.group(1);
            }
        }catch (Exception e){

        }
        return "";
    }

    /**
     * The closing quote must be followed directly by >, so the content attribute has to end the
     * tag for a title to be found.
     */
    private String getTitle(String str){
        try {
            Pattern pattern=Pattern.compile("<metaproperty=\"og:title\"content=\"(.+?)\">");
            Matcher matcher=pattern.matcher(str);

            if(matcher.find()){
                return matcher.group(1);
            }
        }catch (Exception e){

        }
        return "";
    }

    private Video video;

    public Video getVideo() {
        return video;
    }

    /**
     * The reply is a bare JSON array rather than an object with result. Each element becomes a
     * category holding its own news list, and together they replace mCategories.
     */
    public void getMedia(OnResponseListener listener){
        long time=System.currentTimeMillis()/1000;
        Call<ResponseBody> call = ApiHelper.getNewsService().getMedia(time);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str=response.body().string();
                    AppUtil.showLog(TAG, str);

                    mCategories=new ArrayList<>();
                    JSONArray contents=new JSONArray(str);
                    for (int i = 0; i < contents.length(); i++) {
                        // A non-object element gives null here. parseCategoryWithData then fails
                        // inside its own try and returns null, so the element is skipped.
                        JSONObject json=contents.optJSONObject(i);
                        Category category=parseCategoryWithData(json);
                        if(category != null)mCategories.add(category);
                    }
                    if(listener != null)listener.onResponded(true);
                } catch (Exception e) {
                    AppUtil.showLog(TAG, e.toString());
                    if(listener != null)listener.onResponded(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG,t.toString());
                if(listener != null)listener.onResponded(false);
            }
        });
    }

    /**
     * Unlike parseCategory, this keeps the icon as sent and reads news items from data instead of
     * sub-categories. parseNews throws rather than returning null, so one malformed item makes
     * this method return null and the whole category is dropped.
     */
    private Category parseCategoryWithData(JSONObject json){
        try {
            int id = json.optInt("id");
            String name = json.optString("name");
            String icon = json.optString("icon");
            int post_count = json.optInt("post_count");

            name = name.replace("&amp;","&");

            JSONArray contents=json.optJSONArray("data");
            List<News> list=new ArrayList<>();
            if(contents != null) {
                for (int i = 0; i < contents.length(); i++) {
                    JSONObject news = contents.optJSONObject(i);
                    if (news == null) continue;
                    News n = parseNews(news);
                    if (n != null) list.add(n);
                }
            }

            Category category=new Category(id, name, icon,post_count);
            category.setNews(list);

            return category;
        }catch (Exception e){
            AppUtil.showLog("Parse Category Error:",e.toString());
            return null;
        }
    }

    public String getStreamMap() {
        return streamMap;
    }

    /**
     * Same flow as the quote lists: the result array of the given page replaces newsList.
     */
    public void getVideos(OnResponseListener listener, int page) {
        long time=System.currentTimeMillis()/1000;
        Call<ResponseBody> call = ApiHelper.getNewsService().getVideos(page,time);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str=response.body().string();
                    AppUtil.showLog(TAG, str);
                    JSONObject js=new JSONObject(str);
                    JSONArray ja=js.optJSONArray("result");
                    newsList=new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        News news=parseNews(ja.optJSONObject(i));
                        newsList.add(news);
                    }
                    if(listener != null)listener.onResponded(true);
                } catch (Exception e) {
                    AppUtil.showLog(TAG, e.toString());
                    if(listener != null)listener.onResponded(false);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtil.showLog(TAG, t.toString());
                if(listener != null)listener.onResponded(false);
            }
        });
    }

    /**
     * Sends the station's URL and the string android to getMedias and stores the reply's url
     * field. getString throws when that field is missing, so the listener gets false.
     */
    public void getUrl(OnResponseListener listener, Stations stations) {
        Call<ResponseBody> call = ApiHelper.getNewsService().getMedias(stations.getUrl(),"android");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    String str=response.body().string();
                    Log.d("Type",str);
                    JSONObject json=new JSONObject(str);
                    url=json.getString("url");
                    if(listener != null)listener.onResponded(true);
                } catch (Exception e) {
                    Log.d("Type",e.toString());
                    if(listener != null)listener.onResponded(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type",t.toString());
                if(listener != null)listener.onResponded(false);
            }
        });
    }

    public String getUrl() {
        return url;
    }

    /**
     * Loads categories for a branch from the reply's data array and parses each with
     * parseCategory, so sub-categories and the icon host rewrite apply as in the home feed. The
     * first argument is a fixed value passed to the service unchanged.
     */
    public void getCategories(String branch, OnResponseListener listener) {
        Call<ResponseBody> call = ApiHelper.getNewsService().getCategories("6808",branch);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str=response.body().string();

                    JSONObject js=new JSONObject(str);
                    // A missing data array leaves ja null, so the loop throws before mCategories
                    // is filled and the listener gets false.
                    JSONArray ja=js.optJSONArray("data");
                    mCategories = new ArrayList<>();
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject json=ja.optJSONObject(i);
                        if(json != null) {
                            Category category = parseCategory(json);
                            if(category != null)mCategories.add(category);
                        }
                    }
                    if(listener != null)listener.onResponded(true);
                } catch (Exception e) {
                    AppUtil.showLog(TAG, e.toString());
                    if(listener != null)listener.onResponded(false);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Type",t.toString());
                if(listener != null)listener.onResponded(false);
            }
        });
    }
}
