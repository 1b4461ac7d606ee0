package app.helpers

import android.animation.Animator
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Typeface
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Choreographer
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.emoji2.text.a0_2
import androidx.emoji2.text.c0_2
import androidx.emoji2.text.s_2
import androidx.emoji2.text.z_2
import androidx.work.impl.WorkDatabase_Impl

import com.renbefen.punjsurah.R
import com.renbefen.punjsurah.utils.KeyLogger
import com.renbefen.punjsurah.utils.ImageProvider
import com.renbefen.punjsurah.viewer.PSViewer
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.ads.wn1

import f4.w_2

import g4.l_2

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.coroutineContext

import l9.m_2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import p0.b0_2
import p0.o0_2
import p0.v0_2

import q5.n3_2

import t8.e1_2
import t8.f1_2
import t8.r0_2

import x1.a1_2
import x1.b1_2

import app.util.AppManager
import app.settings.AppSettings
import app.helpers.b_2
import app.helpers.j_2

class AppTaskHelper : s_2, g4.d_2, g3.d_2, u5.h_2, v8.b_2, w9.c_2 {

    companion object{
        @JvmStatic
        fun getInstance(): AppTaskHelper {
            // The first call builds the shared instance with tag 5, which takes the `else` branch
            // of the `Int` constructor. Later calls return that same object.
            if(this.instance == null) {
                this.instance = AppTaskHelper(5)

            }
            return this.instance!!
        }

        // Number of runs of [height] steps within [width] steps, counting one more
        // when the remainder is one step short of a full run.
        @JvmStatic
        fun countPages(width: Int, height: Int): Int {
            // For example, with width 10 and height 3, full runs end at steps 3, 6 and 9. That
            // leaves cLine at 1, and the result is 3.
            var cPage = 0
            var cLine = 0

            for (i in 0..< width) {
                cLine += 1

                if (cLine == height) {
                    cPage += 1
                    cLine = 0
                } else if (cLine > height) {
                    cPage += 1
                    cLine = 1
                }
            }

            // After the loop cLine is the count of leftover steps. Every time it reached height it
            // was reset to 0, so it is below height.
            return if(cLine + 1 == height) {
                cPage + 1
            } else {
                cPage
            }

        }

        @JvmField
        var instance: AppTaskHelper? = null

        @JvmStatic
        fun acquireLock(context: Context): AppTaskHelper? {
            var channel: FileChannel? = null
            var lock: FileLock? = null

            try {
                // The lock file sits in the app's private files directory. The same path must be
                // used in every process that coordinates through it.
                channel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                // `lock()` blocks until this process holds an exclusive lock on the whole file.
                lock = channel.lock()

                // On success the caller owns both the channel and the lock, and must give them
                // back through `releaseLock`.
                return AppTaskHelper(channel, 11, lock)

            } catch (e: IOException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: Error) {
              Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: OverlappingFileLockException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }

            // Only reached on failure. Whatever was opened or acquired before the error is
            // released here, and null tells the caller no lock is held.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e2: IOException) {
                }
            }

