/*
 * Wraps a single private SharedPreferences file behind one process-wide instance. Each setter logs
 * the key and value through AppUtil.showLog, writes through one shared editor, and commits
 * synchronously before returning. Each getter logs, then returns the stored value or a fixed
 * default: "" for strings, 0 for ints, false for booleans and 50f for floats.
 */
package today.tokyotime.goldenquotes.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSharedPreferences {
    public static final String APP_SHARED_PREFS = "THE_FOOD_STORE_DRIVER";
    /**
     * One editor is reused for every write, and each setter commits right away, so no pending
     * change is left over between calls.
     */
    private SharedPreferences _sharedPrefs;
    private SharedPreferences.Editor _prefsEditor;
    private static AppSharedPreferences mAppShareConstant;

    private String TAG = getClass().getSimpleName();

    private AppSharedPreferences(Context context) {
        this._sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
        this._prefsEditor = _sharedPrefs.edit();
    }

    /**
     * Synchronized so two threads can't each create an instance. Only the first caller's Context
     * is used to open the preferences, and the Context passed on later calls is ignored.
     */
    public synchronized static AppSharedPreferences getConstant(Context context) {
        if (mAppShareConstant == null) {
            mAppShareConstant = new AppSharedPreferences(context);
        }
        return mAppShareConstant;
    }

    public void setString(String constant, String value) {
        AppUtil.showLog(TAG, constant + ": " + value);
        _prefsEditor.putString(constant, value);
        _prefsEditor.commit();
    }

    public String getString(String constant) {
        // The value is read twice, once for the log line and once for the return; both reads use
        // the same default.
        AppUtil.showLog(TAG, constant + ": " + _sharedPrefs.getString(constant, ""));
        return _sharedPrefs.getString(constant, "");
    }

    public void setInt(String constant, int value) {
        AppUtil.showLog(TAG, constant + ": " + value);
        _prefsEditor.putInt(constant, value);
        _prefsEditor.commit();
    }

    public int getInt(String constant) {
        AppUtil.showLog(TAG, constant + ": " + _sharedPrefs.getInt(constant, 0));
        return _sharedPrefs.getInt(constant, 0);
    }

    public void setBoolean(String constant, boolean value) {
        AppUtil.showLog(TAG, constant + ": " + value);
        _prefsEditor.putBoolean(constant, value);
        _prefsEditor.commit();
    }

    public boolean getBoolean(String constant) {
        AppUtil.showLog(TAG, constant + ": " + _sharedPrefs.getBoolean(constant, false));
        return _sharedPrefs.getBoolean(constant, false);
    }

    public void setFloat(String constant, float value) {
        AppUtil.showLog(TAG, constant + ": " + value);
        _prefsEditor.putFloat(constant, value);
        _prefsEditor.commit();
    }

    /**
     * A key that was never set returns 50f, not 0. For example, getFloat on an unused key gives
     * 50.0.
     */
    public float getFloat(String constant) {
        AppUtil.showLog(TAG, constant + ": " + _sharedPrefs.getFloat(constant, 50f));
        return _sharedPrefs.getFloat(constant, 50f);
    }

    /**
     * Removes every key in this preferences file, not only the ones written through this class,
     * and commits at once.
     */
    public void clear() {
        _prefsEditor.clear();
        _prefsEditor.commit();
    }
}
