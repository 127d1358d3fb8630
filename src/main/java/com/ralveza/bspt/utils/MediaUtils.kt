/*
 * Gathers media and ad helpers used by activities: saving pictures from a URL or stream into the
 * shared Pictures/images gallery, requesting storage read permission, and gating native and
 * interstitial ads on VipUtils flags. Downloaded data flows from saveImageFromUrl to
 * saveStreamToGallery to readBytes on an IO coroutine, and the resulting Uri comes back to the
 * caller on the UI thread. requestStoragePermission shows a declaration dialog. Unless access is
 * already granted, it validates the request against the manifest when PermissionConfig.checkMode
 * is on (by default in debuggable builds), adds older counterparts of newer permissions and hands
 * the list to a shared interceptor. The app-scoped image, video and font folders resolve lazily
 * through the application that getAhzyApplication pulls from Koin, so Koin must hold it before any
 * of them is first read.
 */
package com.ralveza.bspt.utils

import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ahzy.common.AhzyApplication
import com.ahzy.common.util.VipUtils
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeView
import dialog.DialogShower
import interstitial.InterstitialAd
import interstitial.InterstitialAdListener
import nativead.NativeAdHelper
import nativead.NativeAdLoadListener
import pagestate.PageStateProvider
import permission.AndroidVersion
import permission.DefaultPermissionInterceptor
import permission.ManifestChecker
import permission.Permission
import permission.PermissionApi
import permission.PermissionCallbacks
import permission.PermissionUtils
import permissionconfig.PermissionConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.koin.java.KoinJavaComponent
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Singleton holding every helper; its lazy folder fields are shared by all callers and computed
 * once per process.
 */
