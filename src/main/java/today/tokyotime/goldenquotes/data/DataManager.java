package today.tokyotime.goldenquotes.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import today.tokyotime.goldenquotes.tv_and_radio.models.Stations;

/**
 * Process-wide holder of NewsManager plus static state shared across screens.
 */
public class DataManager {


    private static String TAG = "DataManager";
    private static DataManager mInstance;
    private Context mContext;
    private NewsManager newsManager;
    public static Boolean isNewAdded = true ;
    public static Boolean isLoading = false ;
    public static int playPos;
    public static  boolean isPlayed ;

    public static List<Stations> arrayList_play = new ArrayList<>();


    /**
     * An instance built here has a null NewsManager; getInstance gives the usable one.
     */
    public DataManager() {
    }

    private DataManager(Context context) {
        mContext = context;

        newsManager = new NewsManager(mContext);
    }

    /**
     * Synchronized so concurrent first calls create a single instance. Only the application
     * context of the first caller is kept, so no screen is held.
     */
    public static synchronized DataManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DataManager(context.getApplicationContext());
        }
        return mInstance;
    }


    public NewsManager getNewsManager() {
        return newsManager;
    }

}
