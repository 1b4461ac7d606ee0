/*
 * Bundles static helpers and type-tagged instances. The static helpers open web pages, share the
 * app, launch ad actions through intents, and delete text around the cursor without splitting
 * emoji spans. Ad launches run launchAdOverlay, then launchActionInfo, then launchIntent, and
 * flags in AdsSettings decide whether the tracked launcher or the custom-tab setup is used. Each
 * instance carries an int type that chooses what get, selectModule and getFlagValue return. Shared
 * static state is the instance made once by init together with its dbHelper, and a second instance
 * that ensureInstance creates lazily.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;

import androidx.emoji2.text.EmojiSpan;

import adcore.AdsServices;

import adlaunch.ActionInfo;
import adlaunch.IntentLauncher;
import adlaunch.LaunchCallback;
import adlaunch.LaunchListener;

import adutil.ErrorLogger;
import adutil.Logger;

import app.ads2.AdsSettings;
import app.ads2.ClickListener;

import com.renbefen.punjsurah.R;
import com.renbefen.punjsurah.datautils.DataBaseHelper;
import com.renbefen.punjsurah.utils.KeyLogger;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;
import com.google.android.gms.internal.ads.ClickTracker;
import com.google.android.gms.internal.ads.FlagKeys;
import com.google.android.gms.internal.ads.OverlayActionListener;
import com.google.android.gms.internal.measurement.Flag18;
import com.google.android.gms.internal.measurement.Flag19;
import com.google.android.gms.internal.measurement.Flag20;
import com.google.android.gms.internal.measurement.FlagValueSource;
import com.google.android.gms.internal.measurement.ServiceFlag;
import com.google.android.gms.internal.measurement.ServiceFlagsSupplier;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import android.view.inputmethod.InputConnection;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import androidx.core.text.PrecomputedTextCompat;

import transportruntime.ExecutorHolder;
import transportruntime.TransportClock;

public class AppManager implements Provider, VersionPolicy, library.PromptHandler, MenuPresenter.Callback, FlagValueSource {
    /**
     * Each constant's type picks one branch in getFlagValue. For example, INT_FLAG_22 reads a Long
     * flag and returns it narrowed to an int.
     */
    public static final AppManager BOOLEAN_FLAG_18 = new AppManager(18);
    public static final AppManager BOOLEAN_FLAG_19 = new AppManager(19);
    public static final AppManager BOOLEAN_FLAG_20 = new AppManager(20);
    public static final AppManager STRING_FLAG_21 = new AppManager(21);
    public static final AppManager INT_FLAG_22 = new AppManager(22);
    public static final AppManager INT_FLAG_23 = new AppManager(23);
    public static final AppManager STRING_FLAG_24 = new AppManager(24);
    public static final AppManager LONG_FLAG_25 = new AppManager(25);
    public static final AppManager LONG_FLAG_26 = new AppManager(26);
    public static final AppManager INT_FLAG_27 = new AppManager(27);
    public static final AppManager LONG_FLAG_28 = new AppManager(28);
    public static final AppManager LONG_FLAG_29 = new AppManager(29);
    /**
     * Set only by the first init call, and stays null until then.
     */
    public static DataBaseHelper dbHelper;
    /**
     * Written only inside the synchronized init, and read through the synchronized getInstance, so
     * both use the class lock.
     */
    public static AppManager instance;
    public static AppManager defaultInstance;
    public static AppManager config;
    public static AppManager secondaryInstance;
    /**
     * Selects behaviour in get, selectModule and getFlagValue; other types take the default
     * branches.
     */
    public final int type;

    public AppManager(int type) {
        this.type = type;
    }

    /**
     * Only the first call has any effect. Later calls keep the existing instance and drop their
     * helper.
     */
    public static synchronized void init(DataBaseHelper helper) {
        if (instance == null) {
            instance = new AppManager(0);
            dbHelper = helper;
        }
    }

    /**
     * Returns null until init has run once.
     */
    public static synchronized AppManager getInstance() {
        return instance;
    }

    /**
     * Creates a type 6 instance on the first call and returns that same object afterwards. Type 6
     * matches no case in any switch here. So get builds a SchedulerConfig, selectModule takes the
     * local-first path, and getFlagValue reads FLAG_29.
     */
    public static AppManager ensureInstance() {
        if (defaultInstance == null) {
            defaultInstance = new AppManager(6);
        }
        return defaultInstance;
    }

    /**
     * Looks up the installed package named in the call. If it reports a positive version code, the
     * page opens through that app's URI. Otherwise, or when the lookup or launch throws, the web
     * address opens through openUrl.
     */
    public static void openFacebookPage(AppCompatActivity activity) {
        String facebookId = "000000000000000";
        String oldFacebookUrl = "https://www.facebook.com/ExamplePage";
        try {
            PackageInfo packageInfo = activity.getApplicationContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
            if (packageInfo.versionCode > 0 ) {
                // Open facebook app
                facebookId = "fb://page/" + facebookId;
                Uri uri = Uri.parse(facebookId);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                // Open link in browser
                openUrl(activity, oldFacebookUrl);
            }
        } catch (Exception e) {
            // Open link in browser
            openUrl(activity, oldFacebookUrl);
        }
    }

    /**
     * Returns false only when no activity handles the view intent. Any other exception reaches the
     * caller, unlike in openUrl.
     */
    public static boolean tryOpenUrl(Context context, String url) {
        try {
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
            // A non-activity context cannot start an activity without NEW_TASK, and the context
            // here may be the application context.
            launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchBrowser.setData(Uri.parse(url));

            context.startActivity(launchBrowser);
        } catch (ActivityNotFoundException ex) {
            return false;
        }
        return true;
    }

    /**
     * Same intent as tryOpenUrl, but every exception is caught and only its message is logged, so
     * the caller never learns of a failure.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
            launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchBrowser.setData(Uri.parse(url));
            context.startActivity(launchBrowser);
        } catch (Exception e) {
            KeyLogger.logError(e.getMessage());
        }
    }

    /**
     * createChooser shows the picker on each share, even when the user has set a default app for
     * plain text.
     */
    public static void shareApp(AppCompatActivity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.share_title));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.share_message));
        activity.startActivity(
                Intent.createChooser(
                        intent,
                        activity.getResources().getString(R.string.share_via)));
    }

    /**
     * Takes one of two paths. A type 4 parcel with no overlay listener runs its action directly.
     * Any other parcel is packed into an explicit intent for the ad activity, with notifyOpened
     * passed as an extra.
     */
    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel parcel, boolean notifyOpened, ClickTracker tracker) {
        // Type 4 with no overlay listener skips the ad activity. It fires the click and overlay
        // action listeners, then launches the action directly.
        if (parcel.type == 4 && parcel.overlayListener == null) {
            ClickListener clickListener = parcel.clickListener;
            if (clickListener != null) {
                clickListener.onClicked();
            }
            OverlayActionListener overlayActionListener = parcel.overlayActionListener;
            if (overlayActionListener != null) {
                overlayActionListener.onOverlayAction();
            }
            // getActivity may return null; the fallback below then uses the given context.
            Activity activity = parcel.adHost.getActivity();
            ActionInfo info = parcel.launchInfo;
            // Prefer the hosting activity when the action asks for it
            Context launchContext = info != null && info.directLaunch && activity != null ? activity : context;
            // The boolean result is dropped. When launchInfo is null, launchActionInfo logs an
            // error and returns false, and the listener passed is null.
            launchActionInfo(launchContext, info, parcel.launchCallback, info != null ? info.listener : null, tracker, parcel.tag);
            return;
        }
        Intent intent = new Intent();
        // An explicit class name makes the intent resolve only to that component in the caller's
        // package.
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.versionInfo.useClientJar);
        intent.putExtra("shouldCallOnOverlayOpened", notifyOpened);
        // The parcel sits inside a one-entry Bundle stored under the same key as the extra, so
        // reading it means unwrapping the Bundle first.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With TRACKED_LAUNCH set, the launch goes through the tracked path, which also receives
        // the click tracker and the ad tag.
        if ((Boolean) AdsSettings.INSTANCE.flags.read(FlagKeys.TRACKED_LAUNCH)) {
            IntentLauncher.launchTracked(context, intent, tracker, parcel.tag);
            return;
        }
        // Without TRACKED_LAUNCH the tracker and tag are not used.
        IntentLauncher.launch(context, intent);
    }

    /**
     * A thread with no looper gets null from myLooper, so it counts as not the main thread.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * In direct mode only the intent's data URI and the extras reach openUri, and the listener
     * gets the int result through onLaunchResult. Otherwise the whole intent is launched, and the
     * listener gets a boolean through onLaunchFinished. In both modes the callback runs only when
     * the launch did not throw ActivityNotFoundException.
     */
    public static final boolean launchIntent(Context context, Intent intent, LaunchCallback callback, LaunchListener listener,
            boolean directLaunch, ClickTracker tracker, String tag, Bundle extras) {
        if (directLaunch) {
            Uri data = intent.getData();
            int result;
            try {
                result = AdsServices.INSTANCE.intentLauncher.openUri(context, data, extras);
                if (callback != null) {
                    callback.onLaunched();
                }
            } catch (ActivityNotFoundException e) {
                ErrorLogger.error(e.getMessage());
                // The listener receives 6 in this case, and the method returns false because 6 is
                // not 5.
                result = 6;
            }
            if (listener != null) {
                listener.onLaunchResult(result);
            }
            // 5 signals a successful launch
            return result == 5;
        }
        try {
            // The URI form is built only for the debug log.
            String uri = intent.toURI();
            Logger.debug("Launching an intent: " + uri);
            // Same TRACKED_LAUNCH switch as in launchAdOverlay, so both entry points launch the
            // same way.
            if ((Boolean) AdsSettings.INSTANCE.flags.read(FlagKeys.TRACKED_LAUNCH)) {
                IntentLauncher.launchTracked(context, intent, tracker, tag);
            } else {
                IntentLauncher.launch(context, intent);
            }
            // Reached only after a launch without ActivityNotFoundException. Any other exception
            // leaves before the callback or listener is told.
            if (callback != null) {
                callback.onLaunched();
            }
            if (listener != null) {
                listener.onLaunchFinished(true);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            ErrorLogger.error(e.getMessage());
            if (listener != null) {
                listener.onLaunchFinished(false);
            }
            return false;
        }
    }

    /**
     * Builds the intent to launch from an ActionInfo. A prebuilt intent is used as is. Otherwise a
     * VIEW intent is assembled from the URL, with optional MIME type, package, component and
     * flags, and then custom-tab settings are applied. A null info, an empty URL or a component
     * without a slash returns false before anything launches.
     */
    public static final boolean launchActionInfo(Context context, ActionInfo info, LaunchCallback callback, LaunchListener listener,
            ClickTracker tracker, String tag) {
        // Stays 0 when the flags text does not parse, so addFlags then adds nothing.
        int flags = 0;
        if (info == null) {
            ErrorLogger.error("No intent data for launcher overlay.");
            return false;
        }
        // Runs before any flag is read on this path, including the reads inside launchIntent.
        FlagKeys.initialize(context);
        Intent intent = info.intent;
        if (intent != null) {
            // A prebuilt intent skips the URL, component and custom-tab handling below.
            return launchIntent(context, intent, callback, listener, info.directLaunch, tracker, tag, info.extras);
        }
        Intent viewIntent = new Intent();
        String url = info.url;
        if (TextUtils.isEmpty(url)) {
            ErrorLogger.error("Open GMSG did not contain a URL.");
            return false;
        }
        String mimeType = info.mimeType;
        if (!TextUtils.isEmpty(mimeType)) {
            // setData would clear any type, so the MIME type goes in together with the data.
            viewIntent.setDataAndType(Uri.parse(url), mimeType);
        } else {
            viewIntent.setData(Uri.parse(url));
        }
        viewIntent.setAction(Intent.ACTION_VIEW);
        String packageName = info.packageName;
        if (!TextUtils.isEmpty(packageName)) {
            viewIntent.setPackage(packageName);
        }
        String componentName = info.componentName;
        if (!TextUtils.isEmpty(componentName)) {
            // The limit of 2 keeps later slashes in the class part. "pkg/.Main/x" gives "pkg" and
            // ".Main/x", while "pkg" alone gives one part and fails.
            String[] parts = componentName.split("/", 2);
            if (parts.length < 2) {
                ErrorLogger.error("Could not parse component name from open GMSG: ".concat(componentName));
                return false;
            }
            viewIntent.setClassName(parts[0], parts[1]);
        }
        String flagsText = info.flags;
        if (!TextUtils.isEmpty(flagsText)) {
            try {
                // Example: "12" adds the bits 4 and 8. "abc" only logs, and 0 is then added.
                flags = Integer.parseInt(flagsText);
            } catch (NumberFormatException e) {
                ErrorLogger.error("Could not parse intent flags.");
            }
            viewIntent.addFlags(flags);
        }
        AdsSettings settings = AdsSettings.INSTANCE;
        // CUSTOM_TAB_OPT_OUT takes precedence: when it is set, the custom-tab preparation under
        // CUSTOM_TAB_INTENT is never applied.
        if ((Boolean) settings.flags.read(FlagKeys.CUSTOM_TAB_OPT_OUT)) {
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewIntent.putExtra("android.support.customtabs.extra.user_opt_out", true);
        } else {
            if ((Boolean) settings.flags.read(FlagKeys.CUSTOM_TAB_INTENT)) {
                IntentLauncher.prepareCustomTabIntent(context, viewIntent);
            }
        }
        // In direct mode launchIntent passes only the URL and the extras to openUri. The MIME
        // type, package, component, flags and custom-tab extras set above then take effect only in
        // the non-direct path.
        return launchIntent(context, viewIntent, callback, listener, info.directLaunch, tracker, tag, info.extras);
    }

    /**
     * Does nothing when the menu closes.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        // Always false, so no sub-menu is ever opened through this handler.
        return false;
    }

    /**
     * Type 9 checks the remote version first and queries the local one only as a fallback. Every
     * other type queries local first, then remote, and compares the two.
     */
    @Override
    public VersionPolicy.SelectionResult selectModule(Context context, String moduleId, VersionPolicy.IVersions versions) {
        int remote;
        switch (this.type) {
            // Type 9 looks at the remote version first. The local version is queried only when
            // remote is 0, and selection stays at its default when both are 0.
            case 9:
                VersionPolicy.SelectionResult result = new VersionPolicy.SelectionResult();
                // Example: remote 7 gives selection 1, and localVersion keeps its default because
                // it is never queried. Remote 0 with local 4 gives selection -1.
                int remoteVersion = versions.getRemoteVersion(context, moduleId, true);
                result.remoteVersion = remoteVersion;
                if (remoteVersion != 0) {
                    result.selection = 1;
                } else {
                    int localVersion = versions.getLocalVersion(context, moduleId);
                    result.localVersion = localVersion;
                    if (localVersion != 0) {
                        result.selection = -1;
                    }
                }
                return result;
        }
        VersionPolicy.SelectionResult result = new VersionPolicy.SelectionResult();
        int localVersion = versions.getLocalVersion(context, moduleId);
        result.localVersion = localVersion;
        // Staging is forced only when no local version was found.
        if (localVersion != 0) {
            remote = versions.getRemoteVersion(context, moduleId, false);
            result.remoteVersion = remote;
        } else {
            remote = versions.getRemoteVersion(context, moduleId, true);
            result.remoteVersion = remote;
        }
        // From here remote is reused to hold the selection value, not a version.
        int local = result.localVersion;
        // selection is 0 when neither version is known, -1 when the local version is at least the
        // remote one, and 1 only when remote is strictly newer. Example: local 3 and remote 5 give
        // 1; local 5 and remote 5 give -1.
        if (local == 0 && remote == 0) {
            // Example: local 0 and remote 0 leave selection 0.
            remote = 0;
        } else if (local >= remote) {
            remote = -1;
        } else {
            remote = 1;
        }
        result.selection = remote;
        return result;
    }

    /**
     * Throws NameNotFoundException to the caller when the package is not installed.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Without GET_SIGNATURES the signatures field is not filled in.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return packageInfo.signatures;
    }

    /**
     * Type 12 returns a new ExecutorHolder with its own new single-thread executor on each call.
     * Every other type builds a new SchedulerConfig on each call. That config has entries for
     * DEFAULT, HIGHEST and VERY_LOW, and only VERY_LOW requires the DEVICE_IDLE flag.
     */
    @Override
    public Object get() {
        switch (this.type) {
            case 12:
                return new ExecutorHolder(0, Executors.newSingleThreadExecutor());
            default:
                TransportClock clock = new TransportClock(27);
                HashMap configs = new HashMap();
                Set noFlags = Collections.EMPTY_SET;
                if (noFlags != null) {
                    configs.put(Priority.DEFAULT, new SchedulerConfig.ConfigValue(30000L, 86400000L, noFlags));
                    if (noFlags != null) {
                        configs.put(Priority.HIGHEST, new SchedulerConfig.ConfigValue(1000L, 86400000L, noFlags));
                        if (noFlags != null) {
                            // The flag set is wrapped as unmodifiable before it goes into the
                            // VERY_LOW entry.
                            Set idleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(SchedulerConfig.Flag.DEVICE_IDLE)));
                            if (idleFlags == null) {
                                throw new NullPointerException("Null flags");
                            }
                            configs.put(Priority.VERY_LOW, new SchedulerConfig.ConfigValue(86400000L, 86400000L, idleFlags));
                            // Every Priority value needs an entry here. Adding a priority
                            // without a matching put makes this throw.
                            if (configs.keySet().size() < Priority.values().length) {
                                throw new IllegalStateException("Not all priorities have been configured");
                            }
                            return new SchedulerConfig(clock, configs);
                        }
                        throw new NullPointerException("Null flags");
                    }
                    throw new NullPointerException("Null flags");
                }
                throw new NullPointerException("Null flags");
        }
    }

    /**
     * True only for PrecomputedTextCompat instances. A String or an ordinary spanned text gives
     * false.
     */
    public boolean isEmojiText(CharSequence charSequence) {
        return charSequence instanceof PrecomputedTextCompat;
    }

    /**
     * Deletes text around the cursor, widening the range so that emoji spans are removed whole.
     */
    public static boolean deleteSpanRange(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // A null editable or a negative length returns false without reading the selection.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Goes on only when a cursor is set and collapsed. A selected range returns false.
            if (!(selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd)) {
                int start;
                int end;
                if (inCodePoints) {
                    // Walk back over whole code points; -1 marks a broken surrogate pair
                    int remainingBefore = Math.max(beforeLength, 0);
                    int length = editable.length();
                    start = -1;
                    if (selectionStart >= 0 && length >= selectionStart && remainingBefore >= 0) {
                        start = selectionStart;
                        boolean pendingLowSurrogate = false;
                        while (remainingBefore != 0) {
                            start--;
                            if (start < 0) {
                                // Running off the start is fine unless half a surrogate pair was
                                // consumed. In that case start becomes -1.
                                start = pendingLowSurrogate ? -1 : 0;
                                break;
                            }
                            char previous = editable.charAt(start);
                            if (pendingLowSurrogate) {
                                if (!Character.isHighSurrogate(previous)) {
                                    start = -1;
                                    break;
                                }
                                remainingBefore--;
                                pendingLowSurrogate = false;
                            } else if (!Character.isSurrogate(previous)) {
                                remainingBefore--;
                            } else if (Character.isHighSurrogate(previous)) {
                                start = -1;
                                break;
                            } else {
                                pendingLowSurrogate = true;
                            }
                        }
                    }
                    // Walk forward over whole code points; -1 marks a broken surrogate pair
                    int remainingAfter = Math.max(afterLength, 0);
                    int length2 = editable.length();
                    end = -1;
                    // Mirrors the backward walk. A high surrogate must be followed by a low one,
                    // or end becomes -1.
                    if (selectionEnd >= 0 && length2 >= selectionEnd && remainingAfter >= 0) {
                        end = selectionEnd;
                        boolean pendingHighSurrogate = false;
                        while (remainingAfter != 0) {
                            if (end >= length2) {
                                if (pendingHighSurrogate) {
                                    end = -1;
                                }
                                break;
                            }
                            char next = editable.charAt(end);
                            if (pendingHighSurrogate) {
                                if (!Character.isLowSurrogate(next)) {
                                    end = -1;
                                    break;
                                }
                                remainingAfter--;
                                end++;
                                pendingHighSurrogate = false;
                            } else if (!Character.isSurrogate(next)) {
                                remainingAfter--;
                                end++;
                            } else if (Character.isLowSurrogate(next)) {
                                end = -1;
                                break;
                            } else {
                                end++;
                                pendingHighSurrogate = true;
                            }
                        }
                    }
                    // A broken pair on either side cancels the whole deletion.
                    if (start == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // Counts in chars and clamps to the text. Example: cursor 2 with beforeLength
                    // 5 gives start 0.
                    start = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                EmojiSpan[] spans = editable.getSpans(start, end, EmojiSpan.class);
                // Without an emoji span in the range nothing is deleted and false is returned.
                if (spans != null && spans.length > 0) {
                    int rangeStart = start;
                    int rangeEnd = end;
                    for (EmojiSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // The range grows to cover every span it touches. Example: range 3..4 with
                        // a span at 2..4 deletes 2..4.
                        rangeStart = Math.min(spanStart, rangeStart);
                        rangeEnd = Math.max(spanEnd, rangeEnd);
                    }
                    // The spans lie within the text, so these clamps keep the range within the
                    // current length.
                    int deleteStart = Math.max(rangeStart, 0);
                    int deleteEnd = Math.min(rangeEnd, editable.length());
                    // The batch edit wraps the delete so the connection treats it as one change.
                    inputConnection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    inputConnection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps the type to one flag read. Types 18 and 19 box a new Boolean, and type 20 returns the
     * value read. Types 21 to 28 first call the supplier's get and drop its result. Every other
     * type, including 0, 6, 9 and 12, reads FLAG_29.
     */
    @Override
    public Object getFlagValue() {
        switch (this.type) {
            case 18: {
                return new Boolean((Boolean) Flag18.FLAG.read());
            }
            case 19: {
                return new Boolean((Boolean) Flag19.FLAG.read());
            }
            case 20: {
                return (Boolean) Flag20.FLAG.read();
            }
            case 21: {
                ServiceFlagsSupplier.INSTANCE.get();
                return (String) ServiceFlag.FLAG_21.read();
            }
            case 22: {
                ServiceFlagsSupplier.INSTANCE.get();
                // The Long is narrowed by a cast, so values outside the int range wrap. Example:
                // 4294967297 becomes 1.
                return (int) ((Long) ServiceFlag.FLAG_22.read()).longValue();
            }
            case 23: {
                ServiceFlagsSupplier.INSTANCE.get();
                return (int) ((Long) ServiceFlag.FLAG_23.read()).longValue();
            }
            case 24: {
                ServiceFlagsSupplier.INSTANCE.get();
                return (String) ServiceFlag.FLAG_24.read();
            }
            case 25: {
                ServiceFlagsSupplier.INSTANCE.get();
                return (Long) ServiceFlag.FLAG_25.read();
            }
            case 26: {
                ServiceFlagsSupplier.INSTANCE.get();
                return (Long) ServiceFlag.FLAG_26.read();
            }
            case 27: {
                ServiceFlagsSupplier.INSTANCE.get();
                return (int) ((Long) ServiceFlag.FLAG_27.read()).longValue();
            }
            case 28: {
                ServiceFlagsSupplier.INSTANCE.get();
                return (Long) ServiceFlag.FLAG_28.read();
            }
            default: {
                // The default covers type 29 and any type without its own case.
                ServiceFlagsSupplier.INSTANCE.get();
                return (Long) ServiceFlag.FLAG_29.read();
            }
        }
    }
}
