/*
 * Gathers unrelated static one-line helpers that callers use to build strings, log messages,
 * compute small integer and floating formulas, and pass values to ad, media, parcel and encoding
 * APIs. No method keeps state: the abstract class has no fields, so every call works only on its
 * arguments. Many helpers mutate a StringBuilder or StringBuffer the caller owns and then either
 * return its full text or start a fresh builder, so the caller's builder stays changed after the
 * call. The logging helpers only build a message and hand it to the given logger with the given
 * tag.
 */
package app.support;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.Fragment;
import androidx.media2.exoplayer.external.util.Log;
import androidx.media2.session.IMediaController;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.impl.sdk.w;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapters.ByteDanceMediationAdapter;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.google.android.exoplayer2.ParserException;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzdw;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.gson.stream.JsonReader;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.sdk.utils.Logger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public abstract class TextHelper {
    /**
     * The WeakReference is dereferenced right after it is built, so the result is the same
     * activity that was passed in, now held strongly by whoever keeps the returned Object.
     */
    public static Object getWeakActivity(Activity activity) {
        return new WeakReference(activity).get();
    }

    /**
     * Adds value and then separator to builder and copies its whole text, not only the new part,
     * into buffer. It returns a new builder that starts with label, and the caller's builder keeps
     * the longer text.
     */
    public static StringBuilder appendToBuffers(StringBuilder builder, int value, String separator, StringBuffer buffer, String label) {
        builder.append(value);
        builder.append(separator);
        buffer.append(builder.toString());
        return new StringBuilder().append(label);
    }

    /**
     * zzh.zzh receives the operation name, index and list before any read. The element returned
     * comes from offset, which is separate from index, and list.get throws
     * IndexOutOfBoundsException when offset is outside 0..size-1.
     */
    public static Object checkedListGet(zzbl opcode, int index, List list, int offset) {
        zzh.zzh(opcode.name(), index, list);
        return list.get(offset);
    }

    public static StringBuilder appendAndCopy(StringBuilder builder, int value, StringBuilder target, String label) {
        builder.append(value);
        target.append(builder.toString());
        return new StringBuilder().append(label);
    }

    /**
     * Offset is added to the size, so it must be negative to land inside the list. With size 5,
     * offset -1 reads index 4 and -5 reads index 0, while 0 throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int offset) {
        return list.get(list.size() + offset);
    }

    /**
     * Integer math runs left to right, with total*ratio first and then truncating division. For
     * 10, 3, 4 and base 2 this gives 30/4 = 7, plus 2 = 9. The product can overflow int before the
     * division, and divisor 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int total, int ratio, int divisor, int base) {
        return (total * ratio / divisor) + base;
    }

    /**
     * Capacity only sizes the initial buffer, and the builder grows if prefix and value need more
     * room, so a wrong estimate never changes the result.
     */
    public static String concatWithCapacity(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static StringBuilder appendPairAndCopy(StringBuilder builder, String first, String second, StringBuffer buffer, String label) {
        builder.append(first);
        builder.append(second);
        buffer.append(builder.toString());
        return new StringBuilder().append(label);
    }

    public static String concatTwo(int capacity, String s1, String s2) {
        return new StringBuilder(capacity).append(s1).append(s2).toString();
    }

    public static StringBuilder appendAndCopyTo(StringBuilder builder, String value, StringBuilder target, String label) {
        builder.append(value);
        target.append(builder.toString());
        return new StringBuilder().append(label);
    }

    public static String concatThree(int capacity, String s1, String s2, String s3) {
        return new StringBuilder(capacity).append(s1).append(s2).append(s3).toString();
    }

    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static String concatFour(int capacity, String s1, String s2, String s3, String s4) {
        return new StringBuilder(capacity).append(s1).append(s2).append(s3).append(s4).toString();
    }

    /**
     * Each single call on the returned list is synchronized, but iterating it still needs the
     * caller to hold the list's own lock.
     */
    public static List newSyncList() {
        return Collections.synchronizedList(new ArrayList());
    }

    /**
     * Integer.toHexString gives lowercase digits with no leading zeros and treats negatives as
     * unsigned, so 255 appends ff and -1 appends ffffffff. The return is the builder's whole text.
     */
    public static String appendHex(int value, StringBuilder target) {
        target.append(Integer.toHexString(value));
        return target.toString();
    }

    /**
     * Like the list helper, single map calls are synchronized, but iterating any of its views
     * requires synchronizing on the returned map.
     */
    public static Map newSyncMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    /**
     * Parts are joined by string concatenation, so a missing adapter or layout manager prints as
     * null instead of failing. The view itself must be non-null because its getters are called.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder target) {
        target.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return target.toString();
    }

    /**
     * Style is a Typeface style constant such as Typeface.BOLD. Start and end must lie within the
     * text, because SpannableStringBuilder rejects a range outside it or one with end before
     * start.
     */
    public static void setStyleSpan(int style, SpannableStringBuilder target, int start, int end, int flags) {
        target.setSpan(new StyleSpan(style), start, end, flags);
    }

    /**
     * getPreviousPath points at the value the reader most recently consumed, not at the next one
     * to be read.
     */
    public static String appendPreviousPath(JsonReader reader, StringBuilder target) {
        target.append(reader.getPreviousPath());
        return target.toString();
    }

    public static void logWarnWithCapacity(int capacity, String prefix, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(prefix).append(value).toString());
    }

    /**
     * Returns base minus dividend*divisor/factor, so 2, 3, 6 and 10 give 10 - 6/6 = 9. Float
     * division by a zero factor yields infinity or NaN instead of throwing.
     */
    public static float computeRemainder(float dividend, float divisor, float factor, float base) {
        return base - ((dividend * divisor) / factor);
    }

    /**
     * Keys and values pair up by position, not by name: k1 gets et3, et1 gets f3, f1 gets et4 and
     * et2 gets order. The ints are boxed to Integer, and a repeated key keeps only the last value
     * put.
     */
    public static void putFourEntries(int et3, HashMap map, String k1, int f3, String et1, int et4, String f1, int order, String et2) {
        map.put(k1, et3);
        map.put(et1, f3);
        map.put(f1, et4);
        map.put(et2, order);
    }

    public static String appendSimpleName(Class clazz, StringBuilder target, String suffix) {
        target.append(clazz.getSimpleName());
        target.append(suffix);
        return target.toString();
    }

    public static void setUnderlineSpan(SpannableStringBuilder target, int start, int end, int flags) {
        target.setSpan(new UnderlineSpan(), start, end, flags);
    }

    public static String appendExceptionMessage(Exception ex, StringBuilder target) {
        target.append(ex.getMessage());
        return target.toString();
    }

    public static String concatStringInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * String.valueOf uses its Object overload here, so a null str counts as the four characters of
     * null. With value 5, abc gives 8 and null gives 9.
     */
    public static int lengthPlusInt(String str, int value) {
        return String.valueOf(str).length() + value;
    }

    public static String concatStrIntStr(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static void appendAdFormatLabel(MaxAdFormat format, StringBuilder target, String suffix) {
        target.append(format.getLabel());
        target.append(suffix);
    }

    public static String concatStrIntStrInt(String prefix, int value1, String sep, int value2) {
        return prefix + value1 + sep + value2;
    }

    /**
     * The built text goes to the Kotlin null check with value as the expression label in its error
     * message. Nothing is returned, so the appended text survives only in target.
     */
    public static void logAdsName(AdsName adsName, StringBuilder target, String separator, String value) {
        target.append(adsName.getValue());
        target.append(separator);
        Intrinsics.checkNotNullExpressionValue(target.toString(), value);
    }

    public static String concatStrIntStrIntStr(String prefix, int value1, String sep, int value2, String suffix) {
        return prefix + value1 + sep + value2 + suffix;
    }

    /**
     * Revenue and the currency code from the ad value are set on adjustAdRevenue, but ad2 is what
     * gets tracked. The revenue reaches the tracked event only when both arguments are the same
     * object.
     */
    public static void trackAdRevenueValue(AdValue adValue, AdjustAdRevenue adjustAdRevenue, Double revenue, AdjustAdRevenue ad2) {
        adjustAdRevenue.setRevenue(revenue, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(ad2);
    }

    public static String concatStringLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatLongStr(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatUri(String prefix, Uri data) {
        return prefix + data;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * The map value is a new inner-class instance bound to sizeConfiguration and built from width
     * and height. Putting an adapter that is already present replaces its earlier entry.
     */
    public static void putAdapterEntry(com.ironsource.mediationsdk.adunit.b.d sizeConfiguration, int width, int height, Map map, com.ironsource.mediationsdk.adunit.b.b adapter) {
        map.put(adapter, sizeConfiguration.new a(width, height));
    }

    /**
     * Subtracts width plus height, times stride, from index. For 2, 3, stride 4 and index 50 the
     * result is 50 - 20 = 30, and it goes negative when index is smaller than that product.
     */
    public static int computeOffset(int width, int height, int stride, int index) {
        return index - ((width + height) * stride);
    }

    /**
     * Wraps the exception in a new hk object and passes that to executor.a. reportJsonException
     * below does the same for JSONException.
     */
    public static void reportException(Exception ex, com.inmobi.media.gj executor) {
        executor.a(new com.inmobi.media.hk(ex));
    }

    /**
     * Concatenation already yields a String, so toString returns that same text. A null obj
     * appears as null.
     */
    public static String concatObject(String prefix, Object obj) {
        String str2 = prefix + obj;
        return str2.toString();
    }

    public static void logDebugWithInt(String prefix, int value, String tag) {
        android.util.Log.d(tag, prefix + value);
    }

    public static String newBuilderAppend(String initial, String suffix) {
        return new StringBuilder(initial).append(suffix).toString();
    }

    public static void logWarnWithInt(String prefix, int value, String tag) {
        android.util.Log.w(tag, prefix + value);
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    /**
     * Adds base to the string's hash and then multiplies, and int overflow wraps silently. The
     * string a hashes to 97, so base 1 and multiplier 31 give 98*31 = 3038. A null str throws
     * NullPointerException.
     */
    public static int hashMix(String str, int base, int multiplier) {
        return (str.hashCode() + base) * multiplier;
    }

    public static String concatStrStrInt(String a, String b, int count) {
        return a + b + count;
    }

    public static void logInfoWithInt(String prefix, int value, String tag) {
        Log.i(tag, prefix + value);
    }

    /**
     * Reads at an index relative to the current position without moving it, so position 4 and
     * index 2 read absolute byte 6. An index at or past the limit throws
     * IndexOutOfBoundsException.
     */
    public static byte getByteAt(ByteBuffer buffer, int index) {
        return buffer.get(buffer.position() + index);
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static void logErrorWithInt(String prefix, int value, String tag) {
        zzdw.zze(tag, prefix + value);
    }

    /**
     * Divisor is subtracted from factor before scaling, so 5, 3, 2 and base 1 give (5 - 3) * 2 + 1
     * = 5.
     */
    public static double computeScaled(double factor, double divisor, double offset, double base) {
        return ((factor - divisor) * offset) + base;
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * The string is treated as a file path and wrapped in a File without checking that it exists.
     * Route and key go to shareFile unchanged.
     */
    public static void storeFileTo(String value, ShareHelper helper, Context context, String route, String key) {
        helper.shareFile(context, new File(value), route, key);
    }

    /**
     * Reads the wall clock through a new Date, so the value matches System.currentTimeMillis and
     * can jump when the device clock is changed.
     */
    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    public static String concatFiveStrings(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static void sendStringPair(String a, String b, w logger, String tag) {
        logger.b(tag, a + b);
    }

    public static void logDebugThrowable(String prefix, Throwable error, String tag) {
        com.mbridge.msdk.foundation.tools.v.d(tag, prefix + error);
    }

    /**
     * The returned text is the builder's full contents, including anything it held before this
     * call, not only the int and character just added.
     */
    public static String appendIntChar(StringBuilder sb, int value, char symbol) {
        sb.append(value);
        sb.append(symbol);
        return sb.toString();
    }

    public static void logVerboseIron(String prefix, String value, IronLog log) {
        log.verbose(prefix + value);
    }

    public static void appendMixedValues(StringBuilder sb, int value, String label, int number, String suffix) {
        sb.append(value);
        sb.append(label);
        sb.append(number);
        sb.append(suffix);
    }

    public static String appendIntString(StringBuilder sb, int value, String label) {
        sb.append(value);
        sb.append(label);
        return sb.toString();
    }

    public static void logWarnPair(String a, String b, String tag) {
        android.util.Log.w(tag, a + b);
    }

    public static void appendStrCharStr(StringBuilder sb, String value, char symbol, String label) {
        sb.append(value);
        sb.append(symbol);
        sb.append(label);
    }

    public static String appendLongString(StringBuilder sb, long value, String label) {
        sb.append(value);
        sb.append(label);
        return sb.toString();
    }

    public static void logInfoPair(String a, String b, String tag) {
        Log.i(tag, a + b);
    }

    public static void appendStrLongStr(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    /**
     * With 3, 4, 5 and index 6 this gives 3*4 + 5 + 6 = 23. The product can overflow int.
     */
    public static int computeLinear(int base, int multiplier, int offset, int index) {
        return (base * multiplier) + offset + index;
    }

    public static void logInfoMbridge(String prefix, String value, String tag) {
        com.mbridge.msdk.foundation.tools.v.a(tag, prefix + value);
    }

    /**
     * The label completes the message already in sb, and the adapter logs the builder's whole
     * text. The same pattern is used by the two other mediation-adapter log helpers below.
     */
    public static void logToByteDance(StringBuilder sb, String label, ByteDanceMediationAdapter adapter) {
        sb.append(label);
        adapter.log(sb.toString());
    }

    public static String appendObjectString(StringBuilder sb, Object obj, String label) {
        sb.append(obj);
        sb.append(label);
        return sb.toString();
    }

    public static void logInfoSdk(String base, String left, String right, String tag) {
        Logger.i(tag, new StringBuilder(base).append(left).append(right).toString());
    }

    public static void logToGoogleAdManager(StringBuilder sb, String label, GoogleAdManagerMediationAdapter adapter) {
        sb.append(label);
        adapter.log(sb.toString());
    }

    public static String appendStrChar(StringBuilder sb, String value, char symbol) {
        sb.append(value);
        sb.append(symbol);
        return sb.toString();
    }

    /**
     * Each first argument is null-checked with the argument after it as its label. The checks run
     * in order and the first null throws, so later pairs are never checked.
     */
    public static void logThreePairs(String firstLeft, String firstRight, String secondLeft, String secondRight, String thirdLeft, String thirdRight) {
        Intrinsics.checkNotNullExpressionValue(firstLeft, firstRight);
        Intrinsics.checkNotNullExpressionValue(secondLeft, secondRight);
        Intrinsics.checkNotNullExpressionValue(thirdLeft, thirdRight);
    }

    public static void logToGoogle(StringBuilder sb, String label, GoogleMediationAdapter adapter) {
        sb.append(label);
        adapter.log(sb.toString());
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static void logVerboseAppend(StringBuilder sb, String value, IronLog log) {
        sb.append(value);
        log.verbose(sb.toString());
    }

    public static String appendStrStrInt(StringBuilder sb, String a, String b, int value) {
        sb.append(a);
        sb.append(b);
        sb.append(value);
        return sb.toString();
    }

    public static void logVerboseTwo(StringBuilder sb, String a, String b, IronLog log) {
        sb.append(a);
        sb.append(b);
        log.verbose(sb.toString());
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static void appendThreeNoReturn(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    public static String appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static Bundle newStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String appendBoolChar(StringBuilder sb, boolean value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static void appendFourNoReturn(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * getLocalizedMessage can return null, and the builder then appends the four characters null.
     */
    public static String appendLocalizedMessage(Throwable throwable, StringBuilder sb) {
        sb.append(throwable.getLocalizedMessage());
        return sb.toString();
    }

    public static void logThrowableMessage(Throwable throwable, StringBuilder sb, String tag) {
        sb.append(throwable.getMessage());
        com.mbridge.msdk.foundation.tools.v.a(tag, sb.toString());
    }

    /**
     * Arrays.copyOf trims args to size, or pads them with nulls when size is larger, before
     * formatting. With args a and b and size 1, format %s gives a, while %s-%s throws
     * MissingFormatArgumentException. A negative size throws NegativeArraySizeException.
     */
    public static String formatAndLog(Object[] args, int size, String format, String label) {
        String str = String.format(format, Arrays.copyOf(args, size));
        Intrinsics.checkNotNullExpressionValue(str, label);
        return str;
    }

    public static void reportJsonException(JSONException ex, com.inmobi.media.gj executor) {
        executor.a(new com.inmobi.media.hk(ex));
    }

    public static StringBuilder newBuilderChar(char value) {
        return new StringBuilder().append(value);
    }

    /**
     * Only configures the animator by setting its duration and a linear interpolator, and never
     * starts it. The lookup returns null when the fragment has no view yet or has already
     * destroyed it, and when no child has resId.
     */
    public static View animateViewAt(ObjectAnimator animator, long duration, Fragment fragment, int resId) {
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        View root = fragment.getView();
        return root != null ? root.findViewById(resId) : null;
    }

    /**
     * Here the product is taken away from offset, so base 3, multiplier 4, offset 20 and index 1
     * give 20 - 12 + 1 = 9.
     */
    public static int computeSubtract(int base, int multiplier, int offset, int index) {
        return (offset - (base * multiplier)) + index;
    }

    /**
     * enforceInterface must run before the binder is read, so the transaction's interface token is
     * checked and consumed first. A descriptor mismatch throws SecurityException, and a null
     * binder gives a null controller.
     */
    public static IMediaController asMediaController(Parcel parcel, String descriptor) {
        parcel.enforceInterface(descriptor);
        return IMediaController.Stub.asInterface(parcel.readStrongBinder());
    }

    public static StringBuilder newBuilderCapacityFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderFrom(String initial) {
        return new StringBuilder().append(initial);
    }

    /**
     * The message is prefix followed by the decimal position, and the cause is kept for the stack
     * trace.
     */
    public static ParserException newParserException(String prefix, int position, Throwable cause) {
        return new ParserException(prefix + position, cause);
    }

    public static StringBuilder newBuilderStrIntStr(String a, int value, String b) {
        return new StringBuilder().append(a).append(value).append(b);
    }

    public static ParserException newParserExceptionLong(String prefix, long position, String reason, Throwable cause) {
        return new ParserException(prefix + position + reason, cause);
    }

    public static StringBuilder newBuilderMixedFive(String prefix, int firstValue, String sep, int secondValue, String suffix) {
        return new StringBuilder().append(prefix).append(firstValue).append(sep).append(secondValue).append(suffix);
    }

    /**
     * The parcel is recycled right after the binder is read, so the caller must not touch it
     * afterwards.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static StringBuilder newBuilderLong(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * The tag becomes the protobuf field number in the annotation, and the descriptor built from
     * the caller's builder carries that annotation.
     */
    public static FieldDescriptor withProtobufTag(int tag, FieldDescriptor.Builder builder) {
        Protobuf protobuf = AtProtobuf.builder().tag(tag).build();
        return builder.withProperty(protobuf).build();
    }

    public static StringBuilder newBuilderPair(String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(suffix);
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Factor2 is subtracted before scaling, so 1, 0.5, 4 and base 2 give (1 - 0.5) * 4 + 2 = 4.
     */
    public static float computeInterpolate(float factor1, float factor2, float factor3, float base) {
        return ((factor1 - factor2) * factor3) + base;
    }

    public static StringBuilder newBuilderQuint(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
