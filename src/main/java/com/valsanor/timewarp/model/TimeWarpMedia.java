/*
 * Represents one stored media item as a Room row with a generated integer id, a path string and an
 * integer type, and lets it pass between Android components as a Parcelable. The path drives the
 * two source checks. writeToParcel and the Creator must agree on the id, path, type order.
 */
package com.valsanor.timewarp.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "TimeWarpMedia")
public class TimeWarpMedia implements Parcelable {
    /**
     * Room treats an int id of 0 as unset on insert and assigns a new one, which the masked
     * constructor below relies on.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String path;
    private final int type;

    public TimeWarpMedia(int id, String path, int type) {
        // Path must be non-null; a null here throws, including a null string read back from a
        // parcel.
        Intrinsics.checkNotNullParameter(path, "path");
        this.id = id;
        this.path = path;
        this.type = type;
    }

    public int getId() {
        return this.id;
    }


    public String getPath() {
        return this.path;
    }


    public int getType() {
        return type;
    }

    public final boolean isAssetVideo() {
        return StringsKt.startsWith(getPath(), "file://android_asset", true);
    }

    public final boolean isOnlineVideo() {
        return StringsKt.startsWith(getPath(), "https://", true);
    }


    public void setId(int id) {
        this.id = id;
    }


    public void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }



    @Ignore
    public TimeWarpMedia(int id, String path, int type, int mask, DefaultConstructorMarker marker) {

        // Bit 1 of mask replaces id with 0, so mask 1 with id 42 still yields id 0; no other bit
        // has any effect.
        this((mask & 1) != 0 ? 0 : id, path, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.path);
        out.writeInt(this.type);
    }

    public static final Parcelable.Creator<TimeWarpMedia> CREATOR = new TimeWarpMedia.Creator();

    public static final class Creator implements Parcelable.Creator<TimeWarpMedia> {

        @Override
        public final TimeWarpMedia createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads id, path, type in the order writeToParcel wrote them; changing one order
            // without the other mixes up the fields.
            return new TimeWarpMedia(parcel.readInt(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final TimeWarpMedia[] newArray(int size) {
            return new TimeWarpMedia[size];
        }
    }

}
