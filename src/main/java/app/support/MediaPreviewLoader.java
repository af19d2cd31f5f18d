/*
 * Coroutine body that loads a local file into an item view's preview image with Glide, then shows
 * the play icon and hides the loading animation. invoke builds a new instance bound to the given
 * continuation and calls invokeSuspend directly with Unit. The whole body therefore runs within
 * that call, while Glide delivers the image later. create makes the same kind of copy for the
 * coroutine machinery. itemView and path are the only state, and they are passed into each new
 * instance.
 */
package app.support;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.io.File;
import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Loads a local media file into the item's preview, then shows the play icon and hides the
 * loading animation.
 */
@DebugMetadata(c = "com.valsanor.timewarp.ui.adapter.LocalMediaAdapter$MediaViewHolder$initData$1$1", f = "LocalMediaAdapter.kt", l = {}, m = "invokeSuspend")
public final class MediaPreviewLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ View itemView;
    public final /* synthetic */ String path;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope argument is cast but not used; only the continuation is handed to the new
        // instance.
        MediaPreviewLoader loader = new MediaPreviewLoader(this.itemView, this.path, continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
        RequestManager requestManager = Glide.with(itemView);
        // The path is wrapped in a file Uri so that Glide loads it as a local file.
        Uri fromFile = Uri.fromFile(new File(path));
        Objects.requireNonNull(requestManager);
        RequestBuilder<Drawable> builder = requestManager.load(fromFile);
        // into() only queues the request, so the preview may still be blank when the icon and the
        // animation change below.
        builder.into((ImageView) itemView.findViewById(R.id.iv_preview));
        ImageView imageView2 = (ImageView) this.itemView.findViewById(R.id.iv_play);
        Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.iv_play");
        ViewUtils.show(imageView2);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.itemView.findViewById(R.id.lottie_loading);
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "itemView.lottie_loading");
        ViewUtils.hide(lottieAnimationView);
        return Unit.INSTANCE;
    }

    // Arity 2 matches the scope and continuation pair that invoke receives.
    public MediaPreviewLoader(View view, String str, Continuation<? super MediaPreviewLoader> continuation) {
        super(2, (Continuation) continuation);
        this.itemView = view;
        this.path = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a copy bound to the new continuation, so each start gets its own instance while
        // reusing the same view and path.
        return (Continuation<Unit>) (Continuation) new MediaPreviewLoader(this.itemView, this.path, (Continuation) continuation);
    }
}
