/*
 * Declares the Retrofit calls behind the app's quote, news, video and media screens, and two calls
 * that fetch arbitrary pages. Most calls put page numbers, ids and a date value into fixed wp-json
 * paths. The @Url calls ignore the base URL and request the full address given, optionally with a
 * cookie or custom header. Every call returns the raw ResponseBody for the caller to parse.
 */
package today.tokyotime.goldenquotes.retrofit.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NewsService {

    /**
     * Page and date become path segments, so page 2 with date 1700 requests
     * wp-json/api/v4/quotes/2/1700.
     */
    @GET("wp-json/api/v4/quotes/{page}/{date}")
    Call<ResponseBody> getNews(@Path("page") int page, @Path("date") long date);

    /**
     * FormUrlEncoded sends accesskey and id in a form-encoded POST body instead of the URL.
     */
    @FormUrlEncoded
    @POST("apis/khmer_general/v1/categories.php")
    Call<ResponseBody> getCategories(@Field("accesskey") String accessKey, @Field("id") String id);

    /**
     * The whole URL is passed in, so this can fetch any address, not just one under the base URL.
     */
    @GET
    Call<ResponseBody> getData(@Url String url);

    /**
     * Adds a "type" request header; VideoManager passes "android" when fetching video pages.
     */
    @GET
    Call<ResponseBody> getMedias(@Url String url, @Header("type") String type);

    @GET("wp-json/api/v1/get_media_category/{date}")
    Call<ResponseBody> getMedia(@Path("date") long date);

    @GET("wp-json/api/v2/videos/{page}/{date}")
    Call<ResponseBody> getVideos(@Path("page") int page, @Path("date") long date);

    @GET
    Call<ResponseBody> getData(@Url String url, @Header("cookie") String cookie);

    @GET("wp-json/api/v1/post_detail/{id}")
    Call<ResponseBody> getNewsDetail(@Path("id") String id);

    @GET("wp-json/api/v1/post/{id}/{page}/{date}")
    Call<ResponseBody> getNewsById(@Path("id") int id, @Path("page") int page, @Path("date") long date);

    @GET("wp-json/api/v2/quotes_by_category/{id}/{page}/{date}")
    Call<ResponseBody> getQuoteByCategory(@Path("id") int id, @Path("page") int page, @Path("date") long date);

    @GET("wp-json/api/v2/posts_by_author/{id}/{page}/{date}")
    Call<ResponseBody> getQuoteByAuthor(@Path("id") int id, @Path("page") int page, @Path("date") long date);

    @GET("{page_id}")
    Call<ResponseBody> getVideoSource(@Path("page_id") String id, @Query("fields") String fields, @Query("access_token") String accessToken);

    /**
     * The caller supplies the User-Agent header for each request, along with the video id and eurl
     * query values.
     */
    @GET("get_video_info")
    Call<ResponseBody> getYTVideoSource(@Header("User-Agent") String agent,@Query("video_id") String videoId, @Query("eurl") String url);

}
