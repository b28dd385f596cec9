/*
 * Holds the base URLs of the three hosts and hands out NewsService proxies, each built on its own
 * cached Retrofit client from RetrofitClient.
 */
package today.tokyotime.goldenquotes.retrofit;

import today.tokyotime.goldenquotes.retrofit.services.NewsService;

public class ApiHelper {

    /**
     * The api.base.url system property overrides the default host; it is read once, when the class
     * loads.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "https://newsportal.example/");
    public static final String BASE_FB_URL = "https://graph.facebook.com/";
    public static final String BASE_YT_URL = "https://www.youtube.com/";

    public static boolean SHOW_LOG = true;

    public static NewsService getNewsService()
    {
        return RetrofitClient.getClient(BASE_URL).create(NewsService.class);
    }

    public static NewsService getFBService()
    {
        return RetrofitClient.getFBClient(BASE_FB_URL).create(NewsService.class);
    }

    public static NewsService getYTService()
    {
        return RetrofitClient.getYTClient(BASE_YT_URL).create(NewsService.class);
    }

}
