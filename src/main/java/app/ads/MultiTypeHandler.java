package app.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import adcore.AdsConfig;

import com.google.android.gms.internal.ads.wn1;
import com.renbefen.punjsurah.utils.KeyLogger;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.android.ump.ConsentInformation;

import components.ComponentLookup;
import components.InstanceFactory;
import components.LazyValue;

import com.google.android.ump.FormError;

import contexts.ContextRecord;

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

import platform.ImageLoader;
import platform.VersionEntry;
import platform.VersionPublisher;

import priority.PriorityCodes;

import remote.RemoteConfigFetcher;

import report.BuildIdInfo;
import report.ReportFile;
import report.RolloutAssignmentBuilder;
import report.RolloutVariant;
import report.ThreadInfo;

import reports.ReportRecord;

import settings.LaunchState;

import store.DbFunction;

import tasks.AsyncResult;
import tasks.FailureListener;
import tasks.ResultContinuation;
import tasks.SuccessStep;

import transport.ErrorCallback;

/**
 * One class serving many callback interfaces; the kind field picks the behaviour inside the
 * methods that switch on it.
 */
public final class MultiTypeHandler implements InstanceFactory, DispatchAction, ProviderCallback, FailureListener, DbFunction, ResultContinuation, SuccessStep, ErrorCallback, ValueParser, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public MultiTypeHandler(int i) {
        this.kind = i;
    }

    @Override
    public void dispatchWriter(DispatchTarget target, DispatchArgs args) {
        // Kinds 6 to 9 choose a target method; every other kind falls through to onDefault.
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

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        // Only contexts that still have at least one event row are returned, each once because of
        // distinct.
        Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            while (rawQuery.moveToNext()) {
                RemoteConfigFetcher contextBuilder = ContextRecord.builder();
                contextBuilder.setBackendName(rawQuery.getString(1));
                contextBuilder.priority = PriorityCodes.fromValue(rawQuery.getInt(2));
                String string = rawQuery.getString(3);
                // Extras are stored as Base64 text; a null column stays null rather than becoming
                // an empty array.
                contextBuilder.extras = string == null ? null : Base64.decode(string, 0);
                arrayList.add(contextBuilder.build());
            }
            return arrayList;
        } finally {
            // The cursor is closed even when decoding or building a record throws.
            rawQuery.close();
        }
    }

    @Override
    public Object create(ComponentLookup lookup) {
        // Kinds 12, 13 and 14 return three different registrar executors; any kind not listed
        // builds a VersionPublisher.
        switch (this.kind) {
            case 5:
                return AbtRegistrar.a(lookup);
            case 12:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 13:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 14:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 15: {
                // reads a registrar field before handing out the shared executor
                LazyValue lazyExecutor = ExecutorsRegistrar.a;
                // The field read above is not used; this kind always returns the same inline
                // executor.
                return DirectExecutor.INSTANCE;
            }
            case 16:
                return FirebaseInstallationsRegistrar.a(lookup);
            default: {
                Set set = lookup.allOf(VersionEntry.class);
                ImageLoader instance = ImageLoader.instance;
                // Double-checked creation: the second null test inside the lock stops two threads
                // from each creating an ImageLoader.
                if (instance == null) {
                    synchronized (ImageLoader.class) {
                        instance = ImageLoader.instance;
                        if (instance == null) {
                            instance = new ImageLoader(0);
                            ImageLoader.instance = instance;
                        }
                    }
                }
                return new VersionPublisher(set, instance);
            }
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // The default branch comes first in the source but still only handles kinds other than 26,
        // 27 and 28.
        switch (this.kind) {
            default:
                jsonReader.beginObject();
                int i = 0;
                String str = null;
                List list = null;
                byte b = 0;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // Throws at once if the reader returns a null name, before the string switch.
                    nextName.getClass();
                    switch (nextName) {
                        case "name":
                            String nextString = jsonReader.nextString();
                            if (nextString != null) {
                                str = nextString;
                                break;
                            } else {
                                throw new NullPointerException("Null name");
                            }
                        case "frames":
                            ElementParser frameParser = new ElementParser(1);
                            list = JsonLists.readList(jsonReader, frameParser);
                            if (list == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        case "importance":
                            i = jsonReader.nextInt();
                            // Bit 1 marks that importance was present, since an int field has no
                            // null to test.
                            b = (byte) (b | 1);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // All three of name, importance and frames are required; the exception lists each
                // one that is missing.
                if (b == 1 && str != null && list != null) {
                    return new ThreadInfo(str, i, list);
                } else {
                    StringBuilder sb = new StringBuilder();
                    if (str == null) {
                        sb.append(" name");
                    }
                    if ((b & 1) == 0) {
                        sb.append(" importance");
                    }
                    if (list == null) {
                        sb.append(" frames");
                    }
                    throw new IllegalStateException(wn1.n("Missing required properties:", sb));
                }
            case 26:
                jsonReader.beginObject();
                String str2 = null;
                String str3 = null;
                String str4 = null;
                while (jsonReader.hasNext()) {
                    String nextName2 = jsonReader.nextName();
                    nextName2.getClass();
                    switch (nextName2) {
                        case "arch":
                            String nextString2 = jsonReader.nextString();
                            if (nextString2 != null) {
                                str2 = nextString2;
                                break;
                            } else {
                                throw new NullPointerException("Null arch");
                            }
                        case "buildId":
                            String nextString3 = jsonReader.nextString();
                            if (nextString3 != null) {
                                str4 = nextString3;
                                break;
                            } else {
                                throw new NullPointerException("Null buildId");
                            }
                        case "libraryName":
                            String nextString4 = jsonReader.nextString();
                            if (nextString4 != null) {
                                str3 = nextString4;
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
                // arch, libraryName and buildId are all required; unknown keys are skipped.
                if (str2 != null && str3 != null && str4 != null) {
                    return new BuildIdInfo(str2, str3, str4);
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    if (str2 == null) {
                        sb2.append(" arch");
                    }
                    if (str3 == null) {
                        sb2.append(" libraryName");
                    }
                    if (str4 == null) {
                        sb2.append(" buildId");
                    }
                    throw new IllegalStateException(wn1.n("Missing required properties:", sb2));
                }
            case 27:
                jsonReader.beginObject();
                byte[] bArr = null;
                String str5 = null;
                while (jsonReader.hasNext()) {
                    String nextName3 = jsonReader.nextName();
                    nextName3.getClass();
                    switch (nextName3) {
                        case "filename":
                            String nextString5 = jsonReader.nextString();
                            if (nextString5 != null) {
                                str5 = nextString5;
                                break;
                            } else {
                                throw new NullPointerException("Null filename");
                            }
                        case "contents":
                            // Flag 2 decodes without line wrapping, so the contents must be one
                            // unbroken Base64 line.
                            byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                            if (decode != null) {
                                bArr = decode;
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
                if (str5 != null && bArr != null) {
                    return new ReportFile(str5, bArr);
                } else {
                    StringBuilder sb3 = new StringBuilder();
                    if (str5 == null) {
                        sb3.append(" filename");
                    }
                    if (bArr == null) {
                        sb3.append(" contents");
                    }
                    throw new IllegalStateException(wn1.n("Missing required properties:", sb3));
                }
            case 28:
                // Fields collect on the builder; build() decides what counts as complete.
                RolloutAssignmentBuilder assignmentBuilder = new RolloutAssignmentBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName4 = jsonReader.nextName();
                    nextName4.getClass();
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
                        default:
                            jsonReader.skipValue();
                            break;
                        case "templateVersion":
                            assignmentBuilder.templateVersion = jsonReader.nextLong();
                            // Bit 1 of setFlags records that templateVersion was set, because a
                            // long has no null.
                            assignmentBuilder.setFlags |= 1;
                            break;
                        case "rolloutVariant":
                            String str6 = null;
                            String str7 = null;
                            jsonReader.beginObject();
                            // The nested object needs both rolloutId and variantId, or parsing
                            // fails with the missing names.
                            while (jsonReader.hasNext()) {
                                String nextName5 = jsonReader.nextName();
                                nextName5.getClass();
                                if (!nextName5.equals("variantId")) {
                                    if (!nextName5.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                    } else {
                                        str6 = jsonReader.nextString();
                                        if (str6 == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                    }
                                } else {
                                    str7 = jsonReader.nextString();
                                    if (str7 == null) {
                                        throw new NullPointerException("Null variantId");
                                    }
                                }
                            }
                            jsonReader.endObject();
                            if (str6 != null && str7 != null) {
                                assignmentBuilder.rolloutVariant = new RolloutVariant(str6, str7);
                                break;
                            } else {
                                StringBuilder sb4 = new StringBuilder();
                                if (str6 == null) {
                                    sb4.append(" rolloutId");
                                }
                                if (str7 == null) {
                                    sb4.append(" variantId");
                                }
                                throw new IllegalStateException(wn1.n("Missing required properties:", sb4));
                            }
                    }
                }
                jsonReader.endObject();
                return assignmentBuilder.build();
        }
    }

    @Override
    public void handle(ProviderSource source) {
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        KeyLogger.logError(error.code + ": " + error.message);
    }

    @Override
    public void onFailure(Exception exc) {
        // Settings fetch failures are only logged; no retry happens here.
        android.util.Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override
    public Object onComplete(AsyncResult result) {
        // On success the report file is deleted once enqueued, and a failed delete is only warned
        // about.
        if (result.succeeded()) {
            ReportRecord reportRecord = (ReportRecord) result.getValue();
            CrashLogger logger = CrashLogger.instance;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + reportRecord.reportId);
            File file = reportRecord.file;
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            // TRUE means enqueued, even when the file could not be deleted.
            return Boolean.TRUE;
        }
        android.util.Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", result.getError());
        return Boolean.FALSE;
    }

    @Override
    public AsyncResult continueWith(Object obj) {
        // Both branches ignore the fetched value and return an already completed result of null.
        switch (this.kind) {
            case 21: {
                FetchResult fetchResult = (FetchResult) obj;
                return LaunchState.completed(null);
            }
            default: {
                FetchResponse fetchResponse = (FetchResponse) obj;
                return LaunchState.completed(null);
            }
        }
    }

    public MultiTypeHandler(AdsConfig config) {
        // This constructor fixes the kind at 19 and does not read the config.
        this.kind = 19;
    }
}