object MediaUtils {
/**
 * Resolved on first read and cached, including a null result, which getExternalFilesDir gives when
 * shared storage is unavailable; this is an app-specific folder, not the gallery folder
 * saveStreamToGallery writes to, and only its path text is used there.
 */
val imagesDir: File? by lazy { getAhzyApplication().getExternalFilesDir("images") }

/**
 * Same lazy, cached pattern as imagesDir, under the app's external videos folder.
 */
val videosDir: File? by lazy { getAhzyApplication().getExternalFilesDir("videos") }

/**
 * Internal to the module; lazily resolves the app's external fonts folder, null when external
 * storage is unavailable.
 */
internal val fontsDir: File? by lazy { getAhzyApplication().getExternalFilesDir("fonts") }


/**
 * Fires a native ad request that renders into view; it returns without any signal when ads are off
 * for adId or the user is VIP or VIP-free, so callers cannot tell whether a request was made.
 */
fun loadNativeAd(
    view: ATNativeView,
    adId: String,
    activity: FragmentActivity,
) {
    if (!VipUtils.isAdOpen(adId) || VipUtils.isVip()) {
        return
    }
    if (VipUtils.isVipFree()) {
        return
    }
    // The request uses this fixed unit id, not adId; adId only decides whether a request happens
    // at all.
    val globalUnitId = "b654dc8e941e7f"
    val nativeAdHelper = NativeAdHelper(activity)
    // The ref is handed to the listener before the ATNative exists, because ATNative's constructor
    // needs the listener; its element is filled in two steps later.
    val nativeAdRef = Ref.ObjectRef<ATNative>()
    val nativeAdListener = NativeAdLoadListener(null, nativeAdRef, view, null, nativeAdHelper)
    // The context comes from the helper rather than the activity argument, and serves both the
    // ATNative and the screen metrics.
    val context = nativeAdHelper.context
    nativeAdRef.element = ATNative(context, globalUnitId, nativeAdListener)

    val displayMetrics = context.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels
    // Sizes follow the screen width: a 1080-pixel-wide screen asks for 1080 by 540, the height
    // coming from integer division, so an odd width of 1081 still gives 540.
    val layoutParams: Map<String, Any> = mapOf(
        "key_width" to screenWidth, // 渲染宽度
        "key_height" to screenWidth / 2,
        "tt_image_height" to 0, // 图片高度
        "gdtad_height" to ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // Extras are set before makeAdRequest so the request carries the render size.
    nativeAdRef.element.setLocalExtra(layoutParams)
    nativeAdRef.element.makeAdRequest()
}

/**
 * Downloads uri on an IO coroutine and saves it to the gallery; callback, if given, runs on the UI
 * thread with the saved Uri, or with null on any failure to open, read or store.
 */
fun saveImageFromUrl(
    activity: FragmentActivity,
    uri: String,
    isGif: Boolean,
    callback: ((Uri?) -> Unit)? = null
) {
    // Runs on the IO thread once the stream is open or has failed to open; it does the save there
    // and switches to the UI thread only to report.
    val callbackWithStream = { inputStream: InputStream? ->
        if (inputStream != null) {
            // Names the file after the current time to the second, with a .gif or .jpeg suffix
            // chosen by isGif; saveStreamToGallery later picks the MIME type from that same
            // suffix.
            val imgFileName =
                ("${SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(System.currentTimeMillis())}"
                        + if (isGif) {
                    ".gif"
                } else {
                    ".jpeg"
                })
            val savedUri = saveStreamToGallery(activity, imgFileName, inputStream)
            // Called from the IO thread, runOnUiThread always queues the callback onto the main
            // thread instead of running it inline.
            activity.runOnUiThread { callback?.invoke(savedUri) }
        } else {
            activity.runOnUiThread { callback?.invoke(null) }
        }
    }

    // Each call starts its own MainScope coroutine on Dispatchers.IO, since URL.openStream and the
    // copy both block.
    MainScope().launch(Dispatchers.IO) {
        // A malformed URL raises MalformedURLException, a subclass of IOException, so it too
        // becomes null and a null callback rather than a crash.
        val stream = try {
            URL(uri).openStream()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        // Closed once the picture is saved, which releases the connection.
        stream.use { callbackWithStream(it) }
    }
}

/**
 * Writes the whole stream into the shared Pictures/images folder and returns its Uri, or null when
 * storage is not mounted, the MediaStore insert or open fails, or an IOException occurs. The
 * caller owns inputStream and closes it; this method reads it fully into memory but never closes
 * it, and does not read it at all when storage is not mounted.
 */
fun saveStreamToGallery(
    activity: FragmentActivity,
    imgFileName: String,
    inputStream: InputStream
): Uri? {
    // 判断sd卡是否存在
    val sdCardExist = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    // Stays null on every failure path, so the return value alone tells the caller whether the
    // save worked.
    var result: Uri? = null
    if (sdCardExist) {
        //版本在Android 10之上（包含Android 10）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the picture goes through MediaStore, which places it under
            // RELATIVE_PATH instead of a direct file path.
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, imgFileName)
            // A null imagesDir is rendered as the text null by the string template.
            values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "This is an ${imagesDir} image")
            // Only a .gif suffix gives image/gif; every other name, including the .jpeg names from
            // saveImageFromUrl, is stored as image/jpeg.
            values.put(MediaStore.MediaColumns.MIME_TYPE, if (imgFileName.endsWith(".gif")) "image/gif" else "image/jpeg")
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/images")

            // insert returns null if the row cannot be created; the let below then yields a null
            // stream and result stays null.
            val insertUri: Uri? = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) //告知媒体库有图片加入
            var os: OutputStream? = null
            try {
                os = insertUri?.let { activity.contentResolver.openOutputStream(it) }
                if (os != null) {
                    // result is only set once the write, flush and close have all finished without
                    // an IOException; use closes the stream on the error path too.
                    os.use {
                        // readBytes always returns an array, so the assertion holds; read errors
                        // surface as IOException and are caught below.
                        it.write(readBytes(inputStream)!!)
                        it.flush()
                    }
                    //成功返回
                    result = insertUri
                }
            } catch (e: IOException) {
                // Logged only; the caller just sees a null return.
                e.printStackTrace()
            }
        }
        //版本在Android 10之下
        else {
            // Below Android 10 the file is written directly into the public Pictures/images
            // directory, which needs storage write access on those versions.
            val storePath =
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}/images"
            val appDir = File(storePath)
            if (!appDir.exists()) {
                // mkdirs also creates a missing Pictures folder. If it still fails, opening the
                // file throws FileNotFoundException, which is an IOException and leaves result
                // null.
                appDir.mkdirs()
            }
            // An existing file with the same timestamp name is overwritten, since FileOutputStream
            // truncates it.
            val file = File(storePath, imgFileName)
            try {
                // use closes the stream even when the write throws.
                FileOutputStream(file).use { fos ->
                    fos.write(readBytes(inputStream)!!)
                    fos.flush()
                }
                // Here result is a file Uri, unlike the content Uri from the MediaStore branch, so
                // callers receive either form; it is set before the scan broadcast so the media
                // scanner gets the same Uri.
                result = Uri.fromFile(file)
                //告知媒体库有图片加入
                activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result))
            } catch (e: IOException) {
                // Any IOException from opening or writing lands here before result is assigned, so
                // result stays null.
                e.printStackTrace()
            }
        }
    }
    return result
}

