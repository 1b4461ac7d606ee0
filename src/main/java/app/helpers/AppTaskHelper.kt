/*
 * Bundles many unrelated helper roles into one class: each constructor sets a numeric tag and
 * stores role objects in the untyped target and holder fields, and most instance methods cast
 * those fields to the types their role expects. So a method works only on an instance built by a
 * constructor that filled target and holder with matching types; any other pairing fails at the
 * cast. then and collect choose their branch from tag, and the Int constructor uses tag to decide
 * what to store. The roles include a page reader for PSViewer, a text key-value store in the
 * config table, a cross-process file lock, emoji span collection, view bound searches, Crashlytics
 * and Remote Config glue, and action mode callbacks. Some roles fill their state lazily, as with
 * the backend map in holder or the span wrapper in target.
 */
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
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.util.SparseIntArray
import android.view.Choreographer
import android.view.Menu
import android.view.View
import android.widget.EditText

import androidx.appcompat.view.SupportActionModeWrapper
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.core.internal.view.SupportMenu
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat

import androidx.work.impl.WorkDatabase_Impl

import appcompat.ActionModeCallbackWrapper
import appcompat.ActivityDelegate
import appcompat.DelegatePart
import appcompat.FadeOutListener
import appcompat.InsetsCompat

import crashlytics.AnalyticsEventReceiver
import crashlytics.BreadcrumbEventReceiver
import crashlytics.CachedSettingsIo
import crashlytics.CommonUtils
import crashlytics.ContextComponent
import crashlytics.CrashlyticsController
import crashlytics.CrashlyticsOriginEventReceiver
import crashlytics.CrashlyticsWorkers
import crashlytics.FileLists
import crashlytics.ReportPersistence
import crashlytics.SettingsFetchTask
import crashlytics.SettingsJsonParser
import crashlytics.SettingsRequest

import emojicompat.EmojiEditableFactory
import emojicompat.EmojiInfo
import emojicompat.EmojiInfoSpan
import emojicompat.EmojiProcessCallback
import emojicompat.EmojiTextWatcher
import emojicompat.SpannableWrapper

import flow.Flow
import flow.FlowCollector
import flow.ForwardingCollector
import flow.Job
import flow.OperatorArgument
import flow.SafeCollector
import flow.StartAction

import fontrequest.TypefaceFailedRunnable
import fontrequest.TypefaceResult
import fontrequest.TypefaceRetrievedRunnable

import inject.InstanceHolder
import inject.InstanceProvider

import library.ComponentSource
import library.MarkerInterface
import library.MeasurementOwner
import library.OwnerCallback
import library.ValueListener

import playservices.CallResult
import playservices.NamedCall
import playservices.RegistrationCall

import remoteconfig.ConfigCache
import remoteconfig.ConfigContainer
import remoteconfig.RolloutAssignmentBuilder
import remoteconfig.RolloutsState

import room.InsertionAdapter
import room.PooledQuery

import sessions.FirstPart
import sessions.SecondPart
import sessions.SessionComponent

import viewbounds.BoundFlags
import viewbounds.BoundsCallback

import com.renbefen.punjsurah.R
import com.renbefen.punjsurah.utils.KeyLogger
import com.renbefen.punjsurah.utils.ImageProvider
import com.renbefen.punjsurah.viewer.PSViewer
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.CompletedTask
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException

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

import javax.inject.Provider

import kotlin.coroutines.coroutineContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import app.util.AppManager
import app.settings.AppSettings

class AppTaskHelper : EmojiProcessCallback, NamedCall, MarkerInterface, SuccessContinuation, Provider<Any?>, Flow {

