/*
 * Gathers static helpers for the rest of the program rather than one workflow. Byte helpers build,
 * compare, xor and double arrays and buffers, stream helpers copy bytes, and lenientFormat builds
 * messages that never fail on a bad argument. Telephony helpers turn operator codes and LTE
 * readings into NetworkOperator, LteSignal and LteCell values. buildLteCell calls parseLteSignal
 * or reads hidden SignalStrength fields, and every raw number passes an OrNull range check, so bad
 * readings become null instead of errors. awaitSignalStrength blocks its caller while tasks on the
 * main handler register and later unregister a listener. Subclasses supply the abstract atomic
 * operations.
 */
package support;

import context.EmptyContext;

import listeners.UnregisterListenerTask;

import context.Continuation;

import reflect.Intrinsics;
import reflect.ObjectRef;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.CellSignalStrengthLte;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import api.ResolvableStatusException;
import api.StatusException;

import app.connection.PrimaryConnection;

import app.radio.bands.MccCountries;

import cell.LteCell;

import collections.ListUtils;

import com.google.android.gms.common.api.Status;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import compat.ThrowableMethods;

import context.ContextElement;
import context.ContextKey;
import context.ContextSet;

import enums.EnumEntryList;

import errors.OperationException;

import atomic.FutureState;
import atomic.Waiter;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Result;

import listeners.RegisterListenerTask;

import network.NetworkOperator;

import packages.PackageInfoFlagFactory;

import platform.PlatformVersion;

import ranges.DoubleBounds;
import ranges.FrequencyRange;
import ranges.IntBounds;
import ranges.ValueRange;

import reflection.FieldReader;

import signal.LteSignal;

import streams.SinkStream;
import streams.SourceStream;

import strengths.CellStrengths;

import tasks.CompletionSource;

import signal.GsmSignal;
import telephony.Handlers;

import text.StringFunctions;

import version.ReleaseVersion;

public abstract class Helper {
    // Cached result of the "android.hardware.type.watch" feature check
    public static Boolean hasWatchFeature;

    // Cached result of the "cn.google" feature check
    public static Boolean hasCnGoogleFeature;

    public static Boolean c;

    public static Boolean d;

    public static Class e;

    public static Method f;

    public static Method g;

    public static Method h;

