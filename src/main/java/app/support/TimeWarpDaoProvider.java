/*
 * Provides a TimeWarpDao by asking the injected database provider for a database each time get is
 * called and returning its DAO.
 */
package app.support;

import com.valsanor.timewarp.db.TimeWarpDatabase;

import java.util.Objects;
import javax.inject.Provider;

public final class TimeWarpDaoProvider implements Provider {
    public final Provider<TimeWarpDatabase> databaseProvider;

    @Override
    public Object get() {
        TimeWarpDatabase database = this.databaseProvider.get();
        TimeWarpDao dao = database.getDao();
        // A null DAO throws NullPointerException with this message instead of being returned.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    public TimeWarpDaoProvider(Provider<TimeWarpDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }
}
