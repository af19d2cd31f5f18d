/*
 * Provider that, on every get(), reads seven dependencies from other providers and builds a new
 * IntentDispatcher rooted at the app's external files directory, or at a subdirectory of it named
 * by nameProvider. No instance is cached, so each call creates a separate dispatcher.
 */
package app.support;

import android.content.Context;

import java.io.File;

public final class ExternalStorageFactory implements ValueProvider {
    public final ValueProvider nameProvider,  taskHostProvider,managerProvider, contextProvider, serviceOptionsProvider, handleProvider, producedProvider;

    @Override
    public final Object get() {
        String dirName = (String) nameProvider.get();
        AssetPackTaskHost host = (AssetPackTaskHost) taskHostProvider.get();
        ResettableValueMap map = (ResettableValueMap) managerProvider.get();
        // This provider is not called through get(). It must be a ProviderHolder, otherwise the
        // cast throws ClassCastException.
        Context context = ((ProviderHolder) contextProvider).getContext();
        ServiceOptions options = (ServiceOptions) serviceOptionsProvider.get();
        // The session handle is obtained through ServiceProvider.provide instead of a direct get()
        // and cast.
        SessionHandle handle =ServiceProvider.provide(handleProvider);
        ProducedResult result = (ProducedResult) producedProvider.get();
        Object logger = IntentDispatcher.LOGGER;
        final File directory;
        // A null name uses the external files root itself. For example, the name "packs" resolves
        // to the "packs" child of that root. getExternalFilesDir can return null when shared
        // storage is unavailable, and new File(null, dirName) is then just the relative name.
        if (dirName != null) {
            File external = context.getExternalFilesDir(null);
            directory = new File(external, dirName);
        } else {
            directory = context.getExternalFilesDir(null);
        }
        return new IntentDispatcher(
                directory,
                host,
                map,
                context,
                options,
                handle,
                result
        );
    }

    public ExternalStorageFactory(ValueProvider nameProvider, ValueProvider taskHostProvider , ValueProvider managerProvider,  ValueProvider contextProvider, ValueProvider serviceOptionsProvider, ValueProvider handleProvider, ValueProvider producedProvider) {
        this.nameProvider = nameProvider;
        this.taskHostProvider = taskHostProvider;
        this.managerProvider = managerProvider;
        this.contextProvider = contextProvider;
        this.serviceOptionsProvider = serviceOptionsProvider;
        this.handleProvider = handleProvider;
        this.producedProvider = producedProvider;
    }
}