    public static final void resumeWithException(Continuation continuation, OperationException exception) {
        // The exception is handed to resumeWith inside a failure Result, so it becomes the
        // continuation's outcome rather than being thrown here.
        continuation.resumeWith(Result.box_impl(Result.constructor_impl(kotlin.Failure.of(exception))));
    }
    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable propagates as it is. The RuntimeException return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
    /**
     * The parts are concatenated in order. No parts gives an empty array.
     */
    public static byte[] concat(byte[]... parts) throws GeneralSecurityException {
        // The first pass only sums the lengths, so the result can be allocated once at its exact
        // size.
        int total = 0;
        for (byte[] part : parts) {
            // This is tested before adding so the total cannot wrap past Integer.MAX_VALUE. For
            // example, a total of Integer.MAX_VALUE - 5 plus a 10-byte part throws. A null part
            // throws NullPointerException.
            if (total > Integer.MAX_VALUE - part.length) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            total += part.length;
        }
        byte[] result = new byte[total];
        int offset = 0;
        // The second pass copies each part at a running offset. For parts of 2 and 3 bytes, the
        // second part starts at index 2 of a 5-byte result.
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }
    /**
     * An int[] is widened into a new long[], and a long[] is returned as the same array. Any other
     * value, including null, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                // Each int widens with its sign kept, so -1 becomes -1L.
                longs[i] = ints[i];
            }
            return longs;
        }
        if (serializable instanceof long[]) {
            // No copy is made here, so a change to the returned array also shows in the array that
            // was passed in.
            return (long[]) serializable;
        }
        return null;
    }
    /**
     * This copies until end of stream; neither stream is flushed or closed.
     */
    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        while (true) {
            int read = inputStream.read(buffer);
            // Only -1 ends the loop, so a stream that blocks keeps this call waiting.
            if (read == -1) {
                return;
            } else {
                // Only the bytes just read are written, so a short read of 100 bytes writes
                // exactly 100.
                outputStream.write(buffer, 0, read);
            }
        }
    }
    /**
     * This copies exactly count bytes in chunks of up to 8192. A count of zero or less copies
     * nothing.
     */
    public static void copyExactly(SourceStream input, SinkStream output, int count) throws IOException {
        byte[] buffer = new byte[8192];
        while (count > 0) {
            // For a count of 10000 the loop copies 8192 bytes and then 1808. The buffer is reused,
            // so only its first chunk bytes are valid on each pass.
            int chunk = Math.min(count, 8192);
            // Each read must return the full chunk. A short read or end of stream throws, and that
            // chunk is not written.
            if (chunk != input.read(buffer, 0, chunk)) {
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            }
            count -= chunk;
            // The write happens only after a full chunk was read, so a failed read leaves the
            // output holding only the earlier complete chunks.
            output.write(buffer, 0, chunk);
        }
    }
    // Multiplies a 16-byte block by x in GF(2^128)
    public static byte[] doubleBlock(byte[] block) {
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        // A fresh array is returned and the input block is left unchanged.
        byte[] doubled = new byte[16];
        int i = 0;
        // Together the steps shift the whole 128-bit value left by one bit. Each byte reads its
        // own bits and the byte after it, so the last two bytes 0x00,0x01 become 0x00,0x02 when
        // nothing is carried out.
        while (i < 16) {
            // The byte is sign-extended to int before the shift; masking with 254 keeps only the
            // shifted bits and leaves bit 0 free for the carry.
            doubled[i] = (byte) ((block[i] << 1) & 254);
            if (i < 15) {
                // Bytes are big-endian: the top bit of the next byte becomes bit 0 of this one, so
                // 0x01,0x80 becomes 0x03,0x00.
                doubled[i] = (byte) (doubled[i] | ((block[i + 1] >> 7) & 1));
            }
            i++;
        }
        // Nothing from the block is shifted into bit 0 of the last byte, so that bit is only set
        // by the xor below. For example, 0x80 followed by fifteen zero bytes doubles to fifteen
        // zeros and a last byte of 135.
        byte last = doubled[15];
        // Shifting the signed byte right by 7 gives all ones when its top bit is set and 0
        // otherwise, so 135 is xored into the last byte only when a bit is carried out of the
        // block.
        doubled[15] = (byte) (((block[0] >> 7) & 135) ^ last);
        return doubled;
    }
    public static final EnumEntryList enumEntries(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        // A new EnumEntryList is built around the given array on every call.
        return new EnumEntryList(entries);
    }
    /**
     * Quotes, backslash and the named control characters get backslash escapes. Other bytes
     * outside 32..126 become three octal digits.
     */
    public static String escapeBytes(ByteString bytes) {
        // The builder starts at the byte count, and escapes only make the text longer.
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            // The tests run in order: double quote (34), single quote (39), then any byte other
            // than backslash (92) goes to the switch. Backslash itself reaches the final else.
            if (value == 34) {
                sb.append("\\\"");
            } else if (value == 39) {
                sb.append("\\'");
            } else if (value != 92) {
                // Only the seven named control characters get letter escapes. Other bytes below
                // 32, byte 127 and every negative byte are written in octal.
                switch (value) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // Bytes are signed, so values 128..255 arrive negative and also land here.
                        // For example, -1 (0xFF) is written as \377.
                        if (value < 32 || value > 126) {
                            sb.append('\\');
                            // The masks keep only the low eight bits of the sign-extended int: 3
                            // keeps bits 6 and 7, and 7 keeps bits 3 to 5 or 0 to 2. Adding 48
                            // turns each digit into its ASCII character, so 27 becomes \033.
                            sb.append((char) (((value >>> 6) & 3) + 48));
                            sb.append((char) (((value >>> 3) & 7) + 48));
                            sb.append((char) ((value & 7) + 48));
                            break;
                        } else {
                            // Printable ASCII from 32 to 126 is copied as the same character.
                            sb.append((char) value);
                            break;
                        }
                }
            } else {
                // A backslash becomes two backslashes, so the output can be read back without
                // ambiguity.
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }
    public static ContextSet plus(ContextElement element, ContextSet context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Forwards to StdlibFunctions.plus with the element first and the context second.
        return StdlibFunctions.plus(element, context);
    }
    /**
     * A listener registration is posted to the main handler, and the caller then blocks for at
     * most 1000 ms on the latch.
     */
    public static Object awaitSignalStrength(TelephonyManager telephonyManager, int index, Continuation continuation) {
        // The latch starts at one, so a single countDown releases the wait.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // Both holders are written by the posted task on the main thread. Their volatile field
        // makes what it stores visible to this thread when they are read after the wait.
        ObjectRef listenerRef = new ObjectRef();
        ObjectRef resultRef = new ObjectRef();
        // index and continuation are not used here and are only passed through to the registration
        // task.
        Handlers.main.get().post(new RegisterListenerTask(continuation, listenerRef, telephonyManager, index, resultRef, countDownLatch));
        try {
            // On timeout or interruption the method continues and returns whatever resultRef
            // holds, which may be null. If called from the main handler's thread, the posted task
            // cannot run before the wait ends.
            countDownLatch.await(1000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
        }
        // This is read once, after the wait, so a listener stored later is neither seen nor
        // unregistered by this call.
        PhoneStateListener phoneStateListener = (PhoneStateListener) listenerRef.element;
        // The follow-up task is posted only if registration stored a listener in listenerRef.
        if (phoneStateListener != null) {
            // Unregistration is posted rather than run here, so it happens later on the main
            // handler, not on the calling thread.
            Handlers.main.get().post(new UnregisterListenerTask(1, telephonyManager, phoneStateListener));
        }
        // The value returned is what the task stored, not the continuation's result. A late or
        // missing answer gives null.
        return resultRef.element;
    }
    /**
     * Each call either completes source or fails its task, never both, since the success branch
     * returns before the failure path runs.
     */
    public static void setResultOrException(Status status, Object result, CompletionSource source) {
        StatusException exception;
        // A non-positive status code completes the source with result. Any other value fails its
        // task, using the resolvable exception type when the status has a resolution.
        if (status.getStatusCode() <= 0) {
            source.complete(result);
            return;
        }
        if (status.getResolution() != null) {
            exception = new ResolvableStatusException(status);
        } else {
            exception = new StatusException(status);
        }
        source.task.fail(exception);
    }
    public static boolean startsWith(byte[] data, byte[] prefix) {
        // A null prefix gives false and an empty prefix always gives true. A null data array
        // throws.
        if (prefix == null || data.length < prefix.length) {
            return false;
        }
        // Only the first prefix.length bytes of data are compared, so {1,2,3} starts with {1,2}
        // but not with {2}.
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
    public static final void xor(ByteBuffer output, ByteBuffer left, ByteBuffer right, int length) {
        // All three buffers are checked before any byte is written, so a rejected call leaves
        // their positions unchanged. On success each position advances by length.
        if (length < 0 || left.remaining() < length || right.remaining() < length || output.remaining() < length) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i = 0; i < length; i++) {
            // Each step consumes one byte from each input and writes their xor at output's
            // position, so 0x0F and 0xFF give 0xF0.
            output.put((byte) (left.get() ^ right.get()));
        }
    }
    public static final byte[] xor(byte[] first, int firstOffset, byte[] second, int secondOffset, int length) {
        // The check is written with subtractions so that offset plus length cannot overflow int.
        if (length < 0 || first.length - length < firstOffset || second.length - length < secondOffset) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        // A new array of length bytes is returned and neither input is changed. A length of 0
        // gives an empty array.
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (first[i + firstOffset] ^ second[i + secondOffset]);
        }
        return result;
    }
    public static final byte[] xor(byte[] first, byte[] second) {
        // Equal lengths are required here, so the checked overload always covers both arrays
        // whole. For example, 3 bytes against 4 throws before any xor.
        if (first.length != second.length) {
            throw new IllegalArgumentException("The lengths of x and y should match.");
        }
        return xor(first, 0, second, 0, first.length);
    }
    /**
     * Each %s is replaced with the next argument. Surplus arguments are appended in brackets and
     * surplus %s stay in the text, so ("x=%s", 1, 2) gives "x=1 [2]".
     */
    public static String lenientFormat(String template, Object... args) {
        // Every argument is turned into a string first, so each toString runs only once. One that
        // throws is replaced by a marker naming its class and identity hash instead of failing the
        // whole call.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    // This is built from the class name and identity hash rather than toString,
                    // which has just thrown.
                    String objectToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    // The failure is logged at WARNING under that logger name, and formatting then
                    // continues with the marker text.
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString), e);
                    text = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            // The args array is overwritten in place with the string forms, which changes an array
            // passed in by the caller.
            args[i] = text;
        }
        // The builder is sized for the template plus 16 characters per argument and grows past
        // that if needed.
        StringBuilder sb = new StringBuilder(template.length() + (args.length * 16));
        int argIndex = 0;
        int start = 0;
        while (argIndex < args.length) {
            // Only the template is searched, so a %s inside a substituted argument is copied as it
            // stands.
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb.append(template, start, placeholder);
            sb.append(args[argIndex]);
            argIndex++;
            // Skipping both characters of %s moves the next search past this placeholder.
            start = placeholder + 2;
        }
        // Everything after the last used placeholder is copied, including any %s left over when
        // the arguments ran out.
        sb.append(template, start, template.length());
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                sb.append(", ");
                sb.append(args[i]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
    public static void addSuppressed(Throwable throwable, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(throwable, "<this>");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // A throwable is never added as its own suppressed exception, since addSuppressed
            // rejects that.
            if (throwable != exception) {
                Integer apiVersion = PlatformVersion.apiVersion;
                // A null apiVersion counts as API 19 or later. Below 19 the method is called by
                // reflection, and the call is skipped when addSuppressed is unavailable.
                if (apiVersion == null || apiVersion.intValue() >= 19) {
                    throwable.addSuppressed(exception);
                } else {
                    Method addSuppressed = ThrowableMethods.addSuppressed;
                    if (addSuppressed != null) {
                        // An exception thrown inside addSuppressed arrives wrapped in
                        // InvocationTargetException, and the catch below rethrows that wrapper
                        // unchanged.
                        addSuppressed.invoke(throwable, exception);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Reflection and other failures are rethrown unchanged, without wrapping.
            throw rethrow(thrown);
        }
    }
    public static void closeQuietly(Closeable closeable) {
        // A null closeable is ignored.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                // Runtime exceptions from close are rethrown, and so are errors, since they are
                // not caught at all. Only checked exceptions such as IOException reach the empty
                // catch and are dropped.
                throw e;
            } catch (Exception ignored) {
            }
        }
    }
    public static boolean isPermissionRequested(Context context, String permission) {
        try {
            // API 33 and later use the flags-object overload instead.
            String[] requestedPermissions = (Build.VERSION.SDK_INT < 33 ? context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS) : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageInfoFlagFactory.permissionsFlags())).requestedPermissions;
            // requestedPermissions is null when the package requests no permissions, and that case
            // gives false.
            if (requestedPermissions != null) {
                for (String requested : requestedPermissions) {
                    // The comparison is exact and case-sensitive. A null permission never matches,
                    // because equals is called on the requested entry.
                    if (requested.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as the package not being found, is printed and reported as false
            // rather than thrown.
            e.printStackTrace();
        }
        return false;
    }
    public static final Double inBoundsOrNull(double value, DoubleBounds range) {
        Intrinsics.checkNotNullParameter(range, "range");
        // Bounds are inclusive. NaN never satisfies them, so it gives null.
        if (value >= range.lower && value <= range.upper) {
            return Double.valueOf(value);
        }
        return null;
    }
    /**
     * This works like inBoundsOrNull for ints, with membership decided by FrequencyRange.contains.
     * Callers use the null result to mark a code or reading as absent.
     */
    public static final Integer inFrequencyRangeOrNull(int value, FrequencyRange range) {
        Intrinsics.checkNotNullParameter(range, "range");
        if (range.contains(value)) {
            return Integer.valueOf(value);
        }
        return null;
    }
    public static final Integer inRangeOrNull(int value, ValueRange range) {
        Intrinsics.checkNotNullParameter(range, "range");
        // Membership is decided by StdlibFunctions.contains, so any ValueRange is accepted,
        // including the FrequencyRange constants passed by buildLteCell and parseLteSignal.
        if (StdlibFunctions.contains(value, range)) {
            return Integer.valueOf(value);
        }
        return null;
    }
    public static boolean isCnGoogleDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (hasWatchFeature == null) {
            hasWatchFeature = packageManager.hasSystemFeature("android.hardware.type.watch");
        }
        hasWatchFeature.booleanValue();
        // The result is cached in a static on the first call, so later contexts reuse the first
        // answer.
        if (hasCnGoogleFeature == null) {
            hasCnGoogleFeature = context.getPackageManager().hasSystemFeature("cn.google");
        }
        // This is true only with the "cn.google" feature and an SDK level below 26 or at least 30.
        if (hasCnGoogleFeature) {
            int sdkInt = Build.VERSION.SDK_INT;
            // For example, SDK 28 gives false even with the feature, while SDK 25 or 33 gives
            // true.
            if (sdkInt < 26 || sdkInt >= 30) {
                return true;
            }
        }
        return false;
    }
    /**
     * This returns an immutable one-element list, and null is accepted as the element.
     */
    public static List listOf(Object obj) {
        List singletonList = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }
    public static NetworkOperator networkOperator(int mcc, int mnc) {
        // Both codes must lie in their NetworkOperator ranges, or the result is null.
        if (inFrequencyRangeOrNull(mcc, NetworkOperator.mccRange) == null || inFrequencyRangeOrNull(mnc, NetworkOperator.mncRange) == null) {
            return null;
        }
        String mccText = String.valueOf(mcc);
        // The MNC is padded to at least two characters. The country is looked up by the decimal
        // MCC text and may be null.
        String mncText = StringFunctions.padStart(String.valueOf(mnc), 2);
        String mccKey = String.valueOf(mcc);
        Intrinsics.checkNotNullParameter(mccKey, "mcc");
        return new NetworkOperator(mccText, mncText, (String) MccCountries.mccToCountry.get(mccKey));
    }
    public static NetworkOperator networkOperator(String operator) {
        // Strings under five characters are rejected. The first three characters are the MCC and
        // the rest the MNC, so "310260" gives "310" and "260".
        if (operator == null || operator.length() < 5) {
            return null;
        }
        String mcc = operator.substring(0, 3);
        Intrinsics.checkNotNullExpressionValue(mcc, "this as java.lang.String…ing(startIndex, endIndex)");
        String mnc = operator.substring(3);
        Intrinsics.checkNotNullExpressionValue(mnc, "this as java.lang.String).substring(startIndex)");
        // The String overload then parses and range-checks both parts. For example, "31026" splits
        // into "310" and "26", and a part that StringFunctions.toIntOrNull cannot parse gives
        // null.
        return networkOperator(mcc, mnc);
    }
    public static NetworkOperator networkOperator(String mcc, String mnc) {
        Integer mccValue;
        Integer mncValue;
        NetworkOperator operator = null;
        // A null string skips parsing and leaves its value null, and that then gives a null
        // operator.
        if (mcc != null) {
            mccValue = StringFunctions.toIntOrNull(mcc);
        } else {
            mccValue = null;
        }
        if (mnc != null) {
            mncValue = StringFunctions.toIntOrNull(mnc);
        } else {
            mncValue = null;
        }
        // Both strings must parse as integers inside their ranges. The original text is kept, so
        // "01" stays "01".
        if ((mccValue != null ? inFrequencyRangeOrNull(mccValue.intValue(), NetworkOperator.mccRange) : null) != null
                && (mncValue != null ? inFrequencyRangeOrNull(mncValue.intValue(), NetworkOperator.mncRange) : null) != null) {
            Intrinsics.checkNotNullParameter(mcc, "mcc");
            // The stored MCC and MNC are the caller's strings, not re-rendered numbers, and the
            // country lookup uses that same MCC text.
            operator = new NetworkOperator(mcc, mnc, (String) MccCountries.mccToCountry.get(mcc));
        }
        return operator;
    }
    public static final LteCell buildLteCell(GsmCellLocation gsmCellLocation, int index, SignalStrength signalStrength, NetworkOperator operator) {
        CellSignalStrengthLte lteStrength;
        LteSignal lteSignal;
        // A cid outside LteCell.cidRange makes the method return null, while an out-of-range lac
        // only becomes null.
        Integer cid = inRangeOrNull(gsmCellLocation.getCid(), LteCell.cidRange);
        Integer lac = inRangeOrNull(gsmCellLocation.getLac(), LteCell.lacRange);
        // From API 29 only the first LTE strength entry is used. Without one, every LTE field is
        // null.
        if (Build.VERSION.SDK_INT >= 29) {
            // A null signalStrength gives a null list here, so a cell is still built, with an
            // all-null LteSignal.
            List lteStrengths = signalStrength != null ? CellStrengths.lteStrengths(signalStrength) : null;
            if (lteStrengths != null && (lteStrength = (CellSignalStrengthLte) ListUtils.firstOrNull(lteStrengths)) != null) {
                lteSignal = parseLteSignal(lteStrength);
            } else {
                lteSignal = new LteSignal(null, null, null, null, null, null);
            }
        } else {
            // readInt gives null for a null signalStrength or a missing field, so devices without
            // this field still fall through to the GSM strength.
            Integer rawLteStrength = FieldReader.readInt("mLteSignalStrength", signalStrength);
            // The int from getGsmSignalStrength is boxed here. It is null only when signalStrength
            // is null.
            Integer gsmSignalStrength = signalStrength != null ? signalStrength.getGsmSignalStrength() : null;
            FrequencyRange asuRange;
            // The GSM strength wins when it is a valid ASU value and the hidden LTE strength is
            // missing or not one. Otherwise an ASU-range LTE strength is converted itself, and
            // other values reach the RSSI range check unconverted.
            if (gsmSignalStrength != null && (asuRange = GsmSignal.asuRange).contains(gsmSignalStrength.intValue())
                    && (rawLteStrength == null || !asuRange.contains(rawLteStrength.intValue()))) {
                // For example, a GSM strength of 20 with no LTE strength gives 2 * 20 - 113 = -73
                // dBm.
                rawLteStrength = GsmSignal.asuToDbm(gsmSignalStrength.intValue());
            } else if (rawLteStrength != null && GsmSignal.asuRange.contains(rawLteStrength.intValue())) {
                rawLteStrength = GsmSignal.asuToDbm(rawLteStrength.intValue());
            }
            // The value from either conversion, or the raw field as it stands, is kept only if it
            // lies in LteSignal.rssiRange.
            Integer rssi = rawLteStrength != null ? inRangeOrNull(rawLteStrength.intValue(), LteSignal.rssiRange) : null;
            Integer rawRsrp = FieldReader.readInt("mLteRsrp", signalStrength);
            // RSRP and RSRQ are range-checked as read, without the tenths scaling and sign change
            // that parseLteSignal applies, so a reading such as -1050 gives null here.
            Double rsrp = rawRsrp != null ? inBoundsOrNull(rawRsrp.intValue(), LteSignal.rsrpRange) : null;
            Integer rawRsrq = FieldReader.readInt("mLteRsrq", signalStrength);
            Double rsrq = rawRsrq != null ? inBoundsOrNull(rawRsrq.intValue(), LteSignal.rsrqRange) : null;
            Integer rawSnr = FieldReader.readInt("mLteRssnr", signalStrength);
            Double snr;
            if (rawSnr != null) {
                double snrValue = rawSnr.intValue();
                // This is the same SNR rule as in parseLteSignal: above 30 means tenths, and
                // exactly 0.0 becomes null.
                Double validSnr = inBoundsOrNull(snrValue > 30.0 ? snrValue / 10 : snrValue, LteSignal.snrRange);
                if (validSnr != null) {
                    snr = validSnr.doubleValue() == 0.0 ? null : validSnr;
                } else {
                    snr = null;
                }
            } else {
                snr = null;
            }
            Integer rawCqi = FieldReader.readInt("mLteCqi", signalStrength);
            // CQI is only range-checked, as in parseLteSignal.
            Integer cqi = rawCqi != null ? inRangeOrNull(rawCqi.intValue(), LteSignal.cqiRange) : null;
            // Timing advance is not read on this path and stays null.
            lteSignal = new LteSignal(rssi, rsrp, rsrq, cqi, snr, null);
        }
        // lteSignal is worked out even when cid is out of range, but it is then dropped along with
        // the cell.
        if (cid != null) {
            // The three nulls and the new PrimaryConnection are fixed on this path, and index
            // comes from the caller unchanged.
            return new LteCell(operator, cid, lac, null, null, null, lteSignal, new PrimaryConnection(), index);
        }
        return null;
    }
    // Reads LTE signal values, falling back to hidden fields on older API levels
    public static final LteSignal parseLteSignal(CellSignalStrengthLte cellSignalStrengthLte) {
        // Every value is range-checked, so each LteSignal field is either inside its LteSignal
        // range or null.
        int sdkInt = Build.VERSION.SDK_INT;
        Integer rawRssi;
        if (sdkInt >= 29) {
            // From API 29 getRssi is used directly, but it still has to pass the RSSI range check
            // below.
            rawRssi = cellSignalStrengthLte.getRssi();
        } else {
            Number rawStrength;
            try {
                // Before API 29 the RSSI comes from the hidden mSignalStrength field. Any
                // reflection failure or non-Integer value leaves it null.
                Field declaredField = cellSignalStrengthLte.getClass().getDeclaredField("mSignalStrength");
                Object fieldValue;
                if (declaredField != null) {
                    declaredField.setAccessible(true);
                    fieldValue = declaredField.get(cellSignalStrengthLte);
                } else {
                    fieldValue = null;
                }
                rawStrength = fieldValue instanceof Integer ? (Integer) fieldValue : null;
            } catch (Throwable ignored) {
                rawStrength = null;
            }
            if (rawStrength != null) {
                int strength = rawStrength.intValue();
                IntBounds asuRange = GsmSignal.asuRange;
                int first = asuRange.first;
                // ASU readings inside GsmSignal.asuRange go through asuToDbm. Other values above
                // 31, except 99, are offset by -113, so 60 becomes -53. Values from -140 to -40
                // are already dBm.
                if (strength <= asuRange.last && first <= strength) {
                    // For example, ASU 10 becomes -93.
                    rawRssi = GsmSignal.asuToDbm(strength);
                } else if (strength > 31 && strength != 99) {
                    rawRssi = strength - 113;
                } else if (strength >= -140 && strength <= -40) {
                    // A value kept here can still be dropped by the rssiRange check below.
                    rawRssi = strength;
                } else {
                    rawRssi = null;
                }
            } else {
                rawRssi = null;
            }
        }
        Integer rssi = rawRssi != null ? inRangeOrNull(rawRssi.intValue(), LteSignal.rssiRange) : null;
        Number rawRsrp;
        // Below API 26 each value is read from a hidden field by name. A missing field, an access
        // failure or a non-Integer value gives null rather than an exception.
        if (sdkInt >= 26) {
            // The fallback below API 26 follows the same pattern as the RSSI one: the field is
            // looked up by name on the object's own class.
            rawRsrp = cellSignalStrengthLte.getRsrp();
        } else {
            try {
                Field declaredField = cellSignalStrengthLte.getClass().getDeclaredField("mRsrp");
                Object fieldValue;
                if (declaredField != null) {
                    declaredField.setAccessible(true);
                    fieldValue = declaredField.get(cellSignalStrengthLte);
                } else {
                    fieldValue = null;
                }
                rawRsrp = fieldValue instanceof Integer ? (Integer) fieldValue : null;
            } catch (Throwable ignored) {
                rawRsrp = null;
            }
        }
        Double rsrp;
        // An ordinary reading such as -95 skips both adjustments and is checked as -95.0.
        if (rawRsrp != null) {
            int rsrpInt = rawRsrp.intValue();
            double rsrpValue = rsrpInt;
            // Magnitudes above 140 are taken as scaled by ten, so -1400 becomes -140.0.
            // Integer.MAX_VALUE is left out so it is not divided down to an ordinary-looking
            // reading.
            if (Math.abs(rsrpValue) > 140.0 && rsrpInt != Integer.MAX_VALUE) {
                double divisor;
                do {
                    divisor = 10;
                    rsrpValue /= divisor;
                } while (rsrpValue / divisor > 140.0);
                // After scaling, a value from 1 to 43 is treated as an offset above -140, so 20
                // becomes -120.0.
                if (1.0 <= rsrpValue && rsrpValue <= 43.0) {
                    rsrpValue += -140.0;
                }
            } else if (1.0 <= rsrpValue && rsrpValue <= 43.0) {
                rsrpValue += -140.0;
            }
            // A positive result is negated before the range check, so 95 is checked as -95.0.
            rsrp = inBoundsOrNull(rsrpValue > 0.0 ? rsrpValue * -1 : rsrpValue, LteSignal.rsrpRange);
        } else {
            rsrp = null;
        }
        Number rawRsrq;
        if (sdkInt >= 26) {
            rawRsrq = cellSignalStrengthLte.getRsrq();
        } else {
            try {
                Field declaredField = cellSignalStrengthLte.getClass().getDeclaredField("mRsrq");
                Object fieldValue;
                if (declaredField != null) {
                    declaredField.setAccessible(true);
                    fieldValue = declaredField.get(cellSignalStrengthLte);
                } else {
                    fieldValue = null;
                }
                rawRsrq = fieldValue instanceof Integer ? (Integer) fieldValue : null;
            } catch (Throwable ignored) {
                rawRsrq = null;
            }
        }
        Double rsrq;
        if (rawRsrq != null) {
            int rsrqInt = rawRsrq.intValue();
            double rsrqValue = rsrqInt;
            // RSRQ magnitudes above 25 are taken as tenths of a dB, so -105 becomes -10.5.
            // Positive values are then negated.
            if (Math.abs(rsrqValue) > 25.0 && rsrqInt != Integer.MAX_VALUE) {
                rsrqValue /= 10.0;
            }
            // For example, 8 is checked as -8.0, and -250 is checked as -25.0 after scaling.
            rsrq = inBoundsOrNull(rsrqValue > 0.0 ? rsrqValue * -1 : rsrqValue, LteSignal.rsrqRange);
        } else {
            rsrq = null;
        }
        Number rawSnr;
        if (sdkInt >= 26) {
            rawSnr = cellSignalStrengthLte.getRssnr();
        } else {
            try {
                Field declaredField = cellSignalStrengthLte.getClass().getDeclaredField("mRssnr");
                Object fieldValue;
                if (declaredField != null) {
                    declaredField.setAccessible(true);
                    fieldValue = declaredField.get(cellSignalStrengthLte);
                } else {
                    fieldValue = null;
                }
                rawSnr = fieldValue instanceof Integer ? (Integer) fieldValue : null;
            } catch (Throwable ignored) {
                rawSnr = null;
            }
        }
        Double snr;
        if (rawSnr != null) {
            double snrValue = rawSnr.intValue();
            // SNR above 30 is taken as tenths, so 150 becomes 15.0. An in-range result of exactly
            // 0.0 is reported as null.
            Double validSnr = inBoundsOrNull(snrValue > 30.0 ? snrValue / 10 : snrValue, LteSignal.snrRange);
            if (validSnr != null) {
                snr = validSnr.doubleValue() == 0.0 ? null : validSnr;
            } else {
                snr = null;
            }
        } else {
            snr = null;
        }
        Integer rawCqi;
        if (sdkInt >= 26) {
            rawCqi = cellSignalStrengthLte.getCqi();
        } else {
            try {
                Field declaredField = cellSignalStrengthLte.getClass().getDeclaredField("mCqi");
                Object fieldValue;
                if (declaredField != null) {
                    declaredField.setAccessible(true);
                    fieldValue = declaredField.get(cellSignalStrengthLte);
                } else {
                    fieldValue = null;
                }
                rawCqi = fieldValue instanceof Integer ? (Integer) fieldValue : null;
            } catch (Throwable ignored) {
                rawCqi = null;
            }
        }
        // Unlike RSRP, RSRQ and SNR, CQI and timing advance get no scaling or sign change; only
        // the range check filters them.
        Integer cqi = rawCqi != null ? inRangeOrNull(rawCqi.intValue(), LteSignal.cqiRange) : null;
        Integer rawTimingAdvance;
        if (sdkInt >= 26) {
            rawTimingAdvance = cellSignalStrengthLte.getTimingAdvance();
        } else {
            try {
                Field declaredField = cellSignalStrengthLte.getClass().getDeclaredField("mTimingAdvance");
                Object fieldValue;
                if (declaredField != null) {
                    declaredField.setAccessible(true);
                    fieldValue = declaredField.get(cellSignalStrengthLte);
                } else {
                    fieldValue = null;
                }
                rawTimingAdvance = fieldValue instanceof Integer ? (Integer) fieldValue : null;
            } catch (Throwable ignored) {
                rawTimingAdvance = null;
            }
        }
        Integer timingAdvance = rawTimingAdvance != null ? inRangeOrNull(rawTimingAdvance.intValue(), LteSignal.timingAdvanceRange) : null;
        // The SDK level read once at the start decides every branch, so all six values come from
        // the same kind of source.
        return new LteSignal(rssi, rsrp, rsrq, cqi, snr, timingAdvance);
    }
    public static ContextSet minusKey(ContextElement element, ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // When the element's key equals key the result is EmptyContext.INSTANCE; otherwise it is the element
        // itself.
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }
    public static ReleaseVersion parseVersion(String str) {
        String description;
        // Null, empty or whitespace-only input gives null.
        if (str == null) {
            return null;
        }
        int i = 0;
        while (true) {
            if (i >= str.length()) {
                return null;
            }
            char ch = str.charAt(i);
            // The scan only decides whether the input is blank. Matching still uses the whole
            // original string, so leading spaces make the match fail.
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                // The whole string must match, so surrounding spaces make it fail. All three
                // numbers are required: "1.2.3-beta" gives 1, 2, 3 and "beta", while "1.2" gives
                // null.
                Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(str);
                if (!matcher.matches()) {
                    return null;
                }
                String majorText = matcher.group(1);
                if (majorText == null) {
                    return null;
                }
                // A numeric part too large for int throws NumberFormatException.
                int major = Integer.parseInt(majorText);
                String minorText = matcher.group(2);
                if (minorText == null) {
                    return null;
                }
                int minor = Integer.parseInt(minorText);
                String patchText = matcher.group(3);
                if (patchText == null) {
                    return null;
                }
                int patch = Integer.parseInt(patchText);
                // The suffix group takes everything after the first dash after the patch number,
                // so "1.2.3-rc-1" gives the description "rc-1".
                if (matcher.group(4) != null) {
                    description = matcher.group(4);
                } else {
                    // Without a suffix the description is the empty string.
                    description = "";
                }
                Intrinsics.checkNotNullExpressionValue(description, "description");
                return new ReleaseVersion(major, minor, patch, description);
            }
            i++;
        }
    }
    public void E(boolean value) {
    }
    public abstract void putNext(Waiter waiter, Waiter next);

    public abstract void putThread(Waiter waiter, Thread thread);

    public void F(boolean value) {
    }

    /**
     * Each cas method acts on one FutureState and reports through its boolean whether the update
     * was made; how the update is made atomic is left to subclasses.
     */
    public abstract boolean casStatus(FutureState future, atomic.Status listener);

    public abstract boolean casValue(FutureState future, Object expect, Object update);

    public abstract boolean casHead(FutureState future, Waiter expect, Waiter update);
}