/**
 * Shows the permission declaration dialog and resolves READ_EXTERNAL_STORAGE access;
 * resultFun(true) is called directly when access is already granted, otherwise the outcome goes
 * through PermissionRequestCallback, which receives the dialog, resultFun and activity.
 */
fun requestStoragePermission(
    activity: FragmentActivity,
    resultFun: (Boolean) -> Unit
) {
    // Create a permission declaration dialog
    val dialog = DialogShower.build(PressionDialogConfigurer)
    // The dialog is shown before the grant check, so on the already-granted path it appears and is
    // dismissed right after resultFun runs.
    dialog.show(activity)
    if (PermissionApi.isGranted(
            activity,
            PermissionUtils.asArrayList("android.permission.READ_EXTERNAL_STORAGE")
        )
    ) {
        // 权限已经全部授予，可以处理有关事务
        resultFun(true)
        dialog.dismiss()
    } else {
        // Requested permissions without duplicates
        val permissionList = ArrayList<String>()
        // The list starts with one entry, so the duplicate filter keeps it unchanged; the loop
        // only matters if more names are added to asArrayList.
        val requestedPermissions = PermissionUtils.asArrayList("android.permission.READ_EXTERNAL_STORAGE")
        for (permission in requestedPermissions) {
            if (!PermissionUtils.containsPermission(permission, permissionList)) {
                permissionList.add(permission)
            }
        }
        // The same callback serves both the already-granted dispatch and the interceptor request
        // at the end.
        val callback = PermissionRequestCallback(
            dialog,
            resultFun,
            activity
        )
        // The interceptor lives in the shared PermissionConfig, so the default created here is
        // reused by every later request in the process unless something else replaces it.
        if (PermissionConfig.interceptor == null) {
            PermissionConfig.interceptor = DefaultPermissionInterceptor()
        }
        val interceptor = PermissionConfig.interceptor!!
        // A separate copy, because later steps append older counterpart permissions to it.
        val permissions = ArrayList(permissionList)
        // checkMode is also cached globally on first use: a debuggable build sets it true, and
        // every check below then throws instead of returning quietly.
        if (PermissionConfig.checkMode == null) {
            // Strict checks only in debuggable builds
            PermissionConfig.checkMode = (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }
        val checkMode: Boolean = PermissionConfig.checkMode!!

        // Find the activity behind the context
        var context: Context? = activity
        // Unwraps ContextWrapper layers until an Activity appears; with a FragmentActivity
        // argument the first pass already matches, so foundActivity is activity itself.
        var foundActivity: Activity? = null
        while (context != null) {
            if (context is Activity) {
                foundActivity = context
                break
            }
            context = if (context is ContextWrapper) context.baseContext else null
        }
        val targetActivity = foundActivity

        // With checkMode off, this and the following guards return without calling resultFun or
        // the callback.
        if (targetActivity == null) {
            if (checkMode) {
                throw IllegalArgumentException("The instance of the context must be an activity object")
            }
            return
        }
        // isFinishing and isDestroyed are checked separately because an activity can be finishing
        // before it is destroyed.
        if (targetActivity.isFinishing) {
            if (checkMode) {
                throw IllegalStateException("The activity has been finishing, please manually determine the status of the activity")
            }
            return
        }
        if (targetActivity.isDestroyed) {
            if (checkMode) {
                throw IllegalStateException("The activity has been destroyed, please manually determine the status of the activity")
            }
            return
        }

        // The list holds READ_EXTERNAL_STORAGE at this point, so it is not empty here.
        if (permissions.isEmpty()) {
            if (checkMode) {
                throw IllegalArgumentException("The requested permission cannot be empty")
            }
            return
        }
        // Runs only on devices at API 33 or lower with checks on; collects every String field
        // value declared on Permission by reflection and rejects any requested name outside that
        // set, skipping the check entirely if Permission declares no fields.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU && checkMode) {
            // Every permission must be one of the known dangerous or special permissions
            val knownPermissions = ArrayList<String>()
            val declaredFields = Permission::class.java.declaredFields
            if (declaredFields.isNotEmpty()) {
                for (field in declaredFields) {
                    if (String::class.java == field.type) {
                        try {
                            // get(null) reads a static field; an access failure is logged and that
                            // field is simply left out of the known set.
                            knownPermissions.add(field.get(null) as String)
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        }
                    }
                }
                for (permission in permissions) {
                    if (!PermissionUtils.containsPermission(permission, knownPermissions)) {
                        throw IllegalArgumentException("The $permission is not a dangerous permission or special permission, please do not request dynamically")
                    }
                }
            }
        }

        // From here on, the request is compared with the app's manifest and target SDK and the
        // first mismatch throws; when manifestInfo is null the manifest-based checks are passed
        // over.
        if (checkMode) {
            val manifestInfo = PermissionUtils.getAndroidManifestInfo(activity)
            // If ACCESS_MEDIA_LOCATION is requested, every other entry must be a storage
            // permission, and the request must also carry the read permission matching the target
            // SDK (READ_MEDIA_IMAGES from 33, READ_EXTERNAL_STORAGE below) or
            // MANAGE_EXTERNAL_STORAGE.
            if (PermissionUtils.containsPermission("android.permission.ACCESS_MEDIA_LOCATION", permissions)) {
                for (permission in permissions) {
                    if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")
                        && !PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES")
                        && !PermissionUtils.equalsPermission(permission, "android.permission.READ_EXTERNAL_STORAGE")
                        && !PermissionUtils.equalsPermission(permission, "android.permission.WRITE_EXTERNAL_STORAGE")
                        && !PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")
                    ) {
                        throw IllegalArgumentException("Because it includes access media location permissions, do not apply for permissions unrelated to access media location")
                    }
                }
                if (activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    if (!PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", permissions)
                        && !PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", permissions)
                    ) {
                        throw IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
                    }
                } else if (!PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", permissions)
                    && !PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", permissions)
                ) {
                    throw IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights")
                }
            }
            if (PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", permissions)
                || PermissionUtils.containsPermission("android.permission.READ_MEDIA_VIDEO", permissions)
                || PermissionUtils.containsPermission("android.permission.READ_MEDIA_AUDIO", permissions)
                || PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", permissions)
                || PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", permissions)
                || PermissionUtils.containsPermission("android.permission.WRITE_EXTERNAL_STORAGE", permissions)
            ) {
                // Apps targeting 33 or higher must request the READ_MEDIA_* permissions instead of
                // READ_EXTERNAL_STORAGE.
                if (activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
                    && PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", permissions)
                ) {
                    throw IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO instead of android.permission.READ_EXTERNAL_STORAGE")
                }
                // The scoped-storage manifest checks run only when neither READ_MEDIA_IMAGES nor
                // ACCESS_MEDIA_LOCATION is requested and the manifest was parsed.
                if (!PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", permissions)
                    && !PermissionUtils.containsPermission("android.permission.ACCESS_MEDIA_LOCATION", permissions)
                    && manifestInfo != null
                ) {
                    val application = manifestInfo.application
                    if (application != null) {
                        // Reads the ScopedStorage meta-data as text, so a boolean true or the
                        // string true in any letter case counts; missing meta-data or an unknown
                        // package both mean false.
                        val scopedStorage: Boolean = try {
                            val metaData = activity.packageManager
                                .getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA).metaData
                            if (metaData != null && metaData.containsKey("ScopedStorage")) {
                                metaData.get("ScopedStorage").toString().toBoolean()
                            } else {
                                false
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            false
                        }
                        val targetSdkVersion = activity.applicationInfo.targetSdkVersion
                        val requestLegacyExternalStorage = application.requestLegacyExternalStorage
                        // Worked case: targetSdk 30, requestLegacyExternalStorage true, no
                        // ScopedStorage, only READ_EXTERNAL_STORAGE requested; this test passes
                        // because the legacy flag is set, but the next one throws since the target
                        // is at least 30 and scoped storage is not declared.
                        if (targetSdkVersion >= Build.VERSION_CODES.Q && !requestLegacyExternalStorage
                            && (PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", permissions) || !scopedStorage)
                        ) {
                            throw IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version")
                        }
                        if (targetSdkVersion >= Build.VERSION_CODES.R
                            && !PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", permissions)
                            && !scopedStorage
                        ) {
                            throw IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission")
                        }
                    }
                }
            }
            // Background body sensors need BODY_SENSORS in the same request and may not be
            // combined with background or media location.
            if (PermissionUtils.containsPermission("android.permission.BODY_SENSORS_BACKGROUND", permissions)) {
                if (PermissionUtils.containsPermission("android.permission.BODY_SENSORS_BACKGROUND", permissions)
                    && !PermissionUtils.containsPermission("android.permission.BODY_SENSORS", permissions)
                ) {
                    throw IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS")
                }
                for (permission in permissions) {
                    if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        throw IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_BACKGROUND_LOCATION at the same time is not supported")
                    }
                    if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
                        throw IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_MEDIA_LOCATION at the same time is not supported")
                    }
                }
            }
            // Background location is rejected with coarse but no fine location, and alongside
            // anything that is not one of the three location permissions; a request with
            // background location alone passes this block.
            if (PermissionUtils.containsPermission("android.permission.ACCESS_BACKGROUND_LOCATION", permissions)) {
                if (PermissionUtils.containsPermission("android.permission.ACCESS_COARSE_LOCATION", permissions)
                    && !PermissionUtils.containsPermission("android.permission.ACCESS_FINE_LOCATION", permissions)
                ) {
                    throw IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION")
                }
                for (permission in permissions) {
                    if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_FINE_LOCATION")
                        && !PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_COARSE_LOCATION")
                        && !PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")
                    ) {
                        throw IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location")
                    }
                }
            }
            // The message strips the package from the activity class name, for example
            // a.b.MainActivity in package a.b becomes .MainActivity.
            if (PermissionUtils.containsPermission("android.permission.PICTURE_IN_PICTURE", permissions) && manifestInfo != null) {
                if (manifestInfo.activities.none { it.supportsPictureInPicture }) {
                    throw IllegalArgumentException(
                        "No activity registered supportsPictureInPicture attribute, please register \n<activity android:name=\""
                                + targetActivity.javaClass.name.replace(targetActivity.packageName, "")
                                + "\" android:supportsPictureInPicture=\"true\" > in AndroidManifest.xml"
                    )
                }
            }
            // Passes if at least one manifest service declares the notification listener binding
            // permission.
            if (PermissionUtils.containsPermission("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", permissions) && manifestInfo != null) {
                if (manifestInfo.services.none {
                        TextUtils.equals(it.permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
                    }) {
                    throw IllegalArgumentException("No service registered permission attribute, please register <service android:permission=\"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE\" > in AndroidManifest.xml")
                }
            }
            // Without ACCESS_FINE_LOCATION, every manifest entry for BLUETOOTH_SCAN or
            // NEARBY_WIFI_DEVICES must carry the neverForLocation flag; the first one lacking it
            // throws.
            if ((PermissionUtils.containsPermission("android.permission.BLUETOOTH_SCAN", permissions)
                        || PermissionUtils.containsPermission("android.permission.NEARBY_WIFI_DEVICES", permissions))
                && !PermissionUtils.containsPermission("android.permission.ACCESS_FINE_LOCATION", permissions)
                && manifestInfo != null
            ) {
                for (permissionInfo in manifestInfo.permissions) {
                    // Skip entries that are unrelated or already flagged "neverForLocation"
                    if ((!PermissionUtils.equalsPermission(permissionInfo.name, "android.permission.BLUETOOTH_SCAN")
                                && !PermissionUtils.equalsPermission(permissionInfo.name, "android.permission.NEARBY_WIFI_DEVICES"))
                        || (permissionInfo.usesPermissionFlags and PackageInfo.REQUESTED_PERMISSION_NEVER_FOR_LOCATION) != 0
                    ) {
                        continue
                    }
                    // The code treats Int.MAX_VALUE as no maxSdkVersion; otherwise the suggestion
                    // repeats it, so maxSdkVersion 30 adds android:maxSdkVersion="30" to both
                    // sample nodes.
                    val maxSdkAttribute = if (permissionInfo.maxSdkVersion != Int.MAX_VALUE) {
                        "android:maxSdkVersion=\"${permissionInfo.maxSdkVersion}\" "
                    } else {
                        ""
                    }
                    throw IllegalArgumentException(
                        "If your app doesn't use ${permissionInfo.name}" +
                                " to get physical location, please change the <uses-permission android:name=\"" +
                                "${permissionInfo.name}\" ${maxSdkAttribute}" +
                                "/> node in the manifest file to <uses-permission android:name=\"" +
                                "${permissionInfo.name}\" android:usesPermissionFlags=\"neverForLocation\" ${maxSdkAttribute}" +
                                "/> node, if your app need use ${permissionInfo.name}" +
                                " to get physical location, also need to add android.permission.ACCESS_FINE_LOCATION permissions"
                    )
                }
            }
            // Takes the SDK of the first matching group, checked from newest down: a request with
            // MANAGE_EXTERNAL_STORAGE and ACCESS_BACKGROUND_LOCATION needs R (30), not Q, and this
            // function's READ_EXTERNAL_STORAGE alone falls through to M (23).
            val minTargetSdkVersion = if (PermissionUtils.containsPermission("android.permission.POST_NOTIFICATIONS", permissions)
                || PermissionUtils.containsPermission("android.permission.NEARBY_WIFI_DEVICES", permissions)
                || PermissionUtils.containsPermission("android.permission.BODY_SENSORS_BACKGROUND", permissions)
                || PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", permissions)
                || PermissionUtils.containsPermission("android.permission.READ_MEDIA_VIDEO", permissions)
                || PermissionUtils.containsPermission("android.permission.READ_MEDIA_AUDIO", permissions)
            ) {
                Build.VERSION_CODES.TIRAMISU
            } else if (PermissionUtils.containsPermission("android.permission.BLUETOOTH_SCAN", permissions)
                || PermissionUtils.containsPermission("android.permission.BLUETOOTH_CONNECT", permissions)
                || PermissionUtils.containsPermission("android.permission.BLUETOOTH_ADVERTISE", permissions)
                || PermissionUtils.containsPermission("android.permission.SCHEDULE_EXACT_ALARM", permissions)
            ) {
                Build.VERSION_CODES.S
            } else if (PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", permissions)) {
                Build.VERSION_CODES.R
            } else if (PermissionUtils.containsPermission("android.permission.ACCESS_BACKGROUND_LOCATION", permissions)
                || PermissionUtils.containsPermission("android.permission.ACTIVITY_RECOGNITION", permissions)
                || PermissionUtils.containsPermission("android.permission.ACCESS_MEDIA_LOCATION", permissions)
            ) {
                Build.VERSION_CODES.Q
            } else if (PermissionUtils.containsPermission("android.permission.ACCEPT_HANDOVER", permissions)) {
                Build.VERSION_CODES.P
            } else if (PermissionUtils.containsPermission("android.permission.REQUEST_INSTALL_PACKAGES", permissions)
                || PermissionUtils.containsPermission("android.permission.ANSWER_PHONE_CALLS", permissions)
                || PermissionUtils.containsPermission("android.permission.READ_PHONE_NUMBERS", permissions)
                || PermissionUtils.containsPermission("android.permission.PICTURE_IN_PICTURE", permissions)
            ) {
                Build.VERSION_CODES.O
            } else {
                Build.VERSION_CODES.M
            }
            if (activity.applicationInfo.targetSdkVersion < minTargetSdkVersion) {
                throw RuntimeException("The targetSdkVersion SDK must be $minTargetSdkVersion or more, if you do not want to upgrade targetSdkVersion, please apply with the old permissions")
            }
            // Checks that each requested permission, and the older ones it stands for on devices
            // the app still supports, is declared in the manifest; an empty declaration list
            // throws at once.
            if (manifestInfo != null) {
                val manifestPermissions = manifestInfo.permissions
                if (manifestPermissions.isEmpty()) {
                    throw IllegalStateException("No permissions are registered in the AndroidManifest.xml file")
                }
                // On API 24 and up minSdkVersion comes from ApplicationInfo; below that from the
                // parsed uses-sdk value, defaulting to M (23).
                val minSdkVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    activity.applicationInfo.minSdkVersion
                } else {
                    manifestInfo.usesSdk?.minSdkVersion ?: Build.VERSION_CODES.M
                }
                for (permission in permissions) {
                    // These four names skip the manifest check entirely.
                    if (PermissionUtils.equalsPermission(permission, "android.permission.NOTIFICATION_SERVICE")
                        || PermissionUtils.equalsPermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
                        || PermissionUtils.equalsPermission(permission, "android.permission.BIND_VPN_SERVICE")
                        || PermissionUtils.equalsPermission(permission, "android.permission.PICTURE_IN_PICTURE")
                    ) {
                        continue
                    }
                    // Every other requested name is checked itself first, then at most one
                    // counterpart rule below applies, since each branch ends with continue.
                    ManifestChecker.checkManifestPermission(Int.MAX_VALUE, permission, manifestPermissions)
                    if (PermissionUtils.equalsPermission(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
                        ManifestChecker.checkManifestPermission(Int.MAX_VALUE, "android.permission.BODY_SENSORS", manifestPermissions)
                        continue
                    }
                    if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        if (activity.applicationInfo.targetSdkVersion < Build.VERSION_CODES.S) {
                            ManifestChecker.checkManifestPermission(Int.MAX_VALUE, "android.permission.ACCESS_FINE_LOCATION", manifestPermissions)
                            continue
                        }
                        // From target S, background location is checked against fine location with
                        // R as the level argument and coarse location with Int.MAX_VALUE; below S
                        // only fine location is checked.
                        ManifestChecker.checkManifestPermission(Build.VERSION_CODES.R, "android.permission.ACCESS_FINE_LOCATION", manifestPermissions)
                        ManifestChecker.checkManifestPermission(Int.MAX_VALUE, "android.permission.ACCESS_COARSE_LOCATION", manifestPermissions)
                        continue
                    }
                    if (minSdkVersion < Build.VERSION_CODES.TIRAMISU) {
                        if (PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES")
                            || PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_VIDEO")
                            || PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_AUDIO")
                        ) {
                            ManifestChecker.checkManifestPermission(Build.VERSION_CODES.S_V2, "android.permission.READ_EXTERNAL_STORAGE", manifestPermissions)
                            continue
                        }
                        if (PermissionUtils.equalsPermission(permission, "android.permission.NEARBY_WIFI_DEVICES")) {
                            ManifestChecker.checkManifestPermission(Build.VERSION_CODES.S_V2, "android.permission.ACCESS_FINE_LOCATION", manifestPermissions)
                            continue
                        }
                    }
                    // Worked case: minSdk 26 requesting BLUETOOTH_SCAN also checks BLUETOOTH_ADMIN
                    // and ACCESS_FINE_LOCATION, each with R as the level argument; with minSdk 31
                    // this block is skipped.
                    if (minSdkVersion < Build.VERSION_CODES.S) {
                        if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_SCAN")) {
                            ManifestChecker.checkManifestPermission(Build.VERSION_CODES.R, "android.permission.BLUETOOTH_ADMIN", manifestPermissions)
                            ManifestChecker.checkManifestPermission(Build.VERSION_CODES.R, "android.permission.ACCESS_FINE_LOCATION", manifestPermissions)
                            continue
                        }
                        if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_CONNECT")) {
                            ManifestChecker.checkManifestPermission(Build.VERSION_CODES.R, "android.permission.BLUETOOTH", manifestPermissions)
                            continue
                        }
                        if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_ADVERTISE")) {
                            ManifestChecker.checkManifestPermission(Build.VERSION_CODES.R, "android.permission.BLUETOOTH_ADMIN", manifestPermissions)
                            continue
                        }
                    }
                    if (minSdkVersion < Build.VERSION_CODES.R && PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        ManifestChecker.checkManifestPermission(Build.VERSION_CODES.Q, "android.permission.READ_EXTERNAL_STORAGE", manifestPermissions)
                        ManifestChecker.checkManifestPermission(Build.VERSION_CODES.Q, "android.permission.WRITE_EXTERNAL_STORAGE", manifestPermissions)
                        continue
                    }
                    if (minSdkVersion < Build.VERSION_CODES.O && PermissionUtils.equalsPermission(permission, "android.permission.READ_PHONE_NUMBERS")) {
                        ManifestChecker.checkManifestPermission(Build.VERSION_CODES.N_MR1, "android.permission.READ_PHONE_STATE", manifestPermissions)
                        continue
                    }
                    // GET_INSTALLED_APPS is paired with QUERY_ALL_PACKAGES whatever the
                    // minSdkVersion.
                    if (PermissionUtils.equalsPermission(permission, "com.android.permission.GET_INSTALLED_APPS")) {
                        ManifestChecker.checkManifestPermission(Int.MAX_VALUE, "android.permission.QUERY_ALL_PACKAGES", manifestPermissions)
                    }
                }
            }
        }

        // Add the older permissions the new ones stand for on older systems
        if (!AndroidVersion.isAndroid13()) {
            // When AndroidVersion.isAndroid13() is false, newer permissions get their older
            // counterparts appended, each only if absent, so the list stays free of duplicates;
            // for instance READ_MEDIA_IMAGES brings in READ_EXTERNAL_STORAGE.
            if (PermissionUtils.containsPermission("android.permission.POST_NOTIFICATIONS", permissions)
                && !PermissionUtils.containsPermission("android.permission.NOTIFICATION_SERVICE", permissions)
            ) {
                permissions.add("android.permission.NOTIFICATION_SERVICE")
            }
            if (PermissionUtils.containsPermission("android.permission.NEARBY_WIFI_DEVICES", permissions)
                && !PermissionUtils.containsPermission("android.permission.ACCESS_FINE_LOCATION", permissions)
            ) {
                permissions.add("android.permission.ACCESS_FINE_LOCATION")
            }
            if ((PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", permissions)
                        || PermissionUtils.containsPermission("android.permission.READ_MEDIA_VIDEO", permissions)
                        || PermissionUtils.containsPermission("android.permission.READ_MEDIA_AUDIO", permissions))
                && !PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", permissions)
            ) {
                permissions.add("android.permission.READ_EXTERNAL_STORAGE")
            }
        }
        // Below API 31, BLUETOOTH_SCAN pulls in ACCESS_FINE_LOCATION; this test uses the real SDK
        // level rather than AndroidVersion.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
            && PermissionUtils.containsPermission("android.permission.BLUETOOTH_SCAN", permissions)
            && !PermissionUtils.containsPermission("android.permission.ACCESS_FINE_LOCATION", permissions)
        ) {
            permissions.add("android.permission.ACCESS_FINE_LOCATION")
        }
        // This throw is not gated by checkMode, so it fires in release builds too; it also
        // guarantees that the two adds below cannot create duplicates.
        if (PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", permissions)) {
            if (PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", permissions)
                || PermissionUtils.containsPermission("android.permission.WRITE_EXTERNAL_STORAGE", permissions)
            ) {
                throw IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
            }
            if (!AndroidVersion.isAndroid11()) {
                permissions.add("android.permission.READ_EXTERNAL_STORAGE")
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }
        // When AndroidVersion.isAndroid10() is false, ACTIVITY_RECOGNITION brings in BODY_SENSORS,
        // and the same pattern adds READ_PHONE_STATE for READ_PHONE_NUMBERS before Android 8.
        if (!AndroidVersion.isAndroid10()
            && PermissionUtils.containsPermission("android.permission.ACTIVITY_RECOGNITION", permissions)
            && !PermissionUtils.containsPermission("android.permission.BODY_SENSORS", permissions)
        ) {
            permissions.add("android.permission.BODY_SENSORS")
        }
        if (!AndroidVersion.isAndroid8()
            && PermissionUtils.containsPermission("android.permission.READ_PHONE_NUMBERS", permissions)
            && !PermissionUtils.containsPermission("android.permission.READ_PHONE_STATE", permissions)
        ) {
            permissions.add("android.permission.READ_PHONE_STATE")
        }
        // The grant check runs on the expanded list, so on older devices the added counterparts
        // must be granted too; if all are, the callback is told through
        // PermissionCallbacks.dispatchGranted and no system request is made.
        if (PermissionApi.isGranted(activity, permissions)) {
            PermissionCallbacks.dispatchGranted(permissions, true, callback)
            return
        }
        // Let the interceptor start the actual request
        interceptor.launchPermissionRequest(targetActivity, permissions, callback)
    }
}

