/*
 * Starts the app's shared HTTP client and stores login and installation data as strings in one
 * private SharedPreferences file, read and written through getProperty and setProperty. onCreate
 * runs the base setup first, so context() is ready for the static toast helpers. It then records
 * the instance that getInstance and get return, and gives ApiHttpClient a client whose cookies
 * persist across launches. saveUserInfo and getLoginUser map UserVo fields to "user.*" keys, and
 * isLogin and isEngineer answer from those same keys, so all of them must agree on the key names.
 */
package cn.com.lanveto.android.app.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.common.AsyncHttpClient.ApiHttpClient;
import cn.com.lanveto.vo.system.UserVo;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;

import java.util.UUID;

/**
 * The application: sets up the HTTP client and keeps the user's properties in SharedPreferences.
 * A property set to null is removed.
 */
public class AppContext extends BaseApplication {

    private static final String PREF_NAME = "app_config";
    private static final String APP_UNIQUEID = "APP_UNIQUEID";

    private static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Static access through getInstance, get and the user helpers works only after this line
        // has run; before it, getInstance returns null.
        instance = this;
        AsyncHttpClient client = new AsyncHttpClient();
        // PersistentCookieStore keeps cookies in the app's own storage, so a session cookie from
        // login survives a restart; LoginActivity reads this store back through the client's HTTP
        // context.
        client.setCookieStore(new PersistentCookieStore(this));
        ApiHttpClient.setHttpClient(client);
    }

    public static AppContext getInstance() {
        return instance;
    }

    private SharedPreferences getPreferences() {
        return getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key was never set or was cleared, and isLogin, get and getAppId all
     * rely on that null.
     */
    public String getProperty(String key) {
        return getPreferences().getString(key, null);
    }

    public void setProperty(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Reads a switch stored as "true"/"false" with setProperty.
     */
    public static boolean get(String key, boolean defValue) {
        // Goes through the static instance, so it requires onCreate to have run.
        String value = instance.getProperty(key);
        // Boolean.parseBoolean ignores case, so "TRUE" reads as true, while any other stored text
        // such as "yes" reads as false; only a missing key gives defValue.
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public void saveUserInfo(UserVo user) {
        setProperty("user.id", user.getId());
        setProperty("user.pwd", user.getPwd());
        setProperty("user.name", user.getName());
        setProperty("user.mobile", user.getMobile());
        setProperty("user.roleNames", user.getRoleNames());
        // A missing belonging user writes null, which removes any name saved for an earlier user
        // instead of leaving it behind.
        setProperty("user.belongUser.name", user.getBelongUser() == null ? null : user.getBelongUser().getName());
        setProperty("user.engineerid", user.getEngineerid());
    }

    /**
     * Logged in while a user id is stored.
     */
    public boolean isLogin() {
        return getProperty("user.id") != null;
    }

    public boolean isEngineer() {
        String engineerId = getProperty("user.engineerid");
        // An empty engineer id counts the same as a missing one.
        return engineerId != null && engineerId.length() > 0;
    }

    public UserVo getLoginUser() {
        UserVo user = new UserVo();
        user.setId(getProperty("user.id"));
        user.setPwd(getProperty("user.pwd"));
        user.setName(getProperty("user.name"));
        user.setMobile(getProperty("user.mobile"));
        user.setRoleNames(getProperty("user.roleNames"));
        user.setEngineerid(getProperty("user.engineerid"));
        return user;
    }

    public PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package name, so the checked exception is rethrown
            // unchecked rather than declared to every caller.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A random id made on first use and kept, naming this installation.
     */
    public String getAppId() {
        String uniqueID = getProperty(APP_UNIQUEID);
        // Example: the first call finds null, makes a random UUID string and stores it; later
        // calls return that same string until the app data is cleared.
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString();
            setProperty(APP_UNIQUEID, uniqueID);
        }
        return uniqueID;
    }

    /**
     * Takes a string resource id; context() is the application context that BaseApplication sets
     * in its onCreate.
     */
    public static void showToast(int message) {
        showToast(context().getString(message));
    }

    public static void showToast(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(int message) {
        showToastShort(context().getString(message));
    }

    public static void showToastShort(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }
}
