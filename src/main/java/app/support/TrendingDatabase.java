/*
 * Writes and reads TrendingVideo rows for a Room database. insert puts the whole batch through an
 * insertion adapter inside one transaction. The adapter's statement binds eight columns in query
 * order and turns the hashtag list into a string with ListConverter. getTrendingVideos builds a
 * SELECT-all query and passes it, with this object, to TrendingVideoLoader, which runs it.
 */
package app.support;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valsanor.timewarp.db.ListConverter;
import com.valsanor.timewarp.model.TrendingVideo;

import java.util.List;

/**
 * The trending videos' table access, in the form Room generates it: rows are written through an
 * insertion adapter and read back by TrendingVideoLoader.
 */
public final class TrendingDatabase {
    public final RoomDatabase roomDatabase;
    /**
     * Turns the hashtag list into the single string bound to the hashTag column.
     */
    public final ListConverter dao = new ListConverter();
    public final EntityInsertionAdapter<TrendingVideo> insertionAdapter;

    public TrendingDatabase(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<TrendingVideo>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row whose key is already stored overwrite it, so reinserting
                // a batch does not fail. The column order here sets the bind indexes below.
                return "INSERT OR REPLACE INTO `TrendingVideo` (`path`,`thumbnail`,`description`,`author`,`platform`,`hashTag`,`type`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TrendingVideo video) {
                // Indexes are 1-based and follow the column list: path is 1, hashTag is 6, id is
                // 8.
                bindString(statement, 1, video.getPath());
                bindString(statement, 2, video.getThumbnail());
                bindString(statement, 3, video.getDescription());
                bindString(statement, 4, video.getAuthor());
                bindString(statement, 5, video.getPlatform());
                bindString(statement, 6, dao.fromList(video.getHashTag()));
                statement.bindLong(7, video.getType());
                statement.bindLong(8, video.getId());
            }
        };
    }

    /**
     * bindString does not accept null, so null goes through bindNull and the column stores NULL.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void insert(List<TrendingVideo> videos) {
        // Room rejects this blocking call when it is made inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        // One transaction for the batch. If any row throws, endTransaction runs without
        // setTransactionSuccessful and every row is rolled back. With 20 videos, either all 20 are
        // written or none.
        roomDatabase.beginTransaction();
        try {
            insertionAdapter.insert(videos);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @SuppressWarnings("unchecked")
    public List<TrendingVideo> getTrendingVideos() throws Exception {
        // 0 arguments, since the query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TrendingVideo", 0);
        // call() is invoked directly, so the query runs on the calling thread and any exception
        // reaches the caller.
        return (List<TrendingVideo>) new TrendingVideoLoader(this, query).call();
    }
}
