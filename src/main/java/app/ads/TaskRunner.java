/*
 * Runs one of many small tasks, chosen by kind, on a payload whose type must match that kind; a
 * wrong pairing throws ClassCastException. The tasks include running pending activity tasks,
 * loading emoji font metadata, sending process pause and stop events, recreating an activity,
 * stepping spring animations by one frame, writing changed crash keys, settling a side sheet, and
 * updating views in the app's screens. Every branch finishes the work it does within this call;
 * the branches that end with break also end the method, since nothing follows the switch.
 */
package app.ads;

import actions.ActionHandler;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.provider.Settings;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.PendingTaskHolder;
import androidx.activity.TaskHolder;
import androidx.collection.SimpleArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.customview.widget.ViewDragHelper;
import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.lifecycle.LastEventRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleTracker;

import app.animation.AnimationHost;
import app.animation.FrameRunnable;
import app.animation.ScaleChangeListener;
import app.animation.SpringAnimator;
import app.animation.SpringForceModel;

import com.renbefen.punjsurah.CompassActivity;
import com.renbefen.punjsurah.DurudActivity;
import com.renbefen.punjsurah.HomeActivity;
import com.renbefen.punjsurah.R;
import com.renbefen.punjsurah.SettingsActivity;
import com.renbefen.punjsurah.SocializeActivity;
import com.renbefen.punjsurah.psutils.GPSTracker;
import com.renbefen.punjsurah.viewer.PSViewer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import compat.ActivityRecreator;
import compat.RecreationCallbacks;

import core.Utils;

import crash.KeysMap;
import crash.MetadataStore;

import emoji.MetadataListReader;
import emoji.MetadataRepo;
import emoji.MetadataRepoLoaderCallback;

import endicon.ClearTextEndIcon;
import endicon.DropdownEndIcon;

import graphics.TypefaceFactory;

import app.common.Holder;
import holders.NavigationSyncHolder;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import metadata.KeysMapHolder;

import nav.NavigationSync;

import app.physics.MotionState;

import runnables.TaggedRunnable;

import sheet.SettleRunnable;

import support.WriterRef;

import taskimpl.TaskImpl;

import base.BaseActivity;

public final class TaskRunner implements Runnable {

    /**
     * Kinds 0 through 22 have their own branch; any other value goes to default, which expects a
     * SocializeActivity payload.
     */
    public final int kind;
    public final Object payload;

    public TaskRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Clears pendingWrite, then under the holder's lock takes the keys only if the reference is
     * marked, and clears the mark while keeping the same KeysMap. The write runs after the lock is
     * released, so the store call never holds it.
     */
    private void dispatchPending() {
        KeysMapHolder holder = (KeysMapHolder) payload;
        ((AtomicReference) holder.pendingWrite).set(null);
        Map map = null;
        synchronized (holder) {
            // An unmarked reference leaves map null, so nothing is written; clearing the mark
            // keeps the same keys from being written again on the next run.
            if (((AtomicMarkableReference) holder.keysRef).isMarked()) {
                KeysMap keysMap = (KeysMap) ((AtomicMarkableReference) holder.keysRef).getReference();
                map = keysMap.getKeys();
                ((AtomicMarkableReference) holder.keysRef).set(keysMap, false);
            }
        }
        if (map != null) {
            WriterRef writerRef = (WriterRef) holder.writerRef;
            ((MetadataStore) writerRef.store).writeKeyData((String) writerRef.sessionId, map, holder.isInternal);
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                PendingTaskHolder pendingHolder = (PendingTaskHolder) payload;
                Runnable pending = pendingHolder.pendingTask;
                // The pending task runs once and is then cleared; if run() throws, the field stays
                // set.
                if (pending != null) {
                    pending.run();
                    pendingHolder.pendingTask = null;
                }
                return;
            case 3:
                TaskHolder.runTask((TaskHolder) payload);
                return;
            case 4:
                FontRequestMetadataLoader emojiLoader = (FontRequestMetadataLoader) payload;
				synchronized (emojiLoader.lock) {
                    // With no callback set, the font is never fetched.
                    if (emojiLoader.callback == null) {
                        return;
                    }
                }
               
                try {
                    FontInfo result = emojiLoader.retrieveFontInfo();
                    int resultCode = result.getResultCode();
                    if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized (emojiLoader.lock) { }
                    }
                    // Any result code other than OK, including FONT_UNAVAILABLE, throws here, and
                    // the catch below reports it through onFailed.
                    if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ')');
                    }
                    MetadataRepo repo;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        // The typeface comes from the single fetched FontInfo in NORMAL style; the
                        // metadata is read from the same file, which is mapped below.
                        Typeface typeface = TypefaceFactory.instance.createFromFontInfo(emojiLoader.context, new FontInfo[] {
                                 result
                        }, Typeface.NORMAL);
                        
