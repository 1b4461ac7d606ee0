/*
 * Bundles many unrelated callbacks behind one class, with the kind chosen at construction deciding
 * what the switching methods do: dispatch routing, component factories, JSON report parsing and
 * task continuations. Methods that never read kind, such as the database query, the loggers and
 * the report-enqueue handler, behave the same for every instance. Each use site picks the kind it
 * needs; for example, BannerAdManager builds kind 0 to log consent update failures. Kinds outside
 * the listed cases fall into each switch's default branch, which does real work rather than
 * rejecting them.
 */
package app.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import adcore.AdsConfig;

import com.renbefen.punjsurah.utils.KeyLogger;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.android.gms.tasks.CompletedTask;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;

import components.ComponentLookup;
import components.InstanceFactory;

import com.google.android.ump.FormError;

import contexts.ContextRecord;
import contexts.ContextRecordBuilder;

import deferred.ProviderCallback;
import deferred.ProviderSource;

import dispatch.DispatchAction;
import dispatch.DispatchArgs;
import dispatch.DispatchTarget;

import app.executor.DirectExecutor;

import fetch.FetchResponse;
import fetch.FetchResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import json.ElementParser;
import json.JsonLists;
import json.ValueParser;

import logging.CrashLogger;

import platform.GlobalLibraryVersionRegistrar;
import platform.VersionEntry;
import platform.VersionPublisher;

import priority.PriorityCodes;

import report.BuildIdInfo;
import report.ReportFile;
import report.RolloutAssignmentBuilder;
import report.RolloutVariant;
import report.ThreadInfo;

import reports.ReportRecord;

import store.DbFunction;

import tasks.AsyncResult;
import tasks.FailureListener;
import tasks.ResultContinuation;

import transport.ErrorCallback;

