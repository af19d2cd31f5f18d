/*
 * Describes a trending video that Gson fills from JSON and Room caches, keyed by its link rather
 * than by the inherited generated id. It keeps its own path and type fields that shadow the
 * parent's, and overrides getPath and getType so inherited code such as isOnlineVideo reads these
 * copies. Every constructor ends up giving the parent id 0 and the trending type code 3. Parceling
 * writes only the subclass fields, in the order the Creator reads them back.
 */
package com.valsanor.timewarp.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import com.valsanor.timewarp.model.dto.MediaType;

import java.util.List;

@Entity(tableName = "TrendingVideo")
public final class TrendingVideo extends TimeWarpMedia {
    /**
     * The link itself is the primary key, so two videos with the same link map to one row; Gson
     * fills it from the JSON "link" key.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("link")
    private String path;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("description")
    private String description;
    @SerializedName("author")
    private String author;
    @SerializedName("platform")
    private String platform;
    @SerializedName("hashTag")
    private List<String> hashTag;
    /**
     * Marked transient so Gson neither reads nor writes it; only the constructors set it, and the
     * shorter forms default it to 3, the TYPE_TRENDING code.
     */
    @ColumnInfo(name = "type")
    private final transient int type;

    /**
     * Returns this class's path, not the parent's copy; both start equal, but setPath below
     * updates only this one.
     */
    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final void setThumbnail(String thumbnail) {
        Intrinsics.checkNotNullParameter(thumbnail, "<set-?>");
        this.thumbnail = thumbnail;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    public final List<String> getHashTag() {
        return this.hashTag;
    }

    public final void setHashTag(List<String> hashTag) {
        this.hashTag = hashTag;
    }

    @Override
    public int getType() {
        return this.type;
    }

    public TrendingVideo(String path, String thumbnail, String description, String author, String platform, List<String> hashTag, int type) {
        // Passes mask 1 so the parent's id becomes 0, and passes the trending code 3 as the
        // parent's type whatever type this constructor receives.
        super(0, path, MediaType.TYPE_TRENDING.getType(), 1, null);
        Intrinsics.checkNotNullParameter(path, "path"); Intrinsics.checkNotNullParameter(thumbnail, "thumbnail"); Intrinsics.checkNotNullParameter(description, "description");
        this.path = path;
        this.thumbnail = thumbnail;
        this.description = description;
        this.author = author;
        this.platform = platform;
        this.hashTag = hashTag;
        this.type = type;
    }

    @Ignore
    public TrendingVideo(String path, String thumbnail, String description, String author, String platform, List hashTag, int type, int mask, DefaultConstructorMarker $constructor_marker) {
        // Each mask bit swaps one argument for its default: 8 sets author, 16 platform and 32
        // hashTag to null, and 64 sets type to 3. With mask 72 (8+64), author becomes null and
        // type 3, while path, thumbnail and description pass through unchanged.
        this(path, thumbnail, description, (mask & 8) != 0 ? null : author, (mask & 16) != 0 ? null : platform, (mask & 32) != 0 ? null : hashTag, (mask & 64) != 0 ? MediaType.TYPE_TRENDING.getType() : type);
    }

    @Ignore
    public TrendingVideo(String path, String thumbnail, String description, String author, String platform, List<String> hashTag) {
        // Fixes type to the trending code 3.
        this(path, thumbnail, description, author, platform, hashTag, MediaType.TYPE_TRENDING.getType());
        Intrinsics.checkNotNullParameter(path, "path"); Intrinsics.checkNotNullParameter(thumbnail, "thumbnail"); Intrinsics.checkNotNullParameter(description, "description");

    }


    /**
     * No id is written, so a video rebuilt from a parcel has id 0 in the parent. Author and
     * platform may be null strings, and the tag list goes through writeStringList.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.path);
        out.writeString(this.thumbnail);
        out.writeString(this.description);
        out.writeString(this.author);
        out.writeString(this.platform);
        out.writeStringList(this.hashTag);
        out.writeInt(this.type);
    }

    public static final Parcelable.Creator<TrendingVideo> CREATOR = new TrendingVideo.Creator();

    public static final class Creator implements Parcelable.Creator<TrendingVideo> {

        @Override
        public final TrendingVideo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads five strings, the tag list, then type, matching writeToParcel; a null path,
            // thumbnail or description read back makes the constructor throw.
            return new TrendingVideo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readInt());
        }

        @Override
        public final TrendingVideo[] newArray(int size) {
            return new TrendingVideo[size];
        }
    }



}
