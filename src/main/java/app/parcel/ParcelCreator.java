/*
 * Rebuilds objects from an Android Parcel for twenty-nine type codes (0 to 28), and any other code
 * falls back to an object holding one int; it also writes a ServiceRequest into the same
 * field-tagged layout. Most codes read a tagged object: ParcelReader.validateObjectHeader gives
 * the end position, then a loop reads a header int per field, picks the field by the header's low
 * 16 bits, skips ids it does not know, and finally checks the position against the end. The other
 * codes read raw values in a fixed order or hand the Parcel to a class's own constructor.
 * createFromParcel and newArray switch on the same type value, so one instance always yields
 * objects and arrays of one class.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import action.ActionInfo;
import checks.Preconditions;
import code.CodeInfo;
import deserialize.ParcelReader;
import panel.PanelOptions;
import resource.ResourceInfo;
import saved.IntState;
import serialize.ParcelWriter;
import state.StateHolder;
import token.TokenInfo;

// One creator shared by many parcelable classes; the type selects which one is read.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and read by both createFromParcel and newArray. Codes 0 to 28
     * each have a branch. Any other value, including a negative one, reaches the default branches,
     * which build IntState objects and IntState arrays.
     */
    public final int type;

    /**
     * The code is not range-checked here. For example, new ParcelCreator(40) is accepted and then
     * reads a single int into an IntState.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Writes ServiceRequest in the tagged layout. Each field is a header carrying its id, followed
     * by the value. The ids are 1 to 8 and 10 to 15, so id 9 is never written. Case 7 of
     * createFromParcel reads fields by these same ids, so changing an id here means changing the
     * matching case label there.
     */
    public static void writeFieldsToParcel(ServiceRequest serviceRequest, Parcel parcel, int flags) {
        // The position returned here is kept and handed to finishObjectHeader at the end, so every
        // field write must come between these two calls.
        int headerStart = ParcelWriter.beginObjectHeader(20293, parcel);
        int versionCode = serviceRequest.versionCode;
        // Int fields are written by hand: a header with the field id and 4, then the raw int. The
        // 4 matches the four bytes that writeInt writes.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(versionCode);
        int serviceId = serviceRequest.serviceId;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(serviceId);
        int callingUid = serviceRequest.callingUid;
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(callingUid);
        // Unlike the int fields, these helpers take the field id and the value and write their own
        // header, so no separate writeHeader call comes before them.
        ParcelWriter.writeString(parcel, 4, serviceRequest.binder);
        ParcelWriter.writeIBinder(parcel, 5, serviceRequest.packageName);
        ParcelWriter.writeTypedArray(parcel, 6, serviceRequest.account, flags);
        ParcelWriter.writeBundle(parcel, 7, serviceRequest.extras);
        ParcelWriter.writeParcelable(parcel, 8, serviceRequest.scopes, flags);
        // The id jumps from 8 to 10 here. Nothing is written under id 9.
        ParcelWriter.writeTypedArray(parcel, 10, serviceRequest.featureArray, flags);
        ParcelWriter.writeTypedArray(parcel, 11, serviceRequest.clientFeatureArray, flags);
        // Booleans are stored as a 4-byte int, with true written as 1 and false as 0.
        boolean hasExtra = serviceRequest.hasExtra;
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(hasExtra ? 1 : 0);
        // The session id is field 13 and comes between the two boolean fields 12 and 14, so id
        // order and value type do not line up one to one.
        int sessionId = serviceRequest.sessionId;
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(sessionId);
        boolean useCache = serviceRequest.useCache;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(useCache ? 1 : 0);
        ParcelWriter.writeString(parcel, 15, serviceRequest.authToken);
        // Closes the object with the start position saved at the beginning. Any field written
        // after this call is not part of the object.
        ParcelWriter.finishObjectHeader(headerStart, parcel);
    }

    /**
     * For tagged codes, fields may arrive in any order. If an id repeats, the later value
     * overwrites the earlier one, because each read is a plain assignment inside the loop. An
     * absent field keeps the initial value given before the loop. Codes 8 to 14, 19 to 21, 23, 28
     * and the default instead read raw values or call a constructor taking the Parcel. For those,
     * the reading order must match the writing order exactly, because there are no ids to realign
     * on.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // validateObjectHeader returns the position where this object ends. The loop stops
                // there, so fields of whatever follows in the Parcel are not consumed.
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList items = null;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps only its low 16 bits. For example, header
                    // 0x00100002 gives field id 2 and takes the list branch, whatever the upper
                    // bits hold.
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            // An id not handled here is passed to skipUnknownField together with
                            // its header, so a field id this reader does not know does not stop
                            // the rest of the object from being read.
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            // Each list element is built by ItemInfo.CREATOR. If field 2 never
                            // appears, items stays null and is passed to ItemList as null.
                            items = ParcelReader.createTypedList(parcel, header, ItemInfo.CREATOR);
                        }
                    } else {
                        firstInt = ParcelReader.readInt(header, parcel);
                    }
                }
                // Compares the current position with end after the loop, so a field that read past
                // the object's end is caught here rather than by the next reader.
                ParcelReader.ensureAtEnd(end, parcel);
                // Field 1 goes first into the constructor and field 2 second; both default to 0
                // and null when absent.
                return new ItemList(firstInt, items);
            }
            case 1: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                long firstLong = 0;
                long secondLong = 0;

                String firstString = null;
                String secondString = null;
                // This is the only field in this branch that starts at -1 rather than 0, so an
                // ItemInfo read without field 9 carries -1 for it.
                int lastInt = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            secondInt = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            thirdInt = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            firstLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 5:
                            secondLong = ParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            firstString = ParcelReader.createString(header, parcel);
                            break;
                        case 7:
                            secondString = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            fourthInt = ParcelReader.readInt(header, parcel);
                            break;
                        case 9:
                            lastInt = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The arguments do not follow id order: fourthInt, read from field 8, is passed
                // after the two strings, and lastInt, read from field 9, is passed last.
                return new ItemInfo(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, lastInt);
            }
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Account account = null;
                int firstInt = 0;
                // All four fields start as 0 or null, so an object carrying only field 1 yields an
                // AccountRequest with null accounts.
                GoogleSignInAccount googleSignInAccount = null;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    // The nested object is built by GoogleSignInAccount.CREATOR
                                    // within this object's bounds, then cast. A reader returning
                                    // another type would make the cast throw.
                                    googleSignInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                secondInt = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        }
                    } else {
                        firstInt = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes the fields in id order 1, 2, 3, 4.
                return new AccountRequest(firstInt, account, secondInt, googleSignInAccount);
            }
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                int firstInt = 0;
                IBinder binder = null;
                // The fully qualified ConnectionResult name is used in place of an import
                // throughout this branch.
                com.google.android.gms.common.ConnectionResult status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        secondFlag = ParcelReader.readBoolean(header, parcel);
                                    }
                                } else {
                                    firstFlag = ParcelReader.readBoolean(header, parcel);
                                }
                            } else {
                                // Field 3 holds a nested ConnectionResult, built by its own
                                // CREATOR.
                                status = (com.google.android.gms.common.ConnectionResult) ParcelReader.createParcelable(parcel, header, com.google.android.gms.common.ConnectionResult.CREATOR);
                            }
                        } else {
                            binder = ParcelReader.readIBinder(header, parcel);
                        }
                    } else {
                        firstInt = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The arguments are in id order 1, 2, 3, then the boolean from field 4 before the
                // one from field 5.
                return new ServiceConnectionInfo(firstInt, binder, status, firstFlag, secondFlag);
            }
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        thirdInt = ParcelReader.readInt(header, parcel);
                                    }
                                } else {
                                    secondInt = ParcelReader.readInt(header, parcel);
                                }
                            } else {
                                secondFlag = ParcelReader.readBoolean(header, parcel);
                            }
                        } else {
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                        }
                    } else {
                        firstInt = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The argument order differs from id order. The ints from fields 1, 4 and 5 come
                // first, then the booleans from fields 2 and 3.
                return new FeatureInfo(firstInt, secondInt, thirdInt, firstFlag, secondFlag);
            }
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                int firstInt = 0;
                // d_2 elements are built by their own CREATOR through createTypedArray. The array
                // stays null when field 2 is absent.
                com.google.android.gms.common.d_2[] features = null;
                TaskParams taskParams = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    // Field 4 holds a nested TaskParams, which case 6 below would
                                    // read if this creator were the one TaskParams.CREATOR refers
                                    // to. The call here goes through TaskParams.CREATOR, whatever
                                    // that is.
                                    taskParams = (TaskParams) ParcelReader.createParcelable(parcel, header, TaskParams.CREATOR);
                                }
                            } else {
                                firstInt = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            features = (com.google.android.gms.common.d_2[]) ParcelReader.createTypedArray(parcel, header, com.google.android.gms.common.d_2.CREATOR);
                        }
                    } else {
                        bundle = ParcelReader.createBundle(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Unlike the other tagged cases, the result is built with a no-argument
                // constructor and its fields are assigned afterwards. Absent fields leave null or
                // 0 in place.
                BundleHolder bundleHolder = new BundleHolder();
                bundleHolder.bundle = bundle;
                bundleHolder.featureArray = features;
                bundleHolder.intValue = firstInt;
                bundleHolder.taskParams = taskParams;
                return bundleHolder;
            }
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                FeatureInfo featureInfo = null;
                int firstInt = 0;
                int[] firstArray = null;
                int[] secondArray = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 holds a nested FeatureInfo, read through
                            // FeatureInfo.CREATOR.
                            featureInfo = (FeatureInfo) ParcelReader.createParcelable(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case 2:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            // readSize gives the byte length of the field's payload, and the start
                            // is saved before reading. A size of 0 is treated as an absent array
                            // and yields null, without calling createIntArray.
                            int firstArraySize = ParcelReader.readSize(header, parcel);
                            int firstArrayStart = parcel.dataPosition();
                            if (firstArraySize != 0) {
                                int[] firstValues = parcel.createIntArray();
                                // The position is moved to the start plus the size, not left where
                                // createIntArray stopped, so any padding after the array cannot
                                // shift the next header. For example, a 12-byte field starting at
                                // 100 moves the position to 112.
                                parcel.setDataPosition(firstArrayStart + firstArraySize);
                                firstArray = firstValues;
                                break;
                            } else {
                                firstArray = null;
                                break;
                            }
                        case 5:
                            firstInt = ParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            // Field 6 follows the same size-then-jump steps as field 4, with its
                            // own saved start and size.
                            int secondArraySize = ParcelReader.readSize(header, parcel);
                            int secondArrayStart = parcel.dataPosition();
                            if (secondArraySize != 0) {
                                int[] secondValues = parcel.createIntArray();
                                parcel.setDataPosition(secondArrayStart + secondArraySize);
                                secondArray = secondValues;
                                break;
                            } else {
                                secondArray = null;
                                break;
                            }
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The argument order is field 1, the flags from 2 and 3, the array from 4, the int
                // from 5, then the array from 6.
                return new TaskParams(featureInfo, firstFlag, secondFlag, firstArray, firstInt, secondArray);
            }
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int serviceId = 0;
                int callingUid = 0;
                String packageName = null;
                IBinder binder = null;
                // Scopes, extras and both feature arrays start from non-null defaults. A request
                // read without these fields therefore gets ServiceRequest.DEFAULT_SCOPES, an empty
                // Bundle and ServiceRequest.DEFAULT_FEATURES, rather than nulls.
                Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
                Bundle extras = new Bundle();
                Account account = null;
                com.google.android.gms.common.d_2[] features = ServiceRequest.DEFAULT_FEATURES;
                // clientFeatures starts as the same default array as features. Reading field 10
                // only replaces features. So a request carrying field 10 but not field 11 ends
                // with the new features and the default array for clientFeatures.
                com.google.android.gms.common.d_2[] clientFeatures = features;
                boolean hasExtra = false;
                int sessionId = 0;
                boolean useCache = false;
                String authToken = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // There is no case 9 in this switch. A field with id 9 goes to the default
                    // branch and is skipped.
                    switch ((char) header) {
                        case 1:
                            versionCode = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            serviceId = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            callingUid = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            packageName = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            binder = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 6:
                            // Field 6 is read as a Scope array. It replaces the DEFAULT_SCOPES
                            // start value only when the field is present.
                            scopes = (Scope[]) ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            // A present field 7 replaces the empty Bundle created above.
                            // createBundle's result is used as it is.
                            extras = ParcelReader.createBundle(header, parcel);
                            break;
                        case 8:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 10:
                            features = (com.google.android.gms.common.d_2[]) ParcelReader.createTypedArray(parcel, header, com.google.android.gms.common.d_2.CREATOR);
                            break;
                        case 11:
                            clientFeatures = (com.google.android.gms.common.d_2[]) ParcelReader.createTypedArray(parcel, header, com.google.android.gms.common.d_2.CREATOR);
                            break;
                        case 12:
                            // Booleans here come back through readBoolean, the counterpart of the
                            // 1-or-0 ints that writeFieldsToParcel writes for ids 12 and 14.
                            hasExtra = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 13:
                            sessionId = ParcelReader.readInt(header, parcel);
                            break;
                        case 14:
                            useCache = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 15:
                            authToken = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor receives all fourteen values in id order, with id 9 absent.
                return new ServiceRequest(versionCode, serviceId, callingUid, packageName, binder, scopes, extras, account, features, clientFeatures, hasExtra, sessionId, useCache, authToken);
            }
            case 8:
                // ActivityResult's own Parcel constructor does the reading. Where the position
                // ends depends entirely on that constructor.
                return new ActivityResult(parcel);
            case 9: {
                // This branch reads untagged values, so the reads must match the writer's order
                // exactly: the intent sender, the fill-in intent, then the flag mask and the flag
                // values.
                Preconditions.checkParameterNotNull("inParcel", parcel);
                Object parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The intent sender must not be null. checkNotNull is applied before the cast. The
                // fill-in intent read next gets no such check and may be null.
                Preconditions.checkNotNull(parcelable);
                IntentSender intentSender = (IntentSender) parcelable;
                Intent fillInIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                // The two ints are read in order: the first becomes the flags mask and the second
                // the flag values passed to IntentSenderRequest.
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues);
            }
            case 10:
                // Codes 10 and 11 hand the whole Parcel to the class constructor, which controls
                // what is read and in what order.
                return new androidx.fragment.app.b_2(parcel);
            case 11:
                return new androidx.fragment.app.c_2(parcel);
            case 12: {
                // Reads a string, then an int, with no headers. The writer must emit them in that
                // order.
                androidx.fragment.app.d0_2 fragmentInfo = new androidx.fragment.app.d0_2();
                fragmentInfo.v = parcel.readString();
                fragmentInfo.w = parcel.readInt();
                return fragmentInfo;
            }
            case 13: {
                androidx.fragment.app.h0_2 managerState = new androidx.fragment.app.h0_2();
                managerState.z = null;
                managerState.A = new ArrayList();
                managerState.B = new ArrayList();
                // The lists and values are read in a fixed sequence: two string lists, a typed b_2
                // array, an int, a string, a string list, then typed c_2 and d0_2 lists. Each
                // creator named here must match what was written at that point.
                managerState.v = parcel.createStringArrayList();
                managerState.w = parcel.createStringArrayList();
                managerState.x = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR);
                managerState.y = parcel.readInt();
                managerState.z = parcel.readString();
                managerState.A = parcel.createStringArrayList();
                managerState.B = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR);
                managerState.C = parcel.createTypedArrayList(androidx.fragment.app.d0_2.CREATOR);
                return managerState;
            }
            case 14:
                // Code 14 also delegates to the class's Parcel constructor.
                return new androidx.fragment.app.k0(parcel);
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                String firstString = null;
                boolean thirdFlag = false;
                // The float starts at 0.0f and keeps that value when field 6 is absent. Field 1
                // has no case in the switch below, so it is skipped.
                float floatValue = 0.0f;
                int firstInt = 0;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                boolean sixthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            firstString = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            thirdFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            // The float is read directly after checkFieldSize confirms the
                            // header's size against 4, the byte width of a float, rather than
                            // through a ParcelReader read helper.
                            ParcelReader.checkFieldSize(parcel, header, 4);
                            floatValue = parcel.readFloat();
                            break;
                        case 7:
                            firstInt = ParcelReader.readInt(header, parcel);
                            break;
                        case 8:
                            fourthFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 9:
                            fifthFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 10:
                            sixthFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The arguments follow id order from 2 to 10.
                return new PanelOptions(firstFlag, secondFlag, firstString, thirdFlag, floatValue, firstInt, fourthFlag, fifthFlag, sixthFlag);
            }
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                String firstString = null;
                Integer optionalInt = null;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        // This is an optional int. A payload size of 0 gives null.
                                        // Any other size is checked against 4 before the int is
                                        // read. An absent field and a zero-size field therefore
                                        // both give null, while a field carrying 0 gives Integer
                                        // 0.
                                        int size = ParcelReader.readSize(header, parcel);
                                        if (size != 0) {
                                            ParcelReader.checkSize(parcel, size, 4);
                                            optionalInt = Integer.valueOf(parcel.readInt());
                                        } else {
                                            optionalInt = null;
                                        }
                                    }
                                } else {
                                    firstString = ParcelReader.createString(header, parcel);
                                }
                            } else {
                                pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            secondInt = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        firstInt = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The ints from fields 1 and 2 go first, followed by the PendingIntent from field
                // 3, the string from field 4 and the optional int from field 5.
                return new com.google.android.gms.common.ConnectionResult(firstInt, secondInt, pendingIntent, firstString, optionalInt);
            }
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                String firstString = null;
                // The long starts at -1, so a d_2 read without field 3 carries -1 for it.
                long longValue = -1;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    firstFlag = ParcelReader.readBoolean(header, parcel);
                                }
                            } else {
                                longValue = ParcelReader.readLong(header, parcel);
                            }
                        } else {
                            firstInt = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        firstString = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The arguments are in id order: the string from 1, the int from 2, the long from
                // 3 and the boolean from 4.
                return new com.google.android.gms.common.d_2(firstString, firstInt, longValue, firstFlag);
            }
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                String firstString = null;
                // The long defaults to -1 here too, but in this branch it comes from field 5, not
                // field 3.
                long longValue = -1;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        longValue = ParcelReader.readLong(header, parcel);
                                    }
                                } else {
                                    secondInt = ParcelReader.readInt(header, parcel);
                                }
                            } else {
                                firstInt = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            firstString = ParcelReader.createString(header, parcel);
                        }
                    } else {
                        firstFlag = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The arguments are in id order 1 to 5, except that the long from field 5 is
                // passed last while being declared among the earlier values.
                return new com.google.android.gms.common.u_2(firstFlag, firstString, firstInt, secondInt, longValue);
            }
            case 19: {
                // These are untagged reads in a fixed order: three p_2 values, then a d_2, then an
                // int. Each readParcelable uses its class's loader.
                com.google.android.material.datepicker.p_2 firstMonth = (com.google.android.material.datepicker.p_2) parcel.readParcelable(com.google.android.material.datepicker.p_2.class.getClassLoader());
                com.google.android.material.datepicker.p_2 secondMonth = (com.google.android.material.datepicker.p_2) parcel.readParcelable(com.google.android.material.datepicker.p_2.class.getClassLoader());
                com.google.android.material.datepicker.p_2 thirdMonth = (com.google.android.material.datepicker.p_2) parcel.readParcelable(com.google.android.material.datepicker.p_2.class.getClassLoader());
                com.google.android.material.datepicker.d_2 validator = (com.google.android.material.datepicker.d_2) parcel.readParcelable(com.google.android.material.datepicker.d_2.class.getClassLoader());
                int trailingInt = parcel.readInt();
                // The argument order differs from the reading order: the d_2 value read fourth is
                // passed third, and the third p_2 is passed fourth.
                return new com.google.android.material.datepicker.b_2(firstMonth, secondMonth, validator, thirdMonth, trailingInt);
            }
            case 20:
                // A single long is the whole payload for this code.
                return new com.google.android.material.datepicker.d_2(parcel.readLong());
            case 21:
                // Java evaluates arguments from left to right. The first int read becomes the
                // first argument to a and the second int read becomes the second.
                return com.google.android.material.datepicker.p_2.a(parcel.readInt(), parcel.readInt());
            case 22: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                thirdString = ParcelReader.createString(header, parcel);
                            }
                        } else {
                            secondString = ParcelReader.createString(header, parcel);
                        }
                    } else {
                        firstString = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The three strings are passed in id order 1, 2, 3. Each stays null if its field
                // is absent.
                return new TokenInfo(firstString, secondString, thirdString);
            }
            case 23: {
                // The StateHolder constructor reads its share of the Parcel first. Only then does
                // readValue read the next value into the value field. Reversing the two would read
                // them out of step.
                StateHolder stateHolder = new StateHolder(parcel);
                // The value is cast to Integer. A null value is kept as null, and any other type
                // makes the cast throw ClassCastException.
                stateHolder.value = (Integer) parcel.readValue(StateHolder.class.getClassLoader());
                return stateHolder;
            }
            case 24: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                String fifthString = null;
                String sixthString = null;
                String seventhString = null;
                Intent intent = null;
                IBinder binder = null;
                Bundle extras = null;
                boolean firstFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field 1 has no case in this switch, so the string fields start at id 2.
                    switch ((char) header) {
                        case 2:
                            firstString = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            secondString = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            thirdString = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            fourthString = ParcelReader.createString(header, parcel);
                            break;
                        case 6:
                            fifthString = ParcelReader.createString(header, parcel);
                            break;
                        case 7:
                            sixthString = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            seventhString = ParcelReader.createString(header, parcel);
                            break;
                        case 9:
                            intent = (Intent) ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            break;
                        case 10:
                            binder = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 11:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 12:
                            extras = ParcelReader.createBundle(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The arguments run in id order 2 to 12.
                return new ActionInfo(firstString, secondString, thirdString, fourthString, fifthString, sixthString, seventhString, intent, binder, firstFlag, extras);
            }
            case 25: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                IBinder thirdBinder = null;
                IBinder fourthBinder = null;
                IBinder fifthBinder = null;
                IBinder sixthBinder = null;
                IBinder seventhBinder = null;
                IBinder eighthBinder = null;
                IBinder ninthBinder = null;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                String fifthString = null;
                String sixthString = null;
                String seventhString = null;
                PanelOptions panelOptions = null;
                ResourceInfo resourceInfo = null;
                long longValue = 0;
                ActionInfo actionInfo = null;
                int firstInt = 0;
                int secondInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                // Ids 1, 15 and 20 to 23 have no case below and are skipped as unknown.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // A nested ActionInfo is built through ActionInfo.CREATOR within this
                            // object's bounds.
                            actionInfo = (ActionInfo) ParcelReader.createParcelable(parcel, header, ActionInfo.CREATOR);
                            break;
                        case 3:
                            firstBinder = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 4:
                            secondBinder = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 5:
                            thirdBinder = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 6:
                            fourthBinder = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 7:
                            firstString = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 9:
                            secondString = ParcelReader.createString(header, parcel);
                            break;
                        case 10:
                            fifthBinder = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 11:
                            firstInt = ParcelReader.readInt(header, parcel);
                            break;
                        case 12:
                            secondInt = ParcelReader.readInt(header, parcel);
                            break;
                        case 13:
                            thirdString = ParcelReader.createString(header, parcel);
                            break;
                        case 14:
                            // Fields 14 and 17 hold nested ResourceInfo and PanelOptions objects,
                            // each read through its class's CREATOR.
                            resourceInfo = (ResourceInfo) ParcelReader.createParcelable(parcel, header, ResourceInfo.CREATOR);
                            break;
                        case 16:
                            fourthString = ParcelReader.createString(header, parcel);
                            break;
                        case 17:
                            panelOptions = (PanelOptions) ParcelReader.createParcelable(parcel, header, PanelOptions.CREATOR);
                            break;
                        case 18:
                            sixthBinder = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 19:
                            fifthString = ParcelReader.createString(header, parcel);
                            break;
                        case 24:
                            sixthString = ParcelReader.createString(header, parcel);
                            break;
                        case 25:
                            seventhString = ParcelReader.createString(header, parcel);
                            break;
                        case 26:
                            seventhBinder = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 27:
                            eighthBinder = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 28:
                            ninthBinder = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 29:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 30:
                            // Field 30 holds the only long in this branch. It stays 0 when absent.
                            longValue = ParcelReader.readLong(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The twenty-four arguments follow field id order, from the ActionInfo of field 2
                // to the long of field 30.
                return new AdOverlayInfoParcel(actionInfo, firstBinder, secondBinder, thirdBinder, fourthBinder, firstString, firstFlag, secondString, fifthBinder, firstInt, secondInt, thirdString, resourceInfo, fourthString, panelOptions, sixthBinder, fifthString, sixthString, seventhString, seventhBinder, eighthBinder, ninthBinder, secondFlag, longValue);
            }
            case 26: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            firstInt = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        firstString = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The arguments are reversed against id order: the int from field 2 comes first
                // and the string from field 1 second.
                return new CodeInfo(firstInt, firstString);
            }
            case 27: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                int firstInt = 0;
                int secondInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // This object's fields start at id 2. A field with id 1 falls to
                    // skipUnknownField.
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    if (fieldId != 6) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        secondFlag = ParcelReader.readBoolean(header, parcel);
                                    }
                                } else {
                                    firstFlag = ParcelReader.readBoolean(header, parcel);
                                }
                            } else {
                                secondInt = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            firstInt = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        firstString = ParcelReader.createString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The arguments follow id order from 2 to 6.
                return new ResourceInfo(firstString, firstInt, secondInt, firstFlag, secondFlag);
            }
            case 28:
                // ParcelImpl's own Parcel constructor reads the payload.
                return new ParcelImpl(parcel);
            default: {
                // Every type code outside 0 to 28 lands here and reads exactly one int into a new
                // IntState.
                IntState intState = new IntState();
                intState.value = parcel.readInt();
                return intState;
            }
        }
    }

    /**
     * Returns an array of the class that createFromParcel builds for the same type code, with
     * every slot null. A negative length throws NegativeArraySizeException, as any Java array
     * creation does. A type code added to createFromParcel needs a matching case here; otherwise
     * this method falls through to IntState arrays for it.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ItemList[i];
            case 1:
                return new ItemInfo[i];
            case 2:
                return new AccountRequest[i];
            case 3:
                return new ServiceConnectionInfo[i];
            case 4:
                return new FeatureInfo[i];
            case 5:
                return new BundleHolder[i];
            case 6:
                return new TaskParams[i];
            case 7:
                return new ServiceRequest[i];
            case 8:
                // ActivityResult is the class built by case 8 of createFromParcel.
                return new ActivityResult[i];
            case 9:
                return new IntentSenderRequest[i];
            case 10:
                return new androidx.fragment.app.b_2[i];
            case 11:
                return new androidx.fragment.app.c_2[i];
            case 12:
                return new androidx.fragment.app.d0_2[i];
            case 13:
                return new androidx.fragment.app.h0_2[i];
            case 14:
                // k0 is the class whose Parcel constructor case 14 calls.
                return new androidx.fragment.app.k0[i];
            case 15:
                return new PanelOptions[i];
            case 16:
                return new com.google.android.gms.common.ConnectionResult[i];
            case 17:
                return new com.google.android.gms.common.d_2[i];
            case 18:
                return new com.google.android.gms.common.u_2[i];
            case 19:
                return new com.google.android.material.datepicker.b_2[i];
            case 20:
                return new com.google.android.material.datepicker.d_2[i];
            case 21:
                return new com.google.android.material.datepicker.p_2[i];
            case 22:
                return new TokenInfo[i];
            case 23:
                return new StateHolder[i];
            case 24:
                return new ActionInfo[i];
            case 25:
                return new AdOverlayInfoParcel[i];
            case 26:
                return new CodeInfo[i];
            case 27:
                return new ResourceInfo[i];
            case 28:
                return new ParcelImpl[i];
            // This matches the default in createFromParcel: unknown codes produce IntState arrays.
            default:
                return new IntState[i];
        }
    }
}