                        MappedByteBuffer byteBuffer = Utils.mapFile(emojiLoader.context, result.getUri());
                        // A null buffer or typeface ends the load through the catch block.
                        if (byteBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        
                        // The nested finally blocks end both trace sections in reverse order, even
                        // when reading the metadata throws, so beginSection and endSection stay
                        // balanced.
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new MetadataRepo(typeface, MetadataListReader.read(byteBuffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    final MetadataRepoLoaderCallback loaderCallback;
                    // The callback is read again under the lock instead of reusing the earlier
                    // check, so a callback set to null in between is respected.
                    synchronized (emojiLoader.lock) {
                        loaderCallback = emojiLoader.callback;
                        if (loaderCallback != null) {
                            loaderCallback.onLoaded(repo);
                        }
                    }
                    emojiLoader.cleanUp();
                } catch (Throwable error) {
                    synchronized (emojiLoader.lock) {
                        MetadataRepoLoaderCallback loaderCallback = emojiLoader.callback;
                        if (loaderCallback != null) {
                            loaderCallback.onFailed(error);
                        }
                    }
                    emojiLoader.cleanUp();
                }
                return;
            case 5:
                ProcessLifecycleTracker owner = (ProcessLifecycleTracker) payload;
                LastEventRegistry registry = owner.registry;
                // ON_PAUSE is sent only when no activity is resumed, and ON_STOP only when none is
                // started and a pause was sent, so a stop never comes before a pause. For example,
                // resumed 0 and started 1 send just ON_PAUSE, while 0 and 0 send both.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                    return;
                }
                break;
            case 6:
                // the library step this kind ran is private in material 1.4.0
                ((MaterialButton) payload).getClass();
                return;
            case 8:
                Activity activity = (Activity) payload;
               
                // A finishing activity is left alone and the branch ends at the break.
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreator.mainHandler;
                    Method method = ActivityRecreator.requestRelaunchMethod;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.recreate();
                        return;
                    } else if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1 || method != null) {
                     
                        // With neither stop method available, no reflective handling is done.
                        if (ActivityRecreator.performStopMethod == null && ActivityRecreator.performStopLegacyMethod == null) {
                            activity.recreate();
                            return;
                        }
                        try {
                            // A null token or activity thread, or any failure reading them, falls
                            // through to the plain recreate at the end.
                            Object token = ActivityRecreator.tokenField.get(activity);
                            if (token != null) {
                                Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    RecreationCallbacks recreationCallbacks = new RecreationCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(recreationCallbacks);
                                    // Posted before the relaunch, and on the same handler as the
                                    // post in finally, so this runnable is queued ahead of that
                                    // one.
                                    handler.post(new TaggedRunnable(recreationCallbacks, 4, token));
                                 
                                    boolean isOreo = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
                                    try {
                                        if (isOreo) {
                                            // The nine arguments must match the parameter list of
                                            // the reflected method; if invoke throws, finally
                                            // still posts, and the outer catch then falls back to
                                            // a plain recreate.
                                            method.invoke(activityThread, new Object[] {
                                                    token, null, null, 0, false, null, null, false, false
                                            });
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                      
                                        // Posted in finally so it is queued whether the relaunch
                                        // succeeds or throws.
                                        handler.post(new TaggedRunnable(application, 5, recreationCallbacks));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable exception) {
                            // falls back to a plain recreate below
                        }
                        activity.recreate();
                        return;
                    } else {
                      
                        activity.recreate();
                        return;
                    }
                }
                break;
            case 9:
                // advances every running animation by one frame
                AnimationHost animationHandler = (AnimationHost) ((AnimationHost) payload).frameHook.handler;
                // frameTime becomes each animator's lastFrameTime, and currentTime, read
                // separately, is compared with delayed start times.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList callbacks = animationHandler.callbacks;
                long currentTime = SystemClock.uptimeMillis();
                // Finished animators are set to null rather than removed, so indexes stay valid
                // while this loop runs; the list is compacted after it.
                for (int i = 0; i < callbacks.size(); i++) {
                    SpringAnimator animator = (SpringAnimator) callbacks.get(i);
                    if (animator != null) {
                        SimpleArrayMap startTimes = animationHandler.delayedStartTimes;
                        Long startTime = (Long) startTimes.get(animator);
                        // A delayed animator starts only once its start time is strictly earlier
                        // than now; its entry is removed then, so the check is not repeated.
                        if (startTime == null || startTime.longValue() < currentTime) {
                            if (startTime != null) {
                                startTimes.remove(animator);
                            }
                            long lastFrameTime = animator.lastFrameTime;
                            // A lastFrameTime of 0 marks the first frame: the time is recorded and
                            // the current value applied, with no physics step.
                            if (lastFrameTime == 0L) {
                                animator.lastFrameTime = frameTime;
                                animator.setPropertyValue(animator.value);
                            } else {
                                animator.lastFrameTime = frameTime;
                                float scale = SpringAnimator.getAnimationHandler().durationScale;
                                long deltaTime;
                                // A duration scale of 0 would divide by zero, so the step becomes
                                // Integer.MAX_VALUE ms.
                                if (scale == 0.0F) {
                                    deltaTime = Integer.MAX_VALUE;
                                } else {
                                    // Elapsed time is divided by the scale: 16 ms at scale 0.5
                                    // gives 32 ms, and at scale 2 gives 8 ms.
                                    deltaTime = (long) ((float) (frameTime - lastFrameTime) / scale);
                                }
                                MotionState state;
                                boolean finished;
                                // A requested end applies any pending target, snaps to the final
                                // position with zero velocity and finishes this frame.
                                if (animator.endRequested) {
                                    float pendingPosition = animator.pendingPosition;
                                    // Float.MAX_VALUE means that no new target is pending.
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        animator.spring.finalPosition = pendingPosition;
                                        animator.pendingPosition = Float.MAX_VALUE;
                                    }
                                    animator.value = (float) animator.spring.finalPosition;
                                    animator.velocity = 0.0F;
                                    animator.endRequested = false;
                                    finished = true;
                                } else {
                                    // When the target changes mid-flight, half the step goes
                                    // toward the old target and half toward the new one; a 33 ms
                                    // delta gives two 16 ms steps, because integer division drops
                                    // the odd millisecond.
                                    if (animator.pendingPosition != Float.MAX_VALUE) {
                                        SpringForceModel spring = animator.spring;
                                        double value = animator.value;
                                        float velocity = animator.velocity;
                                        MotionState halfState = spring.updateValues(value, velocity, deltaTime / 2L);
                                        SpringForceModel nextSpring = animator.spring;
                                        nextSpring.finalPosition = animator.pendingPosition;
                                        animator.pendingPosition = Float.MAX_VALUE;
                                        state = nextSpring.updateValues(halfState.value, halfState.velocity, deltaTime / 2L);
                                        animator.value = state.value;
                                        animator.velocity = state.velocity;
                                    } else {
                                        state = animator.spring.updateValues(animator.value, animator.velocity, deltaTime);
                                        animator.value = state.value;
                                        animator.velocity = state.velocity;
                                    }
                                    // Keeps the value within plus or minus Float.MAX_VALUE, so an
                                    // infinite result from the step is not applied.
                                    animator.value = Math.min(animator.value, Float.MAX_VALUE);
                                    animator.value = Math.max(animator.value, -Float.MAX_VALUE);
                                    float currentVelocity = animator.velocity;
                                    SpringForceModel springForce = animator.spring;
                                    float finalPosition = (float) springForce.finalPosition;
                                    double absVelocity = Math.abs(currentVelocity);
                                    // The animation finishes only when speed is under
                                    // velocityThreshold and distance under valueThreshold; with
                                    // thresholds of 0.5 and 0.1, a value of 99.95 moving at 0.2
                                    // toward 100 snaps to 100.
                                    if (absVelocity < springForce.velocityThreshold) {
                                        double distance = Math.abs(animator.value - finalPosition);
                                        if (distance < springForce.valueThreshold) {
                                            animator.value = (float) animator.spring.finalPosition;
                                            animator.velocity = 0.0F;
                                            finished = true;
                                        } else {
                                            finished = false;
                                        }
                                    } else {
                                        finished = false;
                                    }
                                }
                                // Clamped again because the end-request branch skipped the clamp
                                // above.
                                float clamped = Math.min(animator.value, Float.MAX_VALUE);
                                animator.value = clamped;
                                float bounded = Math.max(clamped, -Float.MAX_VALUE);
                                animator.value = bounded;
                                animator.setPropertyValue(bounded);
                                // A finished animator stops running, loses any delayed start and
                                // has its slot in the shared list set to null, with listDirty set
                                // so compaction happens after the loop; lastFrameTime is reset to
                                // 0 so a restart begins with a fresh first frame.
                                if (finished) {
                                    ArrayList endListeners = animator.endListeners;
                                    animator.running = false;
                                    AnimationHost ownerHandler = SpringAnimator.getAnimationHandler();
                                    ownerHandler.delayedStartTimes.remove(animator);
                                    ArrayList ownerCallbacks = ownerHandler.callbacks;
                                    int index = ownerCallbacks.indexOf(animator);
                                    if (index >= 0) {
                                        ownerCallbacks.set(index, null);
                                        ownerHandler.listDirty = true;
                                    }
                                    animator.lastFrameTime = 0L;
                                    
                                    for (int k = 0; k < endListeners.size(); k++) {
                                      
                                        if (endListeners.get(k) != null) {
                                        	
                                            endListeners.get(k).getClass();
                                            throw new ClassCastException();
                                        }
                                    }
                                    // Null listener entries are removed from the end backwards, so
                                    // a removal never shifts an index still to be visited.
                                    for (int j = endListeners.size() - 1; j >= 0; j--) {
                                        if (endListeners.get(j) == null) {
                                            endListeners.remove(j);
                                        }
                                    }
                                }
                            }
                           
                        }
                    }
                }
                // Nulled slots are removed backwards once per frame, only when some animator
                // finished.
                if (animationHandler.listDirty) {
                    for (int j = callbacks.size() - 1; j >= 0; j--) {
                        if (callbacks.get(j) == null) {
                            callbacks.remove(j);
                        }
                    }
                    // On API 33 and above, once no animators remain, the duration-scale listener
                    // is unregistered and its holder cleared.
                    if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        Holder listenerHolder = animationHandler.scaleListenerHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((ScaleChangeListener) listenerHolder.listener);
                        listenerHolder.listener = null;
                    }
                    animationHandler.listDirty = false;
                }
                // Another frame is requested only while animators remain; otherwise the frame loop
                // stops.
                if (callbacks.size() > 0) {
                    ((Choreographer) animationHandler.provider.target).postFrameCallback(new FrameRunnable(0, animationHandler.frameRunnable));
                }
                return;
            case 0:
                ((OwnerRetryTask) payload).target.loadBannerAd();
                return;
            case 1:
                ((BaseActivity) payload).invalidateOptionsMenu();
                return;
            case 7:
                ((CarouselLayoutManager) payload).refreshKeylineState();
                return;
            case 11:
                View view = (View) payload;
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 12:
                NavigationSyncHolder syncHolder = (NavigationSyncHolder) payload;
                NavigationSync sync = (NavigationSync) syncHolder.callback;
                // Without a callback nothing is synced and the branch ends at the break.
                if (sync != null) {
                    sync.sync((NavigationView) syncHolder.firstView, (NavigationView) syncHolder.secondView, true);
                    return;
                }
                break;
            case 13:
                dispatchPending();
                return;
            case 14:
                MetadataRepo metadataRepo = (MetadataRepo) payload;
                ((TaskImpl) metadataRepo.task).post(new ActionHandler(15, metadataRepo));
                return;
            case 15:
                SettleRunnable settleRunnable = (SettleRunnable) payload;
                // Cleared at the start of every run, before any repost through settle.
                settleRunnable.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settleRunnable.behavior;
                ViewDragHelper dragHelper = behavior.viewDragHelper;
                // Settling continues and reposts while the drag helper still moves; otherwise the
                // state is set once if still settling.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                	settleRunnable.settle(settleRunnable.targetState);
                return;
                }
                if (behavior.state == SideSheetBehavior.STATE_SETTLING) {
                	behavior.setStateInternal(settleRunnable.targetState);
                }
                return;
            case 16:
                ((ClearTextEndIcon) payload).animateIcon(true);
                return;
            case 17:
                DropdownEndIcon dropdown = (DropdownEndIcon) payload;
                // The icon's checked state and popupShown both follow whether the popup is showing
                // at this moment.
                boolean popupShowing = dropdown.autoCompleteView.isPopupShowing();
                dropdown.setEndIconChecked(popupShowing);
                dropdown.popupShown = popupShowing;
                return;
            case 18:
                // the input frame is the layout's first child
                ((TextInputLayout) payload).getChildAt(0).requestLayout();
                return;
            case 19:
                CompassActivity compassActivity = (CompassActivity) payload;
                NetworkInfo networkInfo = ((ConnectivityManager) compassActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // Without an active network, the warning box is shown with a Wi-Fi settings
                // button; its ClickHandler in mode 1 launches that intent through
                // permissionLauncher.
                if (networkInfo != null) {
                    // If either sensor is missing, status message 3 is shown and no location is
                    // requested.
                    if (compassActivity.accelerometer == null || compassActivity.magnetometer == null) {
                        compassActivity.showStatusMessage(3);
                        return;
                    }
                    GPSTracker locationHelper = compassActivity.locationHelper;
                    // The permission is checked against the helper's main and requested through
                    // its mActivity, both cast to CompassActivity, with request code 1.
                    if (ActivityCompat.checkSelfPermission((CompassActivity) (locationHelper.main), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((CompassActivity) (locationHelper.mActivity), new String[] {
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        }, 1);
                    } else {
                        // With the permission granted, progress is shown, a location is requested
                        // and the activity is marked ready.
                        compassActivity.setProgressVisible(true);
                        compassActivity.locationHelper.getLocation();
                        compassActivity.isLocationReady = true;
                    }
                    return;
                } else {
                    compassActivity.setProgressVisible(false);
                    compassActivity.setContentVisible(false);
                    compassActivity.warningBox.setVisibility(View.VISIBLE);
                    compassActivity.txtWarning.setText(compassActivity.getText(R.string.network_not_available));
                    compassActivity.warningBox.setVisibility(View.VISIBLE);
                    compassActivity.btnRequest.setText(compassActivity.getText(R.string.wifi_setting));
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    compassActivity.btnRequest.setOnClickListener(new ClickHandler(compassActivity, intent, 1));
                    return;
                }
            case 20:
                DurudActivity durudActivity = (DurudActivity) payload;
                // Swaps the wait screen for the main view once this task runs.
                durudActivity.waitScreen.setVisibility(View.GONE);
                durudActivity.mainView.setVisibility(View.VISIBLE);
                return;
            case 21:
                HomeActivity homeActivity = (HomeActivity) payload;
                // Resets dismissed together with hiding the snack view.
                homeActivity.dismissed = false;
                homeActivity.snackView.setVisibility(View.GONE);
                return;
            case 22:
                ((SettingsActivity) payload).snackView.setVisibility(View.GONE);
                return;
            case 10:
                ((PSViewer) payload).snackBox.setVisibility(View.GONE);
                return;
            default:
                ((SocializeActivity) payload).snackView.setVisibility(View.GONE);
                return;
        }
    }
}