public final class MultiTypeHandler implements InstanceFactory, DispatchAction, ProviderCallback, FailureListener, DbFunction, ResultContinuation, SuccessContinuation, ErrorCallback, ValueParser, ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * Fixed per instance; a value matters only to the switches that list it.
     */
    public final int kind;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispatchWriter(DispatchTarget target, DispatchArgs args) {
        // Kinds 6 to 9 pick one target method each; any other kind, including 0, calls onDefault.
        switch (this.kind) {
            case 6:
                target.onPrimary(args);
                return;
            case 7:
                target.onSecondary(args);
                return;
            case 8:
                target.onTertiary(args);
                return;
            case 9:
                target.onReset();
                return;
            default:
                target.onDefault();
                return;
        }
    }

    /**
     * Returns one record per transport context that has at least one stored event, deduplicated by
     * DISTINCT; with no matching rows the list is empty.
     */
    @Override
    public Object apply(Object database) {
        SQLiteDatabase db = (SQLiteDatabase) database;
        Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList contexts = new ArrayList();
            while (cursor.moveToNext()) {
                ContextRecordBuilder contextBuilder = ContextRecord.builder();
                // Columns 1 to 3 give the backend name, the integer priority and the extras.
                contextBuilder.setBackendName(cursor.getString(1));
                contextBuilder.priority = PriorityCodes.fromValue(cursor.getInt(2));
                String extras = cursor.getString(3);
                // Extras are stored as Base64 text; a null column stays null rather than becoming
                // an empty array.
                contextBuilder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                contexts.add(contextBuilder.build());
            }
            return contexts;
        } finally {
            // The finally block closes the cursor even when decoding or building a record throws.
            cursor.close();
        }
    }

    @Override
    public Object create(ComponentLookup lookup) {
        // Kinds 12 to 14 return the shared background, blocking and lite executors held by the
        // registrar; kind 15 always returns the same direct executor.
        switch (this.kind) {
            case 5:
                return AbtRegistrar.create(lookup);
            case 12:
                return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
            case 13:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 14:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
            case 15: {
                // always the same inline executor
                return DirectExecutor.INSTANCE;
            }
            case 16:
                return FirebaseInstallationsRegistrar.create(lookup);
            // Any unlisted kind builds a VersionPublisher over all registered VersionEntry
            // components and the process-wide registrar.
            default: {
                Set set = lookup.allOf(VersionEntry.class);
                GlobalLibraryVersionRegistrar instance = GlobalLibraryVersionRegistrar.instance;
                // Double-checked creation: the second null test inside the lock stops two threads
                // from each creating a registrar.
                if (instance == null) {
                    synchronized (GlobalLibraryVersionRegistrar.class) {
                        instance = GlobalLibraryVersionRegistrar.instance;
                        if (instance == null) {
                            instance = new GlobalLibraryVersionRegistrar(0);
                            GlobalLibraryVersionRegistrar.instance = instance;
                        }
                    }
                }
                return new VersionPublisher(set, instance);
            }
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // Kinds 26, 27 and 28 parse build-id, report-file and rollout-assignment objects; every
        // other kind parses a thread object.
        switch (this.kind) {
            default:
                jsonReader.beginObject();
                int importance = 0;
                String name = null;
                List frames = null;
                // importance is a primitive with no null, so bit 1 of setFlags records whether it
                // was present.
                byte setFlags = 0;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // Unknown keys are skipped, and a repeated key keeps its last value.
                    switch (nextName) {
                        case "name":
                            String nextString = jsonReader.nextString();
                            if (nextString != null) {
                                name = nextString;
                                break;
                            } else {
                                throw new NullPointerException("Null name");
                            }
                        case "frames":
                            // Each frame is read by an ElementParser of kind 1; a null list is
                            // rejected at once.
                            frames = JsonLists.readList(jsonReader, new ElementParser(1));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        case "importance":
                            importance = jsonReader.nextInt();
                            setFlags = (byte) (setFlags | 1);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Example: {"name":"main","frames":[]} has no importance, so parsing fails with
                // "Missing required properties: importance".
                if (setFlags == 1 && name != null && frames != null) {
                    return new ThreadInfo(name, importance, frames);
                } else {
                    // All absent fields are listed together, each with a leading space, in the
                    // order name, importance, frames.
                    StringBuilder missing = new StringBuilder();
                    if (name == null) {
                        missing.append(" name");
                    }
                    if ((setFlags & 1) == 0) {
                        missing.append(" importance");
                    }
                    if (frames == null) {
                        missing.append(" frames");
                    }
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
            case 26:
                jsonReader.beginObject();
                String arch = null;
                String libraryName = null;
                String buildId = null;
                while (jsonReader.hasNext()) {
                    String nextName2 = jsonReader.nextName();
                    switch (nextName2) {
                        case "arch":
                            String nextString2 = jsonReader.nextString();
                            if (nextString2 != null) {
                                arch = nextString2;
                                break;
                            } else {
                                throw new NullPointerException("Null arch");
                            }
                        case "buildId":
                            String nextString3 = jsonReader.nextString();
                            if (nextString3 != null) {
                                buildId = nextString3;
                                break;
                            } else {
                                throw new NullPointerException("Null buildId");
                            }
                        case "libraryName":
                            String nextString4 = jsonReader.nextString();
                            if (nextString4 != null) {
                                libraryName = nextString4;
                                break;
                            } else {
                                throw new NullPointerException("Null libraryName");
                            }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // All three strings are required; any missing ones are reported in the order arch,
                // libraryName, buildId.
                if (arch != null && libraryName != null && buildId != null) {
                    return new BuildIdInfo(arch, libraryName, buildId);
                } else {
                    StringBuilder missing = new StringBuilder();
                    if (arch == null) {
                        missing.append(" arch");
                    }
                    if (libraryName == null) {
                        missing.append(" libraryName");
                    }
                    if (buildId == null) {
                        missing.append(" buildId");
                    }
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
            case 27:
                jsonReader.beginObject();
                byte[] contents = null;
                String filename = null;
                while (jsonReader.hasNext()) {
                    String nextName3 = jsonReader.nextName();
                    switch (nextName3) {
                        case "filename":
                            String nextString5 = jsonReader.nextString();
                            if (nextString5 != null) {
                                filename = nextString5;
                                break;
                            } else {
                                throw new NullPointerException("Null filename");
                            }
                        case "contents":
                            // Contents arrive as Base64 without line breaks and are decoded to raw
                            // bytes; an invalid string makes decode throw.
                            byte[] decode = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                            if (decode != null) {
                                contents = decode;
                                break;
                            } else {
                                throw new NullPointerException("Null contents");
                            }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Both the filename and the contents must be present for a ReportFile to be built.
                if (filename != null && contents != null) {
                    return new ReportFile(filename, contents);
                } else {
                    StringBuilder missing = new StringBuilder();
                    if (filename == null) {
                        missing.append(" filename");
                    }
                    if (contents == null) {
                        missing.append(" contents");
                    }
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
            case 28:
                // Fields go straight into the builder, and build() produces the result once the
                // outer object closes.
                RolloutAssignmentBuilder assignmentBuilder = new RolloutAssignmentBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName4 = jsonReader.nextName();
                    switch (nextName4) {
                        case "parameterKey":
                            String nextString6 = jsonReader.nextString();
                            if (nextString6 != null) {
                                assignmentBuilder.parameterKey = nextString6;
                                break;
                            } else {
                                throw new NullPointerException("Null parameterKey");
                            }
                        case "parameterValue":
                            String nextString7 = jsonReader.nextString();
                            if (nextString7 != null) {
                                assignmentBuilder.parameterValue = nextString7;
                                break;
                            } else {
                                throw new NullPointerException("Null parameterValue");
                            }
                        // In Java, the position of default among the cases does not matter; only
                        // unmatched keys reach it.
                        default:
                            jsonReader.skipValue();
                            break;
                        case "templateVersion":
                            assignmentBuilder.templateVersion = jsonReader.nextLong();
                            // templateVersion is a primitive long, so its presence is tracked in
                            // bit 1 of the builder's setFlags.
                            assignmentBuilder.setFlags |= 1;
                            break;
                        case "rolloutVariant":
                            String rolloutId = null;
                            String variantId = null;
                            // rolloutVariant is a nested object that must carry both rolloutId and
                            // variantId; any other keys inside it are skipped.
                            jsonReader.beginObject();
                            while (jsonReader.hasNext()) {
                                String nextName5 = jsonReader.nextName();
                                if (!nextName5.equals("variantId")) {
                                    if (!nextName5.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                    } else {
                                        rolloutId = jsonReader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                    }
                                } else {
                                    variantId = jsonReader.nextString();
                                    if (variantId == null) {
                                        throw new NullPointerException("Null variantId");
                                    }
                                }
                            }
                            jsonReader.endObject();
                            if (rolloutId != null && variantId != null) {
                                assignmentBuilder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                                break;
                            } else {
                                // For example, a variant with only rolloutId fails with "Missing
                                // required properties: variantId".
                                StringBuilder missing = new StringBuilder();
                                if (rolloutId == null) {
                                    missing.append(" rolloutId");
                                }
                                if (variantId == null) {
                                    missing.append(" variantId");
                                }
                                throw new IllegalStateException("Missing required properties:" + missing);
                            }
                    }
                }
                jsonReader.endObject();
                return assignmentBuilder.build();
        }
    }

    /**
     * Empty callback: delivering a provider source has no effect here.
     */
    @Override
    public void handle(ProviderSource source) {
    }

    /**
     * Errors reaching this callback are dropped without logging.
     */
    @Override
    public void onError(Exception error) {
    }

    /**
     * Uses the same "code: message" format that InitResultCallback uses for form errors.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        KeyLogger.logError(error.code + ": " + error.message);
    }

    /**
     * Settings fetch failures are only logged under the FirebaseCrashlytics tag; nothing is
     * retried here.
     */
    @Override
    public void onFailure(Exception error) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", error);
    }

    /**
     * On success, the local report file is deleted once the report is enqueued, and TRUE is
     * returned. On failure, the file is kept and FALSE is returned.
     */
    @Override
    public Object onComplete(AsyncResult result) {
        if (result.succeeded()) {
            ReportRecord reportRecord = (ReportRecord) result.getValue();
            CrashLogger logger = CrashLogger.instance;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + reportRecord.reportId);
            File file = reportRecord.file;
            // A failed delete is only logged as a warning, and the result is still TRUE.
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            return Boolean.TRUE;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", result.getError());
        return Boolean.FALSE;
    }

    @Override
    public CompletedTask then(Object value) {
        // Both branches cast the value and continue with a completed null task; a value of the
        // wrong type throws ClassCastException.
        switch (this.kind) {
            case 21: {
                FetchResult fetchResult = (FetchResult) value;
                return Tasks.forResult(null);
            }
            default: {
                FetchResponse fetchResponse = (FetchResponse) value;
                return Tasks.forResult(null);
            }
        }
    }

    /**
     * Always sets kind 19 and does not keep the config, so instances built this way act like new
     * MultiTypeHandler(19).
     */
    public MultiTypeHandler(AdsConfig config) {
        this.kind = 19;
    }
}
