/*
 * Reads thirteen parcelable classes from a Parcel through one Parcelable.Creator, whose type
 * number, fixed at construction, picks the class: 0 to 11 each map to one class, and any other
 * number maps to SingleIntParcelable. Every branch of createFromParcel follows the same pattern.
 * validateHeader returns where the object's fields end, and a loop reads one int header per field.
 * It takes the field id from that header and either reads the value with the matching ParcelUtils
 * reader or skips it. checkEnd then checks the position reached. newArray uses the same numbering
 * to allocate typed arrays, so both switches must change together.
 */
package app.ads2;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelUtils;

import java.util.ArrayList;

public final class ParcelCreators implements Parcelable.Creator {
    // Selects which parcelable class this creator reads and allocates.
    public final int type;

    /**
     * No range check is done: any int is accepted, and values outside 0 to 11, negatives included,
     * fall to the default branches that build SingleIntParcelable.
     */
    public ParcelCreators(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields may arrive in any order. Each branch starts from defaults (null, 0 or false), so
        // an id that never appears keeps its default, and an id that appears twice keeps the last
        // value read.
        switch (this.type) {
            case 0:
                // validateHeader consumes the object's header and returns the end position of its
                // fields. If that equals the current position, the loop never runs and the object
                // is built from defaults alone.
                int payloadEnd = ParcelUtils.validateHeader(parcel);
                String payloadField1 = null;
                String payloadField2 = null;
                // The loop stops once dataPosition reaches payloadEnd, so each pass must consume
                // one whole field, whether read or skipped.
                while (parcel.dataPosition() < payloadEnd) {
                    int payloadHeader = parcel.readInt();
                    // Casting the header to char keeps its low 16 bits as the field id. For
                    // example, a header of 0x00080002 gives id 2. The full header is still what
                    // goes to the reader or to skipField.
                    char payloadFieldId = (char) payloadHeader;
                    if (payloadFieldId != 1) {
                        if (payloadFieldId != 2) {
                            // Unknown ids are skipped instead of rejected, so extra fields from
                            // the writer do not stop parsing.
                            ParcelUtils.skipField(payloadHeader, parcel);
                        } else {
                            payloadField2 = ParcelUtils.readString(payloadHeader, parcel);
                        }
                    } else {
                        payloadField1 = ParcelUtils.readString(payloadHeader, parcel);
                    }
                }
                // checkEnd receives payloadEnd after the loop, once the last field has been
                // consumed, so it can compare it with the position actually reached.
                ParcelUtils.checkEnd(payloadEnd, parcel);
                // Ids 1 and 2 go to the constructor in id order.
                return new AdPayload(payloadField1, payloadField2);
            case 1:
                int intParcelEnd = ParcelUtils.validateHeader(parcel);
                int intParcelField2 = 0;
                while (parcel.dataPosition() < intParcelEnd) {
                    int intParcelHeader = parcel.readInt();
                    // Only id 2 is read. Id 1 and every other id are skipped, so the value stays 0
                    // when id 2 is absent.
                    if (((char) intParcelHeader) != 2) {
                        ParcelUtils.skipField(intParcelHeader, parcel);
                    } else {
                        intParcelField2 = ParcelUtils.readInt(intParcelHeader, parcel);
                    }
                }
                ParcelUtils.checkEnd(intParcelEnd, parcel);
                return new IntParcelable(intParcelField2);
            case 2:
                int nativePayloadEnd = ParcelUtils.validateHeader(parcel);
                int nativePayloadField1 = 0;
                String nativePayloadField2 = null;
                String nativePayloadField3 = null;
                // Stays null when id 4 is absent and is passed to the constructor that way.
                NativeAdPayload nativePayloadField4 = null;
                IBinder nativePayloadField5 = null;
                while (parcel.dataPosition() < nativePayloadEnd) {
                    int nativePayloadHeader = parcel.readInt();
                    char nativePayloadFieldId = (char) nativePayloadHeader;
                    if (nativePayloadFieldId != 1) {
                        if (nativePayloadFieldId != 2) {
                            if (nativePayloadFieldId != 3) {
                                if (nativePayloadFieldId != 4) {
                                    if (nativePayloadFieldId != 5) {
                                        ParcelUtils.skipField(nativePayloadHeader, parcel);
                                    } else {
                                        // Id 5 is read as a raw IBinder, not as a parcelable
                                        // value.
                                        nativePayloadField5 = ParcelUtils.readBinder(nativePayloadHeader, parcel);
                                    }
                                } else {
                                    // The nested NativeAdPayload is read through
                                    // NativeAdPayload.CREATOR, so a payload can hold another
                                    // payload, as deep as the data goes.
                                    nativePayloadField4 = (NativeAdPayload) ParcelUtils.readParcelable(parcel, nativePayloadHeader, NativeAdPayload.CREATOR);
                                }
                            } else {
                                nativePayloadField3 = ParcelUtils.readString(nativePayloadHeader, parcel);
                            }
                        } else {
                            nativePayloadField2 = ParcelUtils.readString(nativePayloadHeader, parcel);
                        }
                    } else {
                        nativePayloadField1 = ParcelUtils.readInt(nativePayloadHeader, parcel);
                    }
                }
                ParcelUtils.checkEnd(nativePayloadEnd, parcel);
                // Arguments follow id order 1 to 5.
                return new NativeAdPayload(nativePayloadField1, nativePayloadField2, nativePayloadField3, nativePayloadField4, nativePayloadField5);
            case 3:
                int stringIntEnd = ParcelUtils.validateHeader(parcel);
                int stringIntField1 = 0;
                String stringIntField3 = null;
                int stringIntField2 = 0;
                while (parcel.dataPosition() < stringIntEnd) {
                    int stringIntHeader = parcel.readInt();
                    char stringIntFieldId = (char) stringIntHeader;
                    if (stringIntFieldId != 1) {
                        if (stringIntFieldId != 2) {
                            if (stringIntFieldId != 3) {
                                ParcelUtils.skipField(stringIntHeader, parcel);
                            } else {
                                stringIntField3 = ParcelUtils.readString(stringIntHeader, parcel);
                            }
                        } else {
                            stringIntField2 = ParcelUtils.readInt(stringIntHeader, parcel);
                        }
                    } else {
                        stringIntField1 = ParcelUtils.readInt(stringIntHeader, parcel);
                    }
                }
                ParcelUtils.checkEnd(stringIntEnd, parcel);
                // The constructor takes the string (id 3) first and then ids 1 and 2, so argument
                // order differs from id order.
                return new StringIntParcelable(stringIntField3, stringIntField1, stringIntField2);
            case 4:
                int mediaEnd = ParcelUtils.validateHeader(parcel);
                int mediaField2 = 0;
                String mediaField1 = null;
                RequestParcelable mediaField3 = null;
                int mediaField4 = 0;
                while (parcel.dataPosition() < mediaEnd) {
                    int mediaHeader = parcel.readInt();
                    char mediaFieldId = (char) mediaHeader;
                    if (mediaFieldId != 1) {
                        if (mediaFieldId != 2) {
                            if (mediaFieldId != 3) {
                                if (mediaFieldId != 4) {
                                    ParcelUtils.skipField(mediaHeader, parcel);
                                } else {
                                    mediaField4 = ParcelUtils.readInt(mediaHeader, parcel);
                                }
                            } else {
                                // Id 3 nests a whole RequestParcelable, read through its own
                                // CREATOR, inside this object.
                                mediaField3 = (RequestParcelable) ParcelUtils.readParcelable(parcel, mediaHeader, RequestParcelable.CREATOR);
                            }
                        } else {
                            mediaField2 = ParcelUtils.readInt(mediaHeader, parcel);
                        }
                    } else {
                        mediaField1 = ParcelUtils.readString(mediaHeader, parcel);
                    }
                }
                ParcelUtils.checkEnd(mediaEnd, parcel);
                // Arguments follow id order 1 to 4: string, int, nested request, int.
                return new MediaConfig(mediaField1, mediaField2, mediaField3, mediaField4);
            case 5:
                int intPairEnd = ParcelUtils.validateHeader(parcel);
                int intPairField2 = 0;
                int intPairField1 = 0;
                while (parcel.dataPosition() < intPairEnd) {
                    int intPairHeader = parcel.readInt();
                    char intPairFieldId = (char) intPairHeader;
                    if (intPairFieldId != 1) {
                        if (intPairFieldId != 2) {
                            ParcelUtils.skipField(intPairHeader, parcel);
                        } else {
                            intPairField2 = ParcelUtils.readInt(intPairHeader, parcel);
                        }
                    } else {
                        intPairField1 = ParcelUtils.readInt(intPairHeader, parcel);
                    }
                }
                ParcelUtils.checkEnd(intPairEnd, parcel);
                // The constructor gets id 1 before id 2, although the locals are declared the
                // other way round.
                return new IntPairParcelable(intPairField1, intPairField2);
            case 6:
                int singleStringEnd = ParcelUtils.validateHeader(parcel);
                String singleStringField15 = null;
                while (parcel.dataPosition() < singleStringEnd) {
                    int singleStringHeader = parcel.readInt();
                    // Only id 15 carries data here. Ids 1 to 14 and all others are skipped, so a
                    // parcel holding just that string still parses.
                    if (((char) singleStringHeader) != 15) {
                        ParcelUtils.skipField(singleStringHeader, parcel);
                    } else {
                        singleStringField15 = ParcelUtils.readString(singleStringHeader, parcel);
                    }
                }
                ParcelUtils.checkEnd(singleStringEnd, parcel);
                return new SingleStringParcelable(singleStringField15);
            case 7:
                int booleanTripleEnd = ParcelUtils.validateHeader(parcel);
                boolean booleanTripleField2 = false;
                boolean booleanTripleField3 = false;
                boolean booleanTripleField4 = false;
                while (parcel.dataPosition() < booleanTripleEnd) {
                    int booleanTripleHeader = parcel.readInt();
                    char booleanTripleFieldId = (char) booleanTripleHeader;
                    // Ids start at 2, so id 1 is skipped like any unknown id.
                    if (booleanTripleFieldId != 2) {
                        if (booleanTripleFieldId != 3) {
                            if (booleanTripleFieldId != 4) {
                                ParcelUtils.skipField(booleanTripleHeader, parcel);
                            } else {
                                booleanTripleField4 = ParcelUtils.readBoolean(booleanTripleHeader, parcel);
                            }
                        } else {
                            booleanTripleField3 = ParcelUtils.readBoolean(booleanTripleHeader, parcel);
                        }
                    } else {
                        booleanTripleField2 = ParcelUtils.readBoolean(booleanTripleHeader, parcel);
                    }
                }
                ParcelUtils.checkEnd(booleanTripleEnd, parcel);
                // The three booleans go in id order 2, 3, 4.
                return new BooleanTripleParcelable(booleanTripleField2, booleanTripleField3, booleanTripleField4);
            case 8:
                int requestEnd = ParcelUtils.validateHeader(parcel);
                // Ids 2, 26 and 27 are the only long fields.
                long requestField2 = 0;
                // Copied from requestField2 before any field is read, so this starts at 0 and does
                // not follow a later id 2; only id 26 changes it.
                long requestField26 = requestField2;
                long requestField27 = 0;
                int requestField1 = 0;
                int requestField4 = 0;
                boolean requestField6 = false;
                int requestField7 = 0;
                boolean requestField8 = false;
                boolean requestField18 = false;
                int requestField20 = 0;
                int requestField23 = 0;
                int requestField25 = 0;
                Bundle requestField3 = null;
                // Ids 5, 15 and 22 are read as untyped ArrayLists.
                ArrayList requestField5 = null;
                String requestField9 = null;
                SingleStringParcelable requestField10 = null;
                Location requestField11 = null;
                String requestField12 = null;
                Bundle requestField13 = null;
                Bundle requestField14 = null;
                ArrayList requestField15 = null;
                String requestField16 = null;
                String requestField17 = null;
                AdPayload requestField19 = null;
                String requestField21 = null;
                ArrayList requestField22 = null;
                String requestField24 = null;
                while (parcel.dataPosition() < requestEnd) {
                    int requestHeader = parcel.readInt();
                    // Ids 1 through 27 each map to one reader by value type. Three of them nest
                    // parcelables: id 10 a SingleStringParcelable, id 11 a Location and id 19 an
                    // AdPayload. Any other id falls to default.
                    switch ((char) requestHeader) {
                        case 1:
                            requestField1 = ParcelUtils.readInt(requestHeader, parcel);
                            break;
                        case 2:
                            requestField2 = ParcelUtils.readLong(requestHeader, parcel);
                            break;
                        case 3:
                            requestField3 = ParcelUtils.readBundle(requestHeader, parcel);
                            break;
                        case 4:
                            requestField4 = ParcelUtils.readInt(requestHeader, parcel);
                            break;
                        case 5:
                            requestField5 = ParcelUtils.readArrayList(requestHeader, parcel);
                            break;
                        case 6:
                            requestField6 = ParcelUtils.readBoolean(requestHeader, parcel);
                            break;
                        case 7:
                            requestField7 = ParcelUtils.readInt(requestHeader, parcel);
                            break;
                        case 8:
                            requestField8 = ParcelUtils.readBoolean(requestHeader, parcel);
                            break;
                        case 9:
                            requestField9 = ParcelUtils.readString(requestHeader, parcel);
                            break;
                        case 10:
                            requestField10 = (SingleStringParcelable) ParcelUtils.readParcelable(parcel, requestHeader, SingleStringParcelable.CREATOR);
                            break;
                        case 11:
                            // Location is read through the platform's own Location.CREATOR.
                            requestField11 = (Location) ParcelUtils.readParcelable(parcel, requestHeader, Location.CREATOR);
                            break;
                        case 12:
                            requestField12 = ParcelUtils.readString(requestHeader, parcel);
                            break;
                        case 13:
                            requestField13 = ParcelUtils.readBundle(requestHeader, parcel);
                            break;
                        case 14:
                            requestField14 = ParcelUtils.readBundle(requestHeader, parcel);
                            break;
                        case 15:
                            requestField15 = ParcelUtils.readArrayList(requestHeader, parcel);
                            break;
                        case 16:
                            requestField16 = ParcelUtils.readString(requestHeader, parcel);
                            break;
                        case 17:
                            requestField17 = ParcelUtils.readString(requestHeader, parcel);
                            break;
                        case 18:
                            requestField18 = ParcelUtils.readBoolean(requestHeader, parcel);
                            break;
                        case 19:
                            requestField19 = (AdPayload) ParcelUtils.readParcelable(parcel, requestHeader, AdPayload.CREATOR);
                            break;
                        case 20:
                            requestField20 = ParcelUtils.readInt(requestHeader, parcel);
                            break;
                        case 21:
                            requestField21 = ParcelUtils.readString(requestHeader, parcel);
                            break;
                        case 22:
                            requestField22 = ParcelUtils.readArrayList(requestHeader, parcel);
                            break;
                        case 23:
                            requestField23 = ParcelUtils.readInt(requestHeader, parcel);
                            break;
                        case 24:
                            requestField24 = ParcelUtils.readString(requestHeader, parcel);
                            break;
                        case 25:
                            requestField25 = ParcelUtils.readInt(requestHeader, parcel);
                            break;
                        case 26:
                            requestField26 = ParcelUtils.readLong(requestHeader, parcel);
                            break;
                        case 27:
                            requestField27 = ParcelUtils.readLong(requestHeader, parcel);
                            break;
                        default:
                            ParcelUtils.skipField(requestHeader, parcel);
                            break;
                    }
                }
                ParcelUtils.checkEnd(requestEnd, parcel);
                // All 27 values go to the constructor in id order 1 to 27.
                return new RequestParcelable(requestField1, requestField2, requestField3, requestField4, requestField5, requestField6, requestField7, requestField8, requestField9, requestField10, requestField11, requestField12, requestField13, requestField14, requestField15, requestField16, requestField17, requestField18, requestField19, requestField20, requestField21, requestField22, requestField23, requestField24, requestField25, requestField26, requestField27);
            case 9:
                int adSizeEnd = ParcelUtils.validateHeader(parcel);
                int adSizeField3 = 0;
                int adSizeField4 = 0;
                boolean adSizeField5 = false;
                int adSizeField6 = 0;
                int adSizeField7 = 0;
                boolean adSizeField9 = false;
                boolean adSizeField10 = false;
                boolean adSizeField11 = false;
                boolean adSizeField12 = false;
                boolean adSizeField13 = false;
                boolean adSizeField14 = false;
                boolean adSizeField15 = false;
                boolean adSizeField16 = false;
                String adSizeField2 = null;
                // Stays null, not an empty array, when id 8 is absent.
                AdSize[] adSizeField8 = null;
                while (parcel.dataPosition() < adSizeEnd) {
                    int adSizeHeader = parcel.readInt();
                    // Id 1 has no case and is skipped, so reading starts at id 2.
                    switch ((char) adSizeHeader) {
                        case 2:
                            adSizeField2 = ParcelUtils.readString(adSizeHeader, parcel);
                            break;
                        case 3:
                            adSizeField3 = ParcelUtils.readInt(adSizeHeader, parcel);
                            break;
                        case 4:
                            adSizeField4 = ParcelUtils.readInt(adSizeHeader, parcel);
                            break;
                        case 5:
                            adSizeField5 = ParcelUtils.readBoolean(adSizeHeader, parcel);
                            break;
                        case 6:
                            adSizeField6 = ParcelUtils.readInt(adSizeHeader, parcel);
                            break;
                        case 7:
                            adSizeField7 = ParcelUtils.readInt(adSizeHeader, parcel);
                            break;
                        case 8:
                            // Id 8 holds an AdSize array read through AdSize.CREATOR, so an AdSize
                            // can contain further AdSize entries.
                            adSizeField8 = (AdSize[]) ParcelUtils.readTypedArray(parcel, adSizeHeader, AdSize.CREATOR);
                            break;
                        case 9:
                            adSizeField9 = ParcelUtils.readBoolean(adSizeHeader, parcel);
                            break;
                        case 10:
                            adSizeField10 = ParcelUtils.readBoolean(adSizeHeader, parcel);
                            break;
                        case 11:
                            adSizeField11 = ParcelUtils.readBoolean(adSizeHeader, parcel);
                            break;
                        case 12:
                            adSizeField12 = ParcelUtils.readBoolean(adSizeHeader, parcel);
                            break;
                        case 13:
                            adSizeField13 = ParcelUtils.readBoolean(adSizeHeader, parcel);
                            break;
                        case 14:
                            adSizeField14 = ParcelUtils.readBoolean(adSizeHeader, parcel);
                            break;
                        case 15:
                            adSizeField15 = ParcelUtils.readBoolean(adSizeHeader, parcel);
                            break;
                        case 16:
                            adSizeField16 = ParcelUtils.readBoolean(adSizeHeader, parcel);
                            break;
                        default:
                            ParcelUtils.skipField(adSizeHeader, parcel);
                            break;
                    }
                }
                ParcelUtils.checkEnd(adSizeEnd, parcel);
                // Arguments follow id order 2 to 16.
                return new AdSize(adSizeField2, adSizeField3, adSizeField4, adSizeField5, adSizeField6, adSizeField7, adSizeField8, adSizeField9, adSizeField10, adSizeField11, adSizeField12, adSizeField13, adSizeField14, adSizeField15, adSizeField16);
            case 10:
                int longStringEnd = ParcelUtils.validateHeader(parcel);
                long longStringField4 = 0;
                String longStringField3 = null;
                int longStringField1 = 0;
                int longStringField2 = 0;
                while (parcel.dataPosition() < longStringEnd) {
                    int longStringHeader = parcel.readInt();
                    char longStringFieldId = (char) longStringHeader;
                    if (longStringFieldId != 1) {
                        if (longStringFieldId != 2) {
                            if (longStringFieldId != 3) {
                                if (longStringFieldId != 4) {
                                    ParcelUtils.skipField(longStringHeader, parcel);
                                } else {
                                    longStringField4 = ParcelUtils.readLong(longStringHeader, parcel);
                                }
                            } else {
                                longStringField3 = ParcelUtils.readString(longStringHeader, parcel);
                            }
                        } else {
                            longStringField2 = ParcelUtils.readInt(longStringHeader, parcel);
                        }
                    } else {
                        longStringField1 = ParcelUtils.readInt(longStringHeader, parcel);
                    }
                }
                ParcelUtils.checkEnd(longStringEnd, parcel);
                // The long (id 4) is passed before the string (id 3), so constructor order is 1,
                // 2, 4, 3.
                return new LongStringParcelable(longStringField1, longStringField2, longStringField4, longStringField3);
            case 11:
                int extendedPayloadEnd = ParcelUtils.validateHeader(parcel);
                String extendedPayloadField1 = null;
                long extendedPayloadField2 = 0;
                NativeAdPayload extendedPayloadField3 = null;
                Bundle extendedPayloadField4 = null;
                String extendedPayloadField5 = null;
                String extendedPayloadField6 = null;
                String extendedPayloadField7 = null;
                String extendedPayloadField8 = null;
                while (parcel.dataPosition() < extendedPayloadEnd) {
                    int extendedPayloadHeader = parcel.readInt();
                    switch ((char) extendedPayloadHeader) {
                        case 1:
                            extendedPayloadField1 = ParcelUtils.readString(extendedPayloadHeader, parcel);
                            break;
                        case 2:
                            extendedPayloadField2 = ParcelUtils.readLong(extendedPayloadHeader, parcel);
                            break;
                        case 3:
                            // Id 3 nests a NativeAdPayload read through its CREATOR, as in case 2.
                            extendedPayloadField3 = (NativeAdPayload) ParcelUtils.readParcelable(parcel, extendedPayloadHeader, NativeAdPayload.CREATOR);
                            break;
                        case 4:
                            extendedPayloadField4 = ParcelUtils.readBundle(extendedPayloadHeader, parcel);
                            break;
                        case 5:
                            extendedPayloadField5 = ParcelUtils.readString(extendedPayloadHeader, parcel);
                            break;
                        case 6:
                            extendedPayloadField6 = ParcelUtils.readString(extendedPayloadHeader, parcel);
                            break;
                        case 7:
                            extendedPayloadField7 = ParcelUtils.readString(extendedPayloadHeader, parcel);
                            break;
                        case 8:
                            extendedPayloadField8 = ParcelUtils.readString(extendedPayloadHeader, parcel);
                            break;
                        default:
                            ParcelUtils.skipField(extendedPayloadHeader, parcel);
                            break;
                    }
                }
                ParcelUtils.checkEnd(extendedPayloadEnd, parcel);
                // Arguments follow id order 1 to 8.
                return new ExtendedAdPayload(extendedPayloadField1, extendedPayloadField2, extendedPayloadField3, extendedPayloadField4, extendedPayloadField5, extendedPayloadField6, extendedPayloadField7, extendedPayloadField8);
            // Reached for every type other than 0 to 11. It reads only id 2, like case 1, but
            // builds a SingleIntParcelable.
            default:
                int singleIntEnd = ParcelUtils.validateHeader(parcel);
                int singleIntField2 = 0;
                while (parcel.dataPosition() < singleIntEnd) {
                    int singleIntHeader = parcel.readInt();
                    if (((char) singleIntHeader) != 2) {
                        ParcelUtils.skipField(singleIntHeader, parcel);
                    } else {
                        singleIntField2 = ParcelUtils.readInt(singleIntHeader, parcel);
                    }
                }
                ParcelUtils.checkEnd(singleIntEnd, parcel);
                return new SingleIntParcelable(singleIntField2);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each type must allocate the class that createFromParcel returns for it, so arrays built
        // here can hold those objects. The default again covers every type outside 0 to 11.
        switch (this.type) {
            case 0:
                return new AdPayload[size];
            case 1:
                return new IntParcelable[size];
            case 2:
                return new NativeAdPayload[size];
            case 3:
                return new StringIntParcelable[size];
            case 4:
                return new MediaConfig[size];
            case 5:
                return new IntPairParcelable[size];
            case 6:
                return new SingleStringParcelable[size];
            case 7:
                return new BooleanTripleParcelable[size];
            case 8:
                return new RequestParcelable[size];
            case 9:
                return new AdSize[size];
            case 10:
                return new LongStringParcelable[size];
            case 11:
                return new ExtendedAdPayload[size];
            default:
                return new SingleIntParcelable[size];
        }
    }
}