            if (channel != null) {
                try {
                    channel.close()
                } catch (e3: IOException) {
                }
            }
            return null
        }
    }

    @JvmField
    val tag: Int

    @JvmField
    var target: Any? = null

    @JvmField
    var holder: Any? = null

    constructor(tag: Int, target: Any?){
        this.tag = tag
        this.target = target
        this.holder = null
    }

    constructor(tag: Int, flag: Boolean){
        this.tag = tag
    }

    constructor(target: Any?, tag: Int, holder: Any?){
        this.tag = tag
        this.target = target
        this.holder = holder
    }

    constructor(holder: Any?, target: Any?, tag: Int, flag: Boolean){
        this.tag = tag
        this.holder = holder
        this.target = target
    }

    constructor(context: Context){
        this.tag = 2
        a5.b0_2.h(context)
        val resources: Resources = context.resources
        this.target = resources
        this.holder = resources.getResourcePackageName(com.google.android.gms.common.l_2.common_google_play_services_unknown_issue)
    }

    constructor(registrar: k2.j_2, parent: AppTaskHelper){
        this.tag = 9
        this.holder = parent
        registrar.q(f7.b_2(0, this))
        this.target = HashSet<Any?>()
    }

    constructor(owner: n3_2){
        this.tag = 20
        this.holder = owner
    }

    /**
     * Only tags 7, 17 and 28 get their own target and holder. Any other tag falls back to the
     * `AppManager` pair.
     */
    constructor(tag: Int){
        this.tag = tag
        when(tag){
            7 -> {
                this.target = Choreographer.getInstance()
                this.holder = Looper.myLooper()
            }

            17 -> {
                this.target = AtomicInteger()
                this.holder = AtomicInteger()
            }

            28 -> {
                this.target = SparseIntArray()
                this.holder = SparseIntArray()
            }

            else -> {
                this.target = AppManager.getInstance()
                // The config `AppManager` is created on first use and then shared by every
                // instance built here.
                if (AppManager.config == null) {
                    AppManager.config = AppManager(3)
                }
                this.holder = AppManager.config
            }
        }
    }

    constructor(db: WorkDatabase_Impl, tag: Int){
        this.tag = tag
        when(tag){
            24 -> {
                this.target = db
                this.holder = u2.b_2(db, 3)
            }

            else -> {
                this.target = db
                this.holder = u2.b_2(db, 0)
            }
        }
    }

    constructor(delegate: f.h_2){
        this.tag = 1
        this.target = delegate
    }

    constructor(source: h8.b_2){
        this.tag = 18
        this.holder = Collections.synchronizedMap(HashMap<Any?, Any?>())
        this.target = source
    }

    constructor(appContext: j5.h_2){
        this.tag = 13
        val context = appContext.w as Context
        // A Unity version string resource marks a Unity build. Its value is kept in holder.
        val resID = n7.f_2.d(context, "com.google.firebase.crashlytics.unity_version", "string")
        if (resID != 0) {
            this.target = "Unity"
            val version = context.resources.getString(resID)
            this.holder = version
            val message = util.Strings.concat("Unity Editor version is: ", version)
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            // The Flutter asset bundle marks a Flutter build.
            var isFlutter = false
            if (context.assets != null) {
                try {
                    // Only the file's existence matters. The stream is closed at once, and an
                    // `IOException` means the asset is absent.
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    if (stream != null) {
                        stream.close()
                    }
                    isFlutter = true
                } catch (e: IOException) {
                }
            }
            if (isFlutter) {
                this.target = "Flutter"
                this.holder = null
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                // Neither Unity nor Flutter was found, so both fields stay null.
                this.target = null
                this.holder = null
            }
        }
    }

    constructor(callback: b1_2){
        this.tag = 29
        this.target = callback
        val flags = a1_2()
        flags.a = 0
        this.holder = flags
    }

    constructor(animator: Animator?){
        this.tag = 4
        this.target = null
        this.holder = animator
    }

    constructor(editText: EditText){
        this.tag = 0
        this.target = editText
        val watcher = j_2(editText)
        this.holder = watcher
        editText.addTextChangedListener(watcher)
        // The shared editable factory is created once. The second null check inside the lock stops
        // two threads from both creating it.
        if (b_2.b == null) {
            synchronized(b_2.a) {
                if (b_2.b == null) {
                    val factory = b_2()
                    // If this lookup fails, `b_2.c` stays unset and the factory is still
                    // installed.
                    try {
                        b_2.c = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false,
                            b_2::class.java.classLoader)
                    } catch (e: Throwable) {
                    }
                    b_2.b = factory
                }
            }
        }
        editText.setEditableFactory(b_2.b)
    }

    constructor(viewer: PSViewer){
        this.tag = 10
        this.holder = viewer
        viewer.settings = AppSettings.getInstance()
        val splitPageIndex = viewer.resources.getIntArray(R.array.first_page)
        val pageCountIndex = viewer.resources.getIntArray(R.array.total_page)

        // surah is 1-based, while the resource arrays are 0-based.
        val pageIndex = viewer.settings.activeSurah - 1
        val firstPage = splitPageIndex[pageIndex]
        val pageCount = pageCountIndex[pageIndex]
        viewer.settings.pageCount = pageCount

        // For example, with firstPage 10, pageCount 5 and a saved page of 12, splitPageCount is 3
        // and currentIndex is 2. The pages array holds 10 to 14.
        val splitPageCount = when (viewer.settings.activeIndex) {
            firstPage -> pageCount
            else -> (firstPage + pageCount) - viewer.settings.activeIndex
        }

        val pages = ArrayList<Int>()
        for(i in 0..<pageCount)
            pages.add(i+firstPage)

        // currentIndex is the position of the saved page within the pages array.
        viewer.currentIndex = pageCount - splitPageCount
        this.target = pages.toIntArray()
    }

    override fun a(): Any? {
        return this.target as c0_2?
    }

    override fun b(name: String?): l_2 {
        w_2(this.target as Context, this.holder as String?, name, null).o()
        return l_2.SUCCESS
    }

    override fun c(sequence: CharSequence, start: Int, end: Int, metadata: z_2): Boolean {
        // Bit 4 of the metadata flags makes this match be skipped without adding a span, and
        // scanning continues.
        if ((metadata.c and 4) > 0) {
            return true
        }
        if (this.target == null) {
            // The spannable is created lazily on the first span, so text with no matches is never
            // copied.
            this.target = c0_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        (this.target as c0_2).setSpan(a0_2(metadata), start, end, 33)
        return true
    }

    /**
     * This walks from i toward next, with next excluded, in either direction. A match on direction
     * returns at once. A match on direction2 is only remembered, and the last one seen is returned
     * if no direction match occurs.
     */
    fun findFocusableView(i: Int, next: Int, direction: Int, direction2: Int): View? {
        val boundFlags = this.holder as a1_2
        val callback = this.target as b1_2
        val n = callback.h()
        val m = callback.b()
        val inc: Int = if (next > i) 1 else -1
        var invalidFocus: View? = null

        var i2 = i
        while (i2 != next) {
            val view = callback.f(i2)

            val left = callback.c(view)
            val top = callback.k(view)

            // The bounds object is reused, so all four fields are reset for every child before
            // testing.
            boundFlags.b = n
            boundFlags.c = m
            boundFlags.d = left
            boundFlags.e = top

            if (direction != 0) {
                boundFlags.a = direction
                if (boundFlags.a()) {
                    return view
                }
            }

            if (direction2 != 0) {
                boundFlags.a = direction2

                if (boundFlags.a()) {
                    invalidFocus = view
                }
            }
            i2 += inc
        }

        return invalidFocus
    }

    fun insertConfig(name: String?, value: String?){
        try {
            val db: SQLiteDatabase = AppManager.dbHelper.getWritableDatabase()
            val data = ContentValues()
            data.put("_name", name)
            data.put("_value", value)
            db.insert("config", null, data)
        } catch (e: Exception) {
            KeyLogger.logError(e.message)
        }
    }

    /**
     * This returns an empty string when the name is missing, when its stored name is empty, or on
     * any database error. Callers treat empty as "not set".
     */
    fun getStringConfig(name: String?): String {

        var _value = ""

        try {
            val db: SQLiteDatabase = AppManager.dbHelper.getReadableDatabase()

            val cursor: Cursor =
                db.query("config", arrayOf("_name", "_value"), "_name=?", arrayOf(name), null, null, null, null)

            if (cursor.count >= 1) {
                cursor.moveToFirst()
                if (cursor.getString(0).isNotEmpty()) {
                    _value = cursor.getString(1)
                    cursor.close()
                }
            }
            cursor.close()

        } catch (e: Exception) {
            KeyLogger.logError(e.message)
        }

        return _value
    }

    /**
     * Only "true" and "1" read as true. A missing value stores the default, and a null default is
     * stored as the text "null".
     */
    fun getBooleanConfig(name: String?, default: Boolean?): Boolean? {

        try {
            val value : String = this.getStringConfig(name)

            return if (value.isNotEmpty()) {
                value == "true" || value == "1"
            } else {
                this.insertConfig(name, "$default")
                default
            }

        } catch (e: Exception) {
            this.insertConfig(name, "$default")
        }

        return default
    }

    /**
     * A missing or unparsable value makes the default get written and returned.
     */
    fun getIntConfig(name: String?, default: Int): Int {
        try {
            val value: String = this.getStringConfig(name)
            return if (value.isNotEmpty()) {
                Integer.parseInt(value)
            } else {
                this.insertConfig(name, "$default")
                default
            }

        } catch (e: Exception) {
            this.insertConfig(name, "$default")
        }
        return default
    }

    fun saveInt(value: Int, name: String?){
        // The insert below runs when the update throws or matches no row.
        val _value = wn1.i(value, "")

        // Try updating existing value:
        try {
            val db: SQLiteDatabase = AppManager.dbHelper.getWritableDatabase()

            val data = ContentValues()
            data.put("_value", _value)

            if (db.update("config", data, "_name=?", arrayOf(name)) > 0) return

        } catch (e: java.lang.Exception) {
            // Do Nothing, no error handling
        }
        // If update fails or finds no row, insert new:
        this.insertConfig(name, _value)
    }

    fun saveBoolean(name: String?, value: Boolean){
        val _value = if (value) "true" else "false"

        // Try updating existing value:
        try {

            val db: SQLiteDatabase = AppManager.dbHelper.getWritableDatabase()
            val data = ContentValues()

            // The Boolean is passed to `ContentValues` directly, while the insert path stores the
            // text "true" or "false".
            data.put("_value", value)

            if (db.update("config", data, "_name=?", arrayOf(name)) > 0) return

        } catch (e: java.lang.Exception) {
            // Do Nothing, no error handling
        }
        // If update fails or finds no row, insert new:
        this.insertConfig(name, _value)
    }

    // Resolves a transport backend by name from the class names declared in the service metadata.
    fun getBackendFactory(name: String?): CctBackendFactory? {
        // The name-to-class map is built once and cached in holder. An empty map is cached too, so
        // missing metadata is not looked up again.
        if (this.holder == null) {
            val context = this.target as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128)
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<*, *>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.EMPTY_MAP
            } else {
                val backends = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // A key such as "backend:com.x.Factory" with the value "cct, legacy" maps both
                    // "cct" and "legacy" to "com.x.Factory".
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backendName = part.trim()
                            if (backendName.isNotEmpty()) {
                                // 8 is the length of "backend:", so only the class name is kept. A
                                // name listed under several keys keeps whichever key is read last.
                                backends[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            this.holder = map
        }
        val className = (this.holder as Map<*, *>)[name] as String? ?: return null
        try {
            // The class must extend `CctBackendFactory` and have a no-argument constructor. Every
            // reflective failure is logged and gives null.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    @Throws(o8.d_2::class)
    fun buildRolloutsState(configContainer: p8.c_2): s8.d_2 {
        val rolloutsMetadata: JSONArray = configContainer.g
        val templateVersion = configContainer.f
        val rollouts = HashSet<Any?>()
        var i = 0
        while (i < rolloutsMetadata.length()) {
            try {
                val rollout: JSONObject = rolloutsMetadata.getJSONObject(i)
                val rolloutId = rollout.getString("rolloutId")
                val affectedKeys = rollout.getJSONArray("affectedParameterKeys")
                // Only the first affected key is used, and an empty array gives the key "".
                if (affectedKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig",
                        String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeys))
                }
                val parameterKey = affectedKeys.optString(0, "")
                val activeContainer = (this.target as p8.b_2).c()
                var parameterValue: String?
                if (activeContainer != null) {
                    parameterValue = try {
                        activeContainer.b.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    parameterValue = null
                }
                if (parameterValue == null) {
                    // Fall back to the default value, then to an empty string.
                    var defaultValue: String? = null
                    val defaultsContainer = (this.holder as p8.b_2).c()
                    if (defaultsContainer != null) {
                        try {
                            defaultValue = defaultsContainer.b.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    parameterValue = defaultValue ?: ""
                }
                val builder = s8.b_2()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.a = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.b = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.c = parameterKey
                builder.d = parameterValue
                builder.e = templateVersion
                // Bit 1 records that templateVersion has been set on the builder.
                builder.f = builder.f or 1
                rollouts.add(builder.a())
                i++
            } catch (e: JSONException) {
                // Any malformed rollout aborts the whole state, and no partial set is returned.
                throw o8.d_2("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return s8.d_2(rollouts)
    }

    fun getPageCount(): Int {
        val viewer = this.holder as PSViewer
        return viewer.settings.pageCount
    }

    // Draws page `pages[index]` from the page assets on the reader's paper colour, fitted within
    // width x height and inverted in night mode. The page shown becomes the active page, which
    // PSViewer saves when it stops.
    fun updatePage(width: Int, height: Int, index: Int): Bitmap {
        val viewer = this.holder as PSViewer
        val pageNumber = (this.target as IntArray)[index]
        viewer.currentIndex = index
        viewer.settings.activeIndex = pageNumber

        val page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(page)
        canvas.drawColor(viewer.backgroundColor)
        val image = ImageProvider.getInstance(viewer.applicationContext).getPage(width, height, pageNumber)
        if (image != null && image.intrinsicWidth > 0 && image.intrinsicHeight > 0) {
            val scale = Math.min(width / image.intrinsicWidth.toFloat(), height / image.intrinsicHeight.toFloat())
            val w = (image.intrinsicWidth * scale).toInt()
            val h = (image.intrinsicHeight * scale).toInt()
            image.setBounds((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
            image.draw(canvas)
        }
        if (!viewer.settings.nightMode) {
            return page
        }
        val night = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val invert = Paint()
        invert.colorFilter = ColorMatrixColorFilter(ColorMatrix(floatArrayOf(
            -1f, 0f, 0f, 0f, 255f,
            0f, -1f, 0f, 0f, 255f,
            0f, 0f, -1f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f)))
        Canvas(night).drawBitmap(page, 0f, 0f, invert)
        return night
    }

    fun getStringByName(name: String?): String? {
        val resources:Resources = this.target as Resources
        val resID: Int = resources.getIdentifier(name, "string", this.holder as String?)
        return if (resID == 0) null else resources.getString(resID)
    }

    fun onAnalyticsEvent(event: Int, bundle: Bundle){
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v(
                "FirebaseCrashlytics",
                String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", event, bundle),
                null as Throwable?)
        }
        val name = bundle.getString("name")
        if (name != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Events whose params carry "_o" equal to "clx" go to target, and all others go to
            // holder. A missing params bundle counts as empty.
            val logger: l7.b_2? = if ("clx" == params.getString("_o")) {
                this.target as j5.e_2?
            } else {
                this.holder as n8.c_2?
            }
            logger?.d(name, params)
        }
    }

    override fun s(result: Any?): u5.o_2 {
        when (this.tag) {
            16 -> {
                // With tag 16, result is the user's choice. False deletes every cached report and
                // skips sending, and true sends the cached reports.
                val enabled = result as Boolean
                val controller = this.holder as n7.l_2
                if (!enabled) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    val fileStore = controller.g_2
                    for (file in t7.c_2.e((fileStore.x as File).listFiles(n7.l_2.r))) {
                        (file as File).delete()
                    }
                    val reportStore = (controller.m.w as t7.a_2).b
                    t7.a_2.a(t7.c_2.e((reportStore.z as File).listFiles()))
                    t7.a_2.a(t7.c_2.e((reportStore.A as File).listFiles()))
                    t7.a_2.a(t7.c_2.e((reportStore.B as File).listFiles()))
                    controller.q.c(null)
                    return f3.c_2.f(null)
                }
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                }
                val dataCollection = controller.b
                if (!enabled) {
                    throw IllegalStateException("An invalid data collection token was used.")
                }
                (dataCollection.e as u5.i_2).c(null)
                return (this.target as u5.o_2).j(controller.e.a, k2.j_2(21, this))
            }

            else -> {
                val controller = this.holder as com.google.android.gms.internal.consent_sdk.ConsentClient
                // This blocks on the executor until the settings fetch finishes. A null result
                // leaves the cache and the shared state untouched.
                val settingsJson = (this.target as o7.d_2).c.v.submit(k2.f_2(4, this)).get() as JSONObject?
                if (settingsJson != null) {
                    val settings = (controller.c as s.b_2).d(settingsJson)
                    val cache = controller.e as q0.j_2
                    val expiresAt = settings.c
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
                    }
                    var writer: FileWriter? = null
                    try {
                        // The expiry is written into the JSON before caching, so a later read can
                        // judge its freshness.
                        settingsJson.put("expires_at", expiresAt)
                        writer = FileWriter(cache.w as File)
                        writer.write(settingsJson.toString())
                        writer.flush()
                    } catch (e: Exception) {
                        Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
                    } finally {
                        // The writer is closed in every case, and a failed write is only logged.
                        n7.f_2.b(writer, "Failed to close settings writer.")
                    }
                    com.google.android.gms.internal.consent_sdk.ConsentClient.logSettings("Loaded settings: ", settingsJson)
                    val instanceId = (controller.b as v7.c_2).f
                    val editor: SharedPreferences.Editor = (controller.a_3 as Context)
                        .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
                    // Storing the current instance id lets a later start detect that the id has
                    // changed.
                    editor.putString("existing_instance_identifier", instanceId)
                    editor.apply()
                    @Suppress("UNCHECKED_CAST")
                    (controller.h as AtomicReference<Any?>).set(settings)
                    ((controller.i as AtomicReference<*>).get() as u5.i_2).c(settings)
                }
                return f3.c_2.f(null)
            }
        }
    }

    fun getDependentWorkIds(id: String?): ArrayList<String> {
        val db = this.target as WorkDatabase_Impl
        val acquire = y1.g.a(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        // A null id is bound as SQL NULL rather than as a string.
        if (id == null) {
            acquire.f(1)
        } else {
            acquire.g(1, id)
        }
        db.b()
        val query: Cursor = db.g(acquire)
        try {
            val which: ArrayList<String> = ArrayList<String>(query.count)
            while (query.moveToNext()) {
                which.add(query.getString(0))
            }
            return which
        } finally {
            query.close()
            acquire.h()
        }
    }

    override fun get(): Any? {
        return r0_2((this.target as y8.a_2).get() as e1_2, (this.holder as v8.c_2).get() as f1_2)
    }

    override suspend fun l(collector: w9.d_2) {
        when (this.tag) {
            26 -> {
                val first = x9.f_2(collector, coroutineContext)

                try {
                    (this.target as y0.o_2).e(first)
                } finally {
                    first.n()
                }

                (this.holder as w9.c_2).l(collector)
            }

            else -> {
                val parentJob = m_2()
                val second = w9.o_2(parentJob, collector, this.holder as b1.j_2)

                (this.target as j5.h_2).l(second)
            }
        }

    }

    fun clearCache() {
        (this.target as SparseIntArray).clear()
    }


    fun isViewVisible(view: View): Boolean {

        val boundFlags = this.holder as a1_2
        val callback = this.target as b1_2

        val n = callback.h()
        val m = callback.b()
        val left = callback.c(view)
        val top = callback.k(view)

        boundFlags.b = n
        boundFlags.c = m
        boundFlags.d = left
        boundFlags.e = top

        // This fixed flag set is used as the visibility test in place of the caller-supplied
        // directions in `findFocusableView`.
        val direction = 24579

        boundFlags.a = direction
        return boundFlags.a()

    }

    fun finishActionMode(mode: k.a_2?) {

        val wrapper = this.target as s2.g

        (wrapper.w as ActionMode.Callback).onDestroyActionMode(wrapper.i(mode))

        val delegate = this.holder as f.a0_2
        if (delegate.R != null) {
            delegate.G.getDecorView().removeCallbacks(delegate.S)
        }

        // When a context view exists, it is faded to 0 alpha. Any running animation is cancelled
        // first so the two cannot overlap.
        if (delegate.Q != null) {
            delegate.T?.b()
            val animation: v0_2 = o0_2.a(delegate.Q)
            animation.a(0.0f)
            delegate.T = animation
            animation.d(f.s_2(2, this))
        }

        delegate.P = null

        val group: ViewGroup? = delegate.V
        b0_2.c(group)

        delegate.K()
    }

    fun prepareActionMode(mode: k.a_2?, menu: Menu): Boolean {
        val group: ViewGroup? = (this.holder as f.a0_2).V
        b0_2.c(group)
        val wrapper = this.target as s2.g
        val callback = wrapper.w as ActionMode.Callback

        val supportActionMode: k.e_2 = wrapper.i(mode)
        val menus = wrapper.z as r.j_2
        // Each framework `Menu` is wrapped once and reused from the cache on later prepare calls.
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = l.a0_2(wrapper.x as Context, menu as l.l_2)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(supportActionMode, wrappedMenu)
    }

    fun onEmojiLoaded(status: m0.f_2): Unit {
        val uiHandler: Handler = this.holder as Handler
        val listener: k2.j_2 = this.target as k2.j_2
        when (status.b) {
            // Status 0 means the typeface loaded. Any other status is passed on as the failure
            // code. Both results are posted to the UI handler.
            0 -> {
                val typeface: Typeface? = status.a
                uiHandler.post(z6.a_2(listener, 11, typeface))
            }
            else -> {
                uiHandler.post(androidx.emoji2.text.k_2(listener, status.b, 10))
            }
        }
    }

    fun releaseLock() {
        try {
            (this.holder as FileLock).release()
            (this.target as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }
}
