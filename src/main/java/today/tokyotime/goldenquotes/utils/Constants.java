/*
 * Shared string keys and action names, plus two int request codes, used across the app so that
 * every place refers to the same text. Changing a value breaks any stored data or matching that
 * relies on the old text.
 */
package today.tokyotime.goldenquotes.utils;

public class Constants {
    public static final String ACCEPT = "accept";

    public static final String IS_INFO = "is_info";
    public static final String IS_PUSHED = "is_push";

    public static final String USER = "user";
    public static final String FONT = "font";
    public static final String AD_STATUS = "AD_STATUS";
    public static final String STATIONS = "STATIONS";
    public static final String BOOKMARK = "BOOKMARK";

    /**
     * Intent actions are matched by exact string, so a sender and a receiver must use the same
     * constant for the match to work.
     */
    public static final String PLAY = "com.radiokhmer.radiokhmerpro.PLAY";
    public static final String PAUSE = "com.radiokhmer.radiokhmerpro.PAUSE";
    public static final String PLAYER_NOTIFICATION = "tokyotime.today.goldenquotes.PLAYER_NOTIFICATION";

    public static final String DATA = "data";
    public static final String ID = "id";

    public static final String OPEN_MENU = "open_menu";
    public static final String OPEN_DETAIL = "open_detail";
    public static final String OPEN_CATEGORY = "open_category";
    public static final String REFRESH = "refresh";

    public static final String IS_NEVER_ASK = "is_never_ask";

    public static final String CHANGE_TAB = "change_tab";

    public static final String REVIEW = "review";
    public static final String COURSE = "course";
    public static final String PEOPLE_DETAIL = "people_detail";

    /**
     * Request codes 1 and 2 are distinct, so a result handler can tell the crop result apart from
     * the storage-permission result.
     */
    public static final int CROP_IMAGE = 1;

    public static final int PERMISSION_STORAGE = 2;


    /**
     * type and TYPE hold the same text, "type", so either name gives the same key.
     */
    public static final String type = "type";

    public static final String TYPE = "type";
}
