/*
 * Callable that runs a Room query for trending videos and maps each row into a TrendingVideo.
 * Columns are looked up by name once, then each row's text fields, hashtag list, type and id are
 * read. The cursor is closed and the query released on every exit, including exceptions.
 */
package app.support;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.model.TrendingVideo;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class TrendingVideoLoader implements Callable {
    public final TrendingDatabase database;
    public final RoomSQLiteQuery query;

    public TrendingVideoLoader(TrendingDatabase database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.database.roomDatabase, this.query, false, null);
        try {
            // Each lookup throws if the column is missing from the result.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "hashTag");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Pre-sized to the row count so the list does not grow while rows are added.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable text columns become null fields rather than throwing.
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string5 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string6 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                Objects.requireNonNull(this.database.dao);
                // A null hashTag column throws here, failing the whole load.
                Intrinsics.checkNotNullParameter(string6, "string");
                // Hashtags are stored as one string joined by "<ListSTR>": "a<ListSTR>b" becomes
                // ["a", "b"], and limit 0 keeps every part.
                TimeWarpMedia trendingVideo = new TrendingVideo(string, string2, string3, string4, string5, StringsKt.split(string6, new String[]{"<ListSTR>"}, false, 0), cursor.getInt(columnIndexOrThrow7));
                // The id is assigned after construction because it is not a constructor argument.
                trendingVideo.setId(cursor.getInt(columnIndexOrThrow8));
                arrayList.add(trendingVideo);
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
