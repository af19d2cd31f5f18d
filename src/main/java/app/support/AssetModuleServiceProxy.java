/*
 * Wraps a binder for the Play asset-pack module service by giving BinderProxyBase that service's
 * interface descriptor.
 */
package app.support;

import android.os.IBinder;

public final class AssetModuleServiceProxy extends BinderProxyBase implements CallbackServiceInterface {
    public AssetModuleServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }
}
