/*
 * Room data access for TimeWarpMedia rows: insert, delete by id, and read all rows of one type.
 */
package app.support;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valsanor.timewarp.model.TimeWarpMedia;

import java.util.List;

/**
 * Saved scan results.
 */
@Dao
public interface TimeWarpDao {
    /**
     * A row that clashes with a stored row's key overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TimeWarpMedia media);

    @Query("DELETE FROM TimeWarpMedia WHERE id = :id")
    void delete(int id);

    /**
     * Gives an empty list, not null, when no row has that type.
     */
    @Query("SELECT * FROM TimeWarpMedia WHERE type = :type")
    List<TimeWarpMedia> getMediaByType(int type);
}