    /**
     * Static entry points: a lazily created shared instance, a page-count calculation and the
     * cross-process lock factory.
     */
    companion object{
        /**
         * Returns the shared instance. The first call creates it with tag 5, which falls to the
         * default branch of the Int constructor and so holds the AppManager singleton and its
         * config. Later calls return the same object, and the instance field can also be assigned
         * directly.
         */
        @JvmStatic
        fun getInstance(): AppTaskHelper {
            if(this.instance == null) {
                this.instance = AppTaskHelper(5)

            }
            return this.instance!!
        }

        // Number of runs of [height] steps within [width] steps, counting one more
        // when the remainder is one step short of a full run.
        @JvmStatic
        fun countPages(width: Int, height: Int): Int {
            // Worked example: width 11 and height 4 give two full runs (cPage 2) and three
            // leftover steps; since 3 + 1 equals 4, the result is 3. With width 10 the leftover is
            // 2, so the result stays 2.
            var cPage = 0
            var cLine = 0

            // When height is 1, every step completes a run and leaves cLine at 0, and 0 + 1 equals
            // 1, so the result is width + 1; width 0 with height 1 returns 1. The cLine > height
            // branch is reached only when height is 0 or negative, and then every step counts as a
            // run.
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

        /**
         * Backing field for getInstance; it stays null until the first call.
         */
        @JvmField
        var instance: AppTaskHelper? = null

        /**
         * Opens or creates generatefid.lock in the app's files directory and blocks in
         * FileChannel.lock until it holds an exclusive lock across processes. It then returns a
         * tag-11 instance whose target is the channel and whose holder is the lock, for later use
         * by releaseLock. On an IOException, Error or OverlappingFileLockException it logs,
         * releases whatever it opened and returns null, so callers must handle a null result.
         */
        @JvmStatic
        fun acquireLock(context: Context): AppTaskHelper? {
            var channel: FileChannel? = null
            var lock: FileLock? = null

            try {
                channel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                // lock() waits while another process holds the file. Within one JVM, a second
                // overlapping lock throws OverlappingFileLockException instead of waiting.
                lock = channel.lock()

                return AppTaskHelper(channel, 11, lock)

            } catch (e: IOException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: Error) {
              Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: OverlappingFileLockException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }

            // This cleanup runs only on the failure path, because success returns earlier. The
            // lock is released before its channel is closed, and errors from either step are
            // dropped.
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

    /**
     * Role selector set by every constructor. then and collect branch on it, and the Int
     * constructor uses it to choose what target and holder hold.
     */
    @JvmField
    val tag: Int

    /**
     * Primary role object. Its type depends on the constructor, for example Resources, a
     * BoundsCallback, a FileChannel or the page-number array; handleEmoji fills it lazily.
     */
    @JvmField
    var target: Any? = null

    /**
     * Secondary role object, also typed by the constructor, for example a package name,
     * BoundFlags, a FileLock or the PSViewer; getBackendFactory fills it lazily.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Generic role: stores one object in target and leaves holder null.
     */
    constructor(tag: Int, target: Any?){
        this.tag = tag
        this.target = target
        this.holder = null
    }

    /**
     * Leaves target and holder null; the flag argument is not stored.
     */
    constructor(tag: Int, flag: Boolean){
        this.tag = tag
    }

    /**
     * Generic two-object role. acquireLock uses it with tag 11 to keep the channel in target and
     * the lock in holder.
     */
    constructor(target: Any?, tag: Int, holder: Any?){
        this.tag = tag
        this.target = target
        this.holder = holder
    }

    /**
     * Same as the three-argument form with holder passed first; flag is not stored.
     */
    constructor(holder: Any?, target: Any?, tag: Int, flag: Boolean){
        this.tag = tag
        this.holder = holder
        this.target = target
    }

    /**
     * Tag 2 string lookup role. target is the app's Resources, and holder is the package name that
     * owns a Play services string resource; getStringByName uses both to resolve string names.
     * checkNotNull throws on a null context before anything is stored.
     */
    constructor(context: Context){
        this.tag = 2
        Preconditions.checkNotNull(context)
        val resources: Resources = context.resources
        this.target = resources
        this.holder = resources.getResourcePackageName(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue)
    }

    /**
     * Tag 9 role: holder is the parent instance and target is a fresh HashSet. The OwnerCallback
     * wrapping this instance is registered before target is assigned, so target is still null
     * while onValue runs.
     */
    constructor(registrar: ValueListener, parent: AppTaskHelper){
        this.tag = 9
        this.holder = parent
        registrar.onValue(OwnerCallback(0, this))
        this.target = HashSet<Any?>()
    }

    /**
     * Tag 20 role that keeps only the owner, in holder.
     */
    constructor(owner: MeasurementOwner){
        this.tag = 20
        this.holder = owner
    }

    /**
     * Builds per-tag state. Tag 7 pairs the thread's Choreographer with its Looper, and
     * Choreographer.getInstance throws on a thread without a looper. Tags 17 and 28 each hold two
     * fresh counters or sparse arrays. Any other tag, including 5 from getInstance, holds the
     * AppManager singleton and a config AppManager.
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
                // The shared config object is created once and then reused by every instance built
                // through this branch.
                if (AppManager.config == null) {
                    AppManager.config = AppManager(3)
                }
                this.holder = AppManager.config
            }
        }
    }

    /**
     * Room role for WorkDatabase_Impl. target is the database that getDependentWorkIds queries,
     * and holder is an InsertionAdapter whose second argument is 3 for tag 24 and 0 for any other
     * tag.
     */
    constructor(db: WorkDatabase_Impl, tag: Int){
        this.tag = tag
        when(tag){
            24 -> {
                this.target = db
                this.holder = InsertionAdapter(db, 3)
            }

            else -> {
                this.target = db
                this.holder = InsertionAdapter(db, 0)
            }
        }
    }

    /**
     * Tag 1 role holding only the delegate; holder stays null.
     */
    constructor(delegate: DelegatePart){
        this.tag = 1
        this.target = delegate
    }

    /**
     * Tag 18 role. holder is a map wrapped by Collections.synchronizedMap, so single get and put
     * calls are serialized across threads; the source is kept in target.
     */
    constructor(source: ComponentSource){
        this.tag = 18
        this.holder = Collections.synchronizedMap(HashMap<Any?, Any?>())
        this.target = source
    }

    /**
     * Tag 13 role that records the development platform. With the unity_version string resource
     * present, target becomes "Unity" and holder the version. If the Flutter notice asset opens,
     * target becomes "Flutter" with a null holder; otherwise both are null. Unity is checked
     * first, so a build with both markers reports Unity.
     */
    constructor(appContext: ContextComponent){
        this.tag = 13
        val context = appContext.context
        val resID = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.unity_version", "string")
        if (resID != 0) {
            this.target = "Unity"
            val version = context.resources.getString(resID)
            this.holder = version
            val message = util.Strings.concat("Unity Editor version is: ", version)
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            // The Flutter asset bundle marks a Flutter build.
            var isFlutter = false
            if (context.assets != null) {
                try {
                    // Opening the asset only probes that it exists: the stream is closed at once,
                    // and an IOException from a missing asset leaves isFlutter false.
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
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                this.target = null
                this.holder = null
            }
        }
    }

    /**
     * Tag 29 role for bound searches. target supplies parent and child edges. holder is a single
     * BoundFlags object, starting with flags 0, that findOneViewWithinBoundFlags and isViewVisible
     * overwrite on every check.
     */
    constructor(callback: BoundsCallback){
        this.tag = 29
        this.target = callback
        val flags = BoundFlags()
        flags.flags = 0
        this.holder = flags
    }

    /**
     * Tag 4 role holding an optional animator in holder.
     */
    constructor(animator: Animator?){
        this.tag = 4
        this.target = null
        this.holder = animator
    }

    /**
     * Tag 0 role that makes an EditText emoji-aware: it attaches an EmojiTextWatcher, kept in
     * holder, and sets a shared EmojiEditableFactory as the editable factory.
     */
    constructor(editText: EditText){
        this.tag = 0
        this.target = editText
        val watcher = EmojiTextWatcher(editText)
        this.holder = watcher
        editText.addTextChangedListener(watcher)
        // The factory is created once with double-checked locking. The unlocked null check skips
        // the lock after setup, and the second check inside the lock stops two threads from both
        // creating it.
        if (EmojiEditableFactory.instance == null) {
            synchronized(EmojiEditableFactory.INSTANCE_LOCK) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    // If this lookup fails, `watcherClass` stays unset and the factory is still
                    // installed.
                    try {
                        // The ChangeWatcher class is loaded without being initialised (the false
                        // argument), through the factory's own class loader.
                        EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditableFactory::class.java.classLoader)
                    } catch (e: Throwable) {
                    }
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    /**
     * Tag 10 reader role: it loads the page range of the active surah and records where the active
     * page sits in that range. activeSurah is 1-based and indexes the first_page and total_page
     * arrays, so it must lie between 1 and their length.
     */
    constructor(viewer: PSViewer){
        this.tag = 10
        this.holder = viewer
        viewer.settings = AppSettings.getInstance()
        val splitPageIndex = viewer.resources.getIntArray(R.array.first_page)
        val pageCountIndex = viewer.resources.getIntArray(R.array.total_page)

        val pageIndex = viewer.settings.activeSurah - 1
        val firstPage = splitPageIndex[pageIndex]
        val pageCount = pageCountIndex[pageIndex]
        viewer.settings.pageCount = pageCount

        // splitPageCount is the number of pages from the active page to the surah's end. Example:
        // firstPage 50, pageCount 5 and activeIndex 52 give 50 + 5 - 52 = 3 pages left, so
        // currentIndex becomes 5 - 3 = 2, the position of page 52 in the array built below.
        val splitPageCount = when (viewer.settings.activeIndex) {
            firstPage -> pageCount
            else -> (firstPage + pageCount) - viewer.settings.activeIndex
        }

        // target holds the surah's consecutive page numbers, firstPage through firstPage +
        // pageCount - 1; updatePage maps a position to a page number through it.
        val pages = ArrayList<Int>()
        for(i in 0..<pageCount)
            pages.add(i+firstPage)

        // currentIndex equals activeIndex - firstPage, and it is a valid position only when
        // activeIndex lies within the surah. An activeIndex before firstPage gives a negative
        // value, and one past the last page gives pageCount or more.
        viewer.currentIndex = pageCount - splitPageCount
        this.target = pages.toIntArray()
    }

    /**
     * Returns the span wrapper built by handleEmoji, or null when no emoji was recorded on this
     * instance.
     */
    override fun getResult(): Any? {
        return this.target as SpannableWrapper?
    }

    /**
     * Runs the RegistrationCall synchronously on the calling thread, with target as the Context
     * and holder as its string argument. It reports SUCCESS whatever the call did, and anything
     * the call throws propagates.
     */
    override fun call(name: String?): CallResult {
        RegistrationCall(this.target as Context, this.holder as String?, name, null).run()
        return CallResult.SUCCESS
    }

    /**
     * Called for each emoji found in sequence. Entries whose metadata flags have the 4 bit set are
     * passed over; the others get an EmojiInfoSpan from start to end. The wrapper is created on
     * the first span, from sequence itself when it is Spannable and from a SpannableString copy
     * otherwise. Later spans go onto that same wrapper, so one instance serves one text. It
     * returns true in every case.
     */
    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, metadata: EmojiInfo): Boolean {
        if ((metadata.flags and 4) > 0) {
            return true
        }
        if (this.target == null) {
            this.target = SpannableWrapper(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        (this.target as SpannableWrapper).setSpan(EmojiInfoSpan(metadata), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * This walks from fromIndex toward toIndex, with toIndex excluded, in either direction. A match
     * on preferredFlags returns at once. A match on acceptableFlags is only remembered, and the last
     * one seen is returned if no preferredFlags match occurs.
     */
    fun findOneViewWithinBoundFlags(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val boundFlags = this.holder as BoundFlags
        val callback = this.target as BoundsCallback
        val parentStart = callback.getParentStart()
        val parentEnd = callback.getParentEnd()
        // inc follows the direction. fromIndex 0 with toIndex 3 checks children 0, 1, 2, and
        // fromIndex 3 with toIndex 0 checks 3, 2, 1. Equal indices check nothing and return null.
        val inc: Int = if (toIndex > fromIndex) 1 else -1
        var acceptableMatch: View? = null

        var index = fromIndex
        while (index != toIndex) {
            val view = callback.getChildAt(index)

            val childStart = callback.getChildStart(view)
            val childEnd = callback.getChildEnd(view)

            // The parent edges are read once before the loop, while the child edges are refreshed
            // for each child. All four are written into the shared BoundFlags before each test.
            boundFlags.parentStart = parentStart
            boundFlags.parentEnd = parentEnd
            boundFlags.childStart = childStart
            boundFlags.childEnd = childEnd

            // A zero flag set disables its test, so passing 0 for preferredFlags makes the search
            // return only the last acceptable match.
            if (preferredFlags != 0) {
                boundFlags.flags = preferredFlags
                if (boundFlags.boundsMatch()) {
                    return view
                }
            }

            if (acceptableFlags != 0) {
                boundFlags.flags = acceptableFlags

                if (boundFlags.boundsMatch()) {
                    acceptableMatch = view
                }
            }
            index += inc
        }

        return acceptableMatch
    }

    /**
     * Adds a row to the config table without checking for an existing name; saveInt and
     * saveBoolean call it only after their update changed nothing. Any exception is logged through
     * KeyLogger and swallowed.
     */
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
     * Returns the _value of the first row whose _name matches. It returns an empty string when
     * there is no row, when the stored name is empty, or when any exception occurs, so an empty
     * result does not tell a missing key from an empty value or an error.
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
     * Reads a flag stored as text: "true" or "1" gives true, and any other non-empty text gives
     * false. With no stored value it writes the default and returns it. A null default is written
     * as the text "null", which later reads back as false.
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
     * Parses the stored text as a base-10 Int. An empty value stores and returns the default. Text
     * that does not parse throws NumberFormatException, and the catch then inserts the default and
     * returns it.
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

    /**
     * Stores value as decimal text under name.
     */
    fun saveInt(value: Int, name: String?){
        // The insert below runs when the update throws or matches no row.
        val _value = value.toString()

        // Try updating existing value:
        try {
            val db: SQLiteDatabase = AppManager.dbHelper.getWritableDatabase()

            val data = ContentValues()
            data.put("_value", _value)

            // update returns the number of rows it changed, so a positive count ends the method
            // here.
            if (db.update("config", data, "_name=?", arrayOf(name)) > 0) return

        } catch (e: java.lang.Exception) {
            // Do Nothing, no error handling
        }
        // If update fails or finds no row, insert new:
        this.insertConfig(name, _value)
    }

    /**
     * Stores the flag under name, in the same update-then-insert order as saveInt.
     */
    fun saveBoolean(name: String?, value: Boolean){
        val _value = if (value) "true" else "false"

        // Try updating existing value:
        try {

            val db: SQLiteDatabase = AppManager.dbHelper.getWritableDatabase()
            val data = ContentValues()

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
        // The backend map is built on the first call and cached in holder, so the metadata is read
        // once per instance. An empty map is cached as well when the metadata is missing, and
        // later calls then return null without reading it again.
        if (this.holder == null) {
            val context = this.target as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // GET_META_DATA is needed for serviceInfo.metaData to be filled in; without it
                    // the bundle would be null.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), PackageManager.GET_META_DATA)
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
                    // Only string values under keys starting with "backend:" count. Each
                    // comma-separated, trimmed, non-empty name maps to the key with its
                    // 8-character prefix removed. For example, key "backend:a.B" with value "x, y"
                    // yields x -> a.B and y -> a.B. A name seen under two keys keeps whichever key
                    // was iterated last.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backendName = part.trim()
                            if (backendName.isNotEmpty()) {
                                backends[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            this.holder = map
        }
        // A name with no entry returns null before any reflection.
        val className = (this.holder as Map<*, *>)[name] as String? ?: return null
        try {
            // Instantiates the named class through its declared no-argument constructor. Each
            // listed reflection failure is logged and yields null, while asSubclass throws
            // ClassCastException, which is not caught here, when the class is not a
            // CctBackendFactory.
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

    /**
     * Turns each entry of the container's rollout metadata into one rollout assignment, collected
     * in a set and returned as RolloutsState. Each entry uses only its first affected parameter
     * key, or an empty key when the list is empty. The value comes from the active config in
     * target, then the defaults in holder, then an empty string. Any JSONException, such as a
     * missing rolloutId or variantId, aborts the whole build as a
     * FirebaseRemoteConfigClientException.
     */
    @Throws(FirebaseRemoteConfigClientException::class)
    fun buildRolloutsState(configContainer: ConfigContainer): RolloutsState {
        val rolloutsMetadata: JSONArray = configContainer.rolloutMetadata
        val templateVersion = configContainer.templateVersionNumber
        val rollouts = HashSet<Any?>()
        var i = 0
        while (i < rolloutsMetadata.length()) {
            try {
                val rollout: JSONObject = rolloutsMetadata.getJSONObject(i)
                val rolloutId = rollout.getString("rolloutId")
                val affectedKeys = rollout.getJSONArray("affectedParameterKeys")
                if (affectedKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig",
                        String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeys))
                }
                val parameterKey = affectedKeys.optString(0, "")
                // The active and default containers are fetched again for every rollout.
                val activeContainer = (this.target as ConfigCache).get()
                var parameterValue: String?
                if (activeContainer != null) {
                    parameterValue = try {
                        activeContainer.configs.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    parameterValue = null
                }
                if (parameterValue == null) {
                    // Fall back to the default value, then to an empty string.
                    var defaultValue: String? = null
                    val defaultsContainer = (this.holder as ConfigCache).get()
                    if (defaultsContainer != null) {
                        try {
                            defaultValue = defaultsContainer.configs.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    parameterValue = defaultValue ?: ""
                }
                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = parameterValue
                builder.templateVersion = templateVersion
                builder.setBits = builder.setBits or 1
                rollouts.add(builder.build())
                i++
            } catch (e: JSONException) {
                throw FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutsState(rollouts)
    }

    /**
     * Returns the surah page count stored by the tag-10 constructor, so the instance must come
     * from that constructor.
     */
    fun getPageCount(): Int {
        val viewer = this.holder as PSViewer
        return viewer.settings.pageCount
    }

    // Draws page `pages[index]` from the page assets on the reader's paper colour, fitted within
    // width x height and inverted in night mode. The page shown becomes the active page, which
    // PSViewer saves when it stops.
    fun updatePage(width: Int, height: Int, index: Int): Bitmap {
        // index is a position in the surah's page array, not a page number, and it must be in
        // range for that array. Before drawing starts, it becomes the viewer's currentIndex, and
        // its page number becomes the saved activeIndex.
        val viewer = this.holder as PSViewer
        val pageNumber = (this.target as IntArray)[index]
        viewer.currentIndex = index
        viewer.settings.activeIndex = pageNumber

        val page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(page)
        canvas.drawColor(viewer.backgroundColor)
        val image = ImageProvider.getInstance(viewer.applicationContext).getPage(width, height, pageNumber)
        // A missing image, or one with no intrinsic size, leaves only the background colour on the
        // page.
        if (image != null && image.intrinsicWidth > 0 && image.intrinsicHeight > 0) {
            // The image is scaled uniformly by the smaller ratio and then centred. Example: a 1080
            // x 1920 area and a 1000 x 1500 image give scale min(1.08, 1.28) = 1.08, a 1080 x 1620
            // result and bounds from 0, 150 to 1080, 1770.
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
        // This matrix maps each colour channel c to 255 - c and keeps alpha, so the background
        // colour is inverted along with the page.
        invert.colorFilter = ColorMatrixColorFilter(ColorMatrix(floatArrayOf(
            -1f, 0f, 0f, 0f, 255f,
            0f, -1f, 0f, 0f, 255f,
            0f, 0f, -1f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f)))
        Canvas(night).drawBitmap(page, 0f, 0f, invert)
        return night
    }

    /**
     * Looks up a string resource by name in the package held in holder. getIdentifier returns 0
     * for an unknown name, and that case returns null.
     */
    fun getStringByName(name: String?): String? {
        val resources:Resources = this.target as Resources
        val resID: Int = resources.getIdentifier(name, "string", this.holder as String?)
        return if (resID == 0) null else resources.getString(resID)
    }

    /**
     * Routes an analytics message to one of two receivers. Bundles without a name are ignored, and
     * a missing params bundle becomes an empty one. Params whose _o value is "clx" go to the
     * receiver in target, and all others go to the one in holder; a null receiver drops the event.
     */
    fun onAnalyticsEvent(event: Int, bundle: Bundle){
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v(
                "FirebaseCrashlytics",
                String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", event, bundle),
                null)
        }
        val name = bundle.getString("name")
        if (name != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                this.target as CrashlyticsOriginEventReceiver?
            } else {
                this.holder as BreadcrumbEventReceiver?
            }
            receiver?.onEvent(name, params)
        }
    }

    /**
     * Continuation chosen by tag. Tag 16 acts on the decision whether to send cached crash
     * reports; any other tag loads Crashlytics settings and stores them.
     */
    override fun then(result: Any?): CompletedTask {
        when (this.tag) {
            16 -> {
                // false deletes the exception marker files and all three report folders' contents,
                // then resolves unsentReportsHandled and finishes with a null result.
                val enabled = result as Boolean
                val controller = this.holder as CrashlyticsController
                if (!enabled) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    val fileStore = controller.fileStore
                    for (file in FileLists.safeArrayToList(fileStore.filesDir.listFiles(CrashlyticsController.APP_EXCEPTION_MARKER_FILTER))) {
                        file.delete()
                    }
                    val reportStore = controller.reportingCoordinator.reportPersistence.folders
                    ReportPersistence.deleteFiles(FileLists.safeArrayToList(reportStore.reports.listFiles()))
                    ReportPersistence.deleteFiles(FileLists.safeArrayToList(reportStore.priorityReports.listFiles()))
                    ReportPersistence.deleteFiles(FileLists.safeArrayToList(reportStore.nativeReports.listFiles()))
                    controller.unsentReportsHandled.setResult(null)
                    return Tasks.forResult(null)
                }
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                }
                val dataCollection = controller.dataCollectionArbiter
                if (!enabled) {
                    throw IllegalStateException("An invalid data collection token was used.")
                }
                // true records explicit approval, then chains onto the task in target on the
                // controller's background executor, so the follow-up runs there.
                dataCollection.dataCollectionExplicitlyApproved.setResult(null)
                return (this.target as CompletedTask).onSuccessTask(controller.backgroundWorker.executor, ValueListener(21, this))
            }

            else -> {
                val controller = this.holder as com.google.android.gms.internal.consent_sdk.ConsentClient
                // get() blocks the calling thread until the worker finishes the settings fetch. A
                // null result skips all the caching below, and the task completes with null.
                val settingsJson = (this.target as CrashlyticsWorkers).worker.executor.submit(SettingsFetchTask(4, this)).get() as JSONObject?
                if (settingsJson != null) {
                    val settings = (controller.c as SettingsJsonParser).parseSettingsJson(settingsJson)
                    val cache = controller.e as CachedSettingsIo
                    val expiresAt = settings.expiresAtMillis
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
                    }
                    var writer: FileWriter? = null
                    try {
                        // expires_at is added to the JSON before writing, so the cached file
                        // carries its expiry. A failed write is only logged, and the settings are
                        // still published below.
                        settingsJson.put("expires_at", expiresAt)
                        writer = FileWriter(cache.settingsFile)
                        writer.write(settingsJson.toString())
                        writer.flush()
                    } catch (e: Exception) {
                        Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
                    } finally {
                        CommonUtils.closeOrLog(writer, "Failed to close settings writer.")
                    }
                    com.google.android.gms.internal.consent_sdk.ConsentClient.logSettings("Loaded settings: ", settingsJson)
                    val instanceId = (controller.b as SettingsRequest).instanceId
                    // The current instance id is saved in the com.google.firebase.crashlytics
                    // preferences; apply writes it asynchronously.
                    val editor: SharedPreferences.Editor = (controller.a_3 as Context)
                        .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
                    editor.putString("existing_instance_identifier", instanceId)
                    editor.apply()
                    // The parsed settings are stored in h first, and then they complete the
                    // TaskCompletionSource held in i.
                    @Suppress("UNCHECKED_CAST")
                    (controller.h as AtomicReference<Any?>).set(settings)
                    ((controller.i as AtomicReference<*>).get() as TaskCompletionSource).setResult(settings)
                }
                return Tasks.forResult(null)
            }
        }
    }

    /**
     * Returns the ids of work specs that list id as their prerequisite. A null id is bound as SQL
     * NULL, and since = never matches NULL, the result is then an empty list. The cursor and the
     * pooled statement are released in finally, even when reading throws.
     */
    fun getDependentWorkIds(id: String?): ArrayList<String> {
        val db = this.target as WorkDatabase_Impl
        val statement = PooledQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = db.query(statement)
        try {
            val workIds: ArrayList<String> = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                workIds.add(cursor.getString(0))
            }
            return workIds
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Builds a new SessionComponent on every call from the current values of the two injected
     * parts.
     */
    override fun get(): Any? {
        return SessionComponent((this.target as InstanceHolder).get() as FirstPart, (this.holder as InstanceProvider).get() as SecondPart)
    }

    /**
     * For tag 26, the start action runs first against a SafeCollector, which is released even if
     * the action throws, and only then does the flow in holder collect into the original
     * collector. Other tags wrap the collector with a new Job and the operator argument from
     * holder, and collect the component in target through that wrapper.
     */
    override suspend fun collect(collector: FlowCollector) {
        when (this.tag) {
            26 -> {
                val safeCollector = SafeCollector(collector, coroutineContext)

                try {
                    (this.target as StartAction).run(safeCollector)
                } finally {
                    safeCollector.release()
                }

                (this.holder as Flow).collect(collector)
            }

            else -> {
                val parentJob = Job()
                val wrapper = ForwardingCollector(parentJob, collector, this.holder as OperatorArgument)

                (this.target as ContextComponent).collect(wrapper)
            }
        }

    }

    /**
     * Clears the sparse array in target; it works only on an instance whose target is a
     * SparseIntArray, such as tag 28.
     */
    fun clearCache() {
        (this.target as SparseIntArray).clear()
    }


    /**
     * Tests one view against the callback's parent edges using the shared BoundFlags, overwriting
     * whatever the last search left there.
     */
    fun isViewVisible(view: View): Boolean {

        val boundFlags = this.holder as BoundFlags
        val callback = this.target as BoundsCallback

        val parentStart = callback.getParentStart()
        val parentEnd = callback.getParentEnd()
        val childStart = callback.getChildStart(view)
        val childEnd = callback.getChildEnd(view)

        boundFlags.parentStart = parentStart
        boundFlags.parentEnd = parentEnd
        boundFlags.childStart = childStart
        boundFlags.childEnd = childEnd

        // This fixed flag set is used as the visibility test in place of the caller-supplied
        // flags in `findOneViewWithinBoundFlags`.
        val visibleFlags = 24579

        boundFlags.flags = visibleFlags
        return boundFlags.boundsMatch()

    }

    /**
     * Ends an action mode. It notifies the wrapped callback, drops a pending popup show, fades out
     * the action mode view, clears the delegate's actionMode and requests insets again.
     */
    fun finishActionMode(mode: androidx.appcompat.view.ActionMode?) {

        val wrapper = this.target as ActionModeCallbackWrapper

        wrapper.wrappedCallback.onDestroyActionMode(wrapper.getActionModeWrapper(mode))

        val delegate = this.holder as ActivityDelegate
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup)
        }

        if (delegate.actionModeView != null) {
            // Any running fade is cancelled before the new one replaces it in fadeAnim, so only
            // one animation drives the view's alpha.
            delegate.fadeAnim?.cancel()
            val animation: ViewPropertyAnimatorCompat = ViewCompat.animate(delegate.actionModeView)
            animation.alpha(0.0f)
            delegate.fadeAnim = animation
            animation.setListener(FadeOutListener(2, this))
        }

        delegate.actionMode = null

        InsetsCompat.requestApplyInsets(delegate.subDecor)

        delegate.reapplySubDecorInsets()
    }

    /**
     * Requests insets, then asks the wrapped callback to prepare. The wrapper's menus map keeps
     * one MenuWrapperICS per menu, so repeated prepares get the same wrapper. The menu must be a
     * SupportMenu, or the cast throws.
     */
    fun prepareActionMode(mode: androidx.appcompat.view.ActionMode?, menu: Menu): Boolean {
        InsetsCompat.requestApplyInsets((this.holder as ActivityDelegate).subDecor)
        val wrapper = this.target as ActionModeCallbackWrapper
        val callback = wrapper.wrappedCallback

        val supportActionMode: SupportActionModeWrapper = wrapper.getActionModeWrapper(mode)
        val menus = wrapper.menus
        var wrappedMenu = menus.get(menu)
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapperICS(wrapper.context, menu as SupportMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(supportActionMode, wrappedMenu)
    }

    /**
     * holder is the handler the result is posted to, and target is the listener handed to the
     * posted runnable.
     */
    fun onTypefaceResult(status: TypefaceResult): Unit {
        val uiHandler: Handler = this.holder as Handler
        val listener: ValueListener = this.target as ValueListener
        when (status.result) {
            // RESULT_OK means the typeface loaded. Any other result is passed on as the failure
            // code. Both results are posted to the UI handler.
            FontRequestCallback.RESULT_OK -> {
                uiHandler.post(TypefaceRetrievedRunnable(listener, 11, status.typeface))
            }
            else -> {
                uiHandler.post(TypefaceFailedRunnable(listener, status.result, 10))
            }
        }
    }

    /**
     * Releases the lock from acquireLock and closes its channel. If release throws, the close is
     * skipped and the error is only logged.
     */
    fun releaseLock() {
        try {
            (this.holder as FileLock).release()
            (this.target as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }
}
