package app.support;

import android.app.Application;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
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
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * View helpers of the app (show, hide, setGone, setVisible, applyTextGradient, runOnMainThread)
 * next to the Kotlin standard-library, coroutines and Hilt calls that the compiled code reaches
 * under this name, and the little-endian reads of the asset-pack zip reader.
 */
public final class Numbers {
    private Numbers() {
    }

    public static void show(View view) {
        ViewExtensions.show(view);
    }

    public static void hide(View view) {
        ViewExtensions.hide(view);
    }

    public static void setGone(View view) {
        ViewExtensions.hide(view);
    }

    public static void setVisible(View view) {
        ViewExtensions.show(view);
    }

    public static void setVisible(View view, boolean visible) {
        ViewExtensions.showIf(view, visible);
    }

    /** The state a panel takes once its closing animation has ended: gone from the layout. */
    public static void applyViewState(View view) {
        ViewExtensions.hide(view);
    }

    /**
     * Paints the text with a gradient from its left edge across its width. Equal colors give
     * plain text of that color. positions may be null for evenly spaced colors.
     */
    public static void setTextGradient(TextView textView, int[] colors, float[] positions) {
        float width = textView.getPaint().measureText(textView.getText().toString());
        Shader shader = new LinearGradient(0f, 0f, width, textView.getTextSize(), colors, positions,
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

    /** setTextGradient with its defaults: bit 2 of defaults leaves positions at null. */
    public static void setTextGradient$default(TextView textView, int[] colors, float[] positions, int defaults) {
        setTextGradient(textView, colors, (defaults & 2) != 0 ? null : positions);
    }

    public static void applyTextGradient(TextView textView, int[] colors, float[] positions, int defaults) {
        setTextGradient$default(textView, colors, positions, defaults);
    }

    /** Runs the task on the main thread, after what is already queued there. */
    public static void runOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Unsigned 32-bit little-endian value at offset. */
    public static long readLeInt(byte[] buffer, int offset) {
        return ((long) readLeShort(buffer, offset + 2) << 16) | readLeShort(buffer, offset);
    }

    /** Unsigned 16-bit little-endian value at offset. */
    public static int readLeShort(byte[] buffer, int offset) {
        return (buffer[offset] & 0xff) | ((buffer[offset + 1] & 0xff) << 8);
    }

    /**
     * An error no caller can take: handed to the current thread's uncaught-exception handler, as
     * RxJava's plugin hook does by default.
     */
    public static void onError(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    public static Object handleError(Throwable error) {
        return ResultKt.createFailure(error);
    }

    public static Object logError(Throwable error) {
        return ResultKt.createFailure(error);
    }

    public static Object reportError(Throwable error) {
        return ResultKt.createFailure(error);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static String stackTraceString(Throwable error) {
        return ExceptionsKt.stackTraceToString(error);
    }

    public static String stackTraceOf(Throwable error) {
        return ExceptionsKt.stackTraceToString(error);
    }

    public static <T> void sortList(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    public static int compareValues(Comparable<?> a, Comparable<?> b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static int compare(Comparable<?> a, Comparable<?> b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static <T> T firstOrNull(Sequence<? extends T> sequence) {
        return SequencesKt.firstOrNull(sequence);
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static <T> Lazy<T> createLazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** BuildersKt.launch in its "$default" form: bit 1 defaults the context, bit 2 the start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults, Object unused) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    public static <E> UndeliveredElementException callHandlerCatching(Function1<? super E, Unit> handler, E element, UndeliveredElementException previous) {
        return OnUndeliveredElementKt.callUndeliveredElementCatchingException(handler, element, previous);
    }

    public static void handleException(CoroutineContext context, Throwable error) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, error);
    }

    public static void checkState(boolean expression, String message, Object... args) {
        Preconditions.checkState(expression, message, args);
    }

    public static <T> void validateRegistration(T requirement, Class<T> type) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, type);
    }

    public static <T> T entryPointOf(Application application, Class<T> entryPoint) {
        return EntryPoints.get(application, entryPoint);
    }

    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static ViewModelProvider.Factory createViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}
