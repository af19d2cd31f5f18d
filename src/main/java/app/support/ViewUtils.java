/*
 * Static forwarders. Each method passes its arguments to one call in ViewExtensions, Numbers,
 * Handler, or a Kotlin standard-library, Dagger or Hilt helper, and returns that call's result.
 * Several names share a target; show and showView both end in ViewExtensions.show. The class has
 * no fields, so no call depends on another.
 */
package app.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Comparator;
import java.util.List;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import kotlin.ExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * View helpers of the app (show, hide, showIf, setVisible, applyGradient, runOnUi) next to the
 * Kotlin standard-library and Hilt calls that the compiled code reaches under this name.
 */
public final class ViewUtils {
    /**
     * The private constructor is the only one, and the class has only static methods, so it is
     * never instantiated.
     */
    private ViewUtils() {
    }

    public static void show(View view) {
        ViewExtensions.show(view);
    }

    public static void hide(View view) {
        ViewExtensions.hide(view);
    }

    public static void showView(View view) {
        show(view);
    }

    public static void hideView(View view) {
        hide(view);
    }

    /**
     * true gives VISIBLE and false gives GONE, not INVISIBLE, so a hidden view gives up its layout
     * space.
     */
    public static void setVisible(View view, boolean visible) {
        ViewExtensions.showIf(view, visible);
    }

    public static void showIf(View view, boolean condition) {
        ViewExtensions.showIf(view, condition);
    }

    /** Paints the text with a left-to-right gradient; the last int marks positions as defaulted. */
    public static void applyGradient(TextView textView, int[] colors, float[] positions, int defaults) {
        // Only bit 2 of defaults is tested. For example, defaults 2 or 3 pass null in place of
        // positions, while 0 or 1 pass positions as given.
        Numbers.setTextGradient(textView, colors, (defaults & 2) != 0 ? null : positions);
    }

    /** Runs the task on the main thread, after what is already queued there. */
    public static void runOnUi(Runnable task) {
        // A new Handler each call. Even from the main thread the task goes to the back of the
        // queue instead of running at once.
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void postTask(Runnable task) {
        // Same as runOnUi.
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static Object createFailure(Throwable error) {
        // Wraps the error as a failed Result value, boxed as Object, which throwOnFailure
        // rethrows.
        return ResultKt.createFailure(error);
    }

    public static Object logError(Throwable error) {
        // Returns the same failure value as createFailure and does nothing more; the three names
        // below do the same.
        return ResultKt.createFailure(error);
    }

    public static Object logException(Throwable error) {
        return ResultKt.createFailure(error);
    }

    public static Object reportException(Throwable error) {
        return ResultKt.createFailure(error);
    }

    public static Object handleThrowable(Throwable error) {
        return ResultKt.createFailure(error);
    }

    public static void throwOnFailure(Object result) {
        // Throws the wrapped Throwable when result is a failure value from the methods above; any
        // other value returns normally.
        ResultKt.throwOnFailure(result);
    }

    public static String stackTraceToString(Throwable error) {
        // The full trace, causes included, as printStackTrace would write it.
        return ExceptionsKt.stackTraceToString(error);
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        // Sorts in place and is stable: equal items keep their order. sortList does the same.
        CollectionsKt.sortWith(list, comparator);
    }

    public static <T> void sortList(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    public static int compareValues(Comparable<?> a, Comparable<?> b) {
        // null compares lowest: compareValues(null, 1) is negative, and two nulls give 0.
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compareInts(int a, int b) {
        // The ints are boxed and compared as Comparables: (3, 5) is negative and (5, 5) is 0.
        return ComparisonsKt.compareValues(a, b);
    }

    public static <T> T firstOrNull(Sequence<? extends T> sequence) {
        // Gives null both for an empty sequence and for one whose first element is null; only the
        // first element is pulled.
        return SequencesKt.firstOrNull(sequence);
    }

    public static IntRange until(int from, int to) {
        // Half-open: until(0, 3) is 0, 1, 2. A to at or below from gives an empty range, as in
        // until(3, 3).
        return RangesKt.until(from, to);
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // Synchronized lazy: the initializer runs on first access, once across threads. If it
        // throws, the next access tries again.
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        // The mode sets the locking: SYNCHRONIZED, PUBLICATION (the initializer may run more than
        // once, first value kept) or NONE.
        return LazyKt.lazy(mode, initializer);
    }

    public static <T> Lazy<T> createLazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static void checkState(boolean expression, String message, Object... args) {
        // Throws IllegalStateException, with the message built from the template and args, when
        // expression is false.
        Preconditions.checkState(expression, message, args);
    }

    public static <T> void checkRequirement(T requirement, Class<T> type) {
        // Throws IllegalStateException naming the type when requirement is null.
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, type);
    }

    public static <T> T castTo(Object component, Class<T> entryPoint) {
        // Casts the component, or the component a component manager holds, to the entry-point
        // type.
        return EntryPoints.get(component, entryPoint);
    }

    public static boolean isContextFixDisabled(Context context) {
        // Reads Hilt's flag for whether the fragment getContext fix is off; the four methods below
        // return the same value.
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isContextReady(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isContextInitialized(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static ViewModelProvider.Factory wrapFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        // Hilt's factory for the fragment, which hands view models it does not provide to
        // delegate. The four methods below return the same.
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static ViewModelProvider.Factory wrapViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static ViewModelProvider.Factory getViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static ViewModelProvider.Factory getFragmentViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}
