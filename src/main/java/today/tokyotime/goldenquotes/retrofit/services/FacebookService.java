/*
 * Declares Retrofit GET calls for reading a page's live status, its video list page by page, and a
 * single video's fields. Each call puts the page or video id in the URL path and sends the
 * requested fields and access token as query parameters. All calls return the raw ResponseBody, so
 * callers parse the reply themselves.
 */
package today.tokyotime.goldenquotes.retrofit.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FacebookService {

    @GET("{page_id}")
    Call<ResponseBody> getLiveStatus(@Path("page_id") String id, @Query("fields") String fields, @Query("access_token") String accessToken);

    @GET("{page_id}/videos")
    Call<ResponseBody> getVideoList(@Path("page_id") String id, @Query("fields") String fields, @Query("access_token") String accessToken, @Query("limit") int limit);

    /**
     * Same endpoint as getVideoList, but it also sends pretty and the after cursor, so a caller
     * can ask for the page that follows an earlier reply.
     */
    @GET("{page_id}/videos")
    Call<ResponseBody> getNextVideoList(@Path("page_id") String id, @Query("fields") String fields, @Query("access_token") String accessToken, @Query("limit") int limit, @Query("pretty") int pretty, @Query("after") String after);

    @GET("{video_id}")
    Call<ResponseBody> getVideoSource(@Path("video_id") String id, @Query("fields") String fields, @Query("access_token") String accessToken);
}
