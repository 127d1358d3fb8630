/*
 * Persists the signed-in user and auth token as Moshi JSON in a SharedPreferences file named after
 * the package, and reads a few boolean flags from the same file. The user is also kept in memory.
 * getUser reads storage only while that cache is null, and saveUserInfo and clearSession update
 * the cache together with storage. The token is not cached and is parsed from JSON on every read.
 * Moshi is fetched from Koin on each use.
 */
package session

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.ahzy.common.data.bean.AhzyGlobalLiveData
import com.ahzy.common.data.bean.AuthTokenInfo
import com.ahzy.common.data.bean.User
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

object UserSessionStore {

    /**
     * Null means either not loaded yet or no user stored. In the second case every getUser call
     * re-reads preferences.
     */
    private var cachedUser: User? = null

    fun getAuthTokenInfo(context: Context): AuthTokenInfo? {
        val info = getPrefs(context).getString("sp_auth_token_info", null)
        return if (info != null) {
            KoinJavaComponent.inject(Moshi::class.java).value
                .adapter(AuthTokenInfo::class.java).fromJson(info)
        } else null
    }

    fun getUser(context: Context): User? {
        if (cachedUser == null) {
            val userJson = getPrefs(context).getString("sp_user", null)
            cachedUser = if (userJson != null) {
                KoinJavaComponent.inject(Moshi::class.java).value.adapter(User::class.java).fromJson(userJson)
            } else {
                null
            }
        }
        return cachedUser
    }

    fun isAgreementAccepted(context: Context): Boolean =
        getPrefs(context).getBoolean("sp_is_agreement", false)

    /**
     * 首次进入app
     */
    fun checkFirstLogin(context: Application): Boolean {
        // The default of true means the first call returns true and stores false. Every later call
        // returns false, across launches, until the preferences are cleared.
        val flag = getPrefs(context).getBoolean("sp_is_first_login", true)
        if (flag) {
            getPrefs(context).edit().putBoolean("sp_is_first_login", false).apply()
        }
        return flag
    }

    /**
     * 存储自动登录所需数据，使用SP存储
     */
    fun saveUserInfo(context: Context, userInfo: User, authTokenInfo: AuthTokenInfo?) {
        val userLiveData = AhzyGlobalLiveData.oAhzyUserLiveData
        // The global live data is updated before storage is written, so observers get the new user
        // even if the write fails.
        userLiveData.setUserInfo(userInfo)
        cachedUser = userInfo

        val moshi = KoinJavaComponent.inject(Moshi::class.java).value
        val sp = getPrefs(context)
        val editor = sp.edit()
        editor.putString("sp_user", moshi.adapter(User::class.java).toJson(userInfo))
        // A null token leaves any previously stored token in place rather than removing it.
        if (authTokenInfo != null) {
            editor.putString("sp_auth_token_info", moshi.adapter(AuthTokenInfo::class.java).toJson(authTokenInfo))
        }
        // commit writes synchronously before returning, unlike the apply used in checkFirstLogin.
        editor.commit()
    }

    /**
     * 退出登录，清除存储的用户和令牌
     */
    fun clearSession(context: Context) {
        cachedUser = null
        // Only the user and token keys are removed, so the agreement and first-login flags survive
        // logout.
        getPrefs(context).edit().remove("sp_user").remove("sp_auth_token_info").commit()
    }

    fun getPrefs(context: Context): SharedPreferences {
        // Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences(context.getPackageName(), 0)
    }
}