/**
 * Copies the remaining stream into memory in chunks of up to 8192 bytes until read returns -1,
 * without closing inputStream; a 20000-byte stream may arrive as 8192, 8192 and 3616 bytes, though
 * read can return fewer per call. An empty stream gives an empty array.
 */
@Throws(IOException::class)
fun readBytes(inputStream: InputStream): ByteArray? {
    val buf = ByteArray(8192)
    val os = ByteArrayOutputStream()
    var read: Int
    while (inputStream.read(buf).also { read = it } != -1) {
        os.write(buf, 0, read)
    }
    // Closing a ByteArrayOutputStream has no effect, so toByteArray still works afterwards.
    os.close()
    return os.toByteArray()
}

/**
 * Resolves the Application from Koin on each call and casts it; a registered Application that is
 * not an AhzyApplication raises ClassCastException, and a missing Koin definition fails at .value.
 */
fun getAhzyApplication(): AhzyApplication {
    return KoinJavaComponent.inject<Application>(Application::class.java).value as AhzyApplication
}

/**
 * Shows an interstitial for the page; close runs when the VIP checks skip the ad, when the ad is
 * closed or when its video fails, so callers can put their next step there.
 */
fun showInterstitialAd(
    adId: String,
    activity: FragmentActivity,
    pageStateProvider: PageStateProvider,
    close: (() -> Unit)? = null,
) {
    if (!VipUtils.isAdOpen(adId) || VipUtils.isVip()) {
        close?.invoke()
        return
    }
    if (VipUtils.isVipFree()) {
        close?.invoke()
        return
    }
    // loadAd uses a fixed unit id; adId only decides whether the ad is loaded.
    InterstitialAd(
        activity,
        pageStateProvider,
        object : InterstitialAdListener {
            override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {
                close?.invoke()
            }

            // Left empty, so showing the ad triggers nothing; close waits for the close or error
            // event.
            override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {
            }

            override fun onInterstitialAdVideoError(error: AdError?) {
                close?.invoke()
            }
        }).loadAd("b653f58ac6bf3b")
}
}
