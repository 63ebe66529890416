/*
 * Describes a music entry (id, name, music, cover) that can be stored through LitePal and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * fields in the same order: id, name, music, cover. The public CREATOR rebuilds instances from
 * that stream.
 */
package com.garsatix.disorders.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class MusicModel extends LitePalSupport implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR();

    /**
     * Boxed so it can be null; it is written with writeValue, which records a null as well.
     */
    private Long id;

    private String name;

    private String music;

    private String cover;

    public MusicModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    public MusicModel(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Object idValue = parcel.readValue(long.class.getClassLoader());
        // Any value that is not a Long, including a written null, leaves id null instead of
        // failing the cast.
        this.id = idValue instanceof Long ? (Long) idValue : null;
        this.name = parcel.readString();
        this.music = parcel.readString();
        this.cover = parcel.readString();
    }

    public final String getCover() {
        return this.cover;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getMusic() {
        return this.music;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setMusic(String music) {
        this.music = music;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Order must match the Parcel constructor; swapping two writes would shift every later
        // field on read.
        parcel.writeValue(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.music);
        parcel.writeString(this.cover);
    }

    /**
     * Android finds this through the static field named CREATOR; newArray yields an array of nulls
     * for the framework to fill.
     */
    public static final class CREATOR implements Parcelable.Creator<MusicModel> {

        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public MusicModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MusicModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public MusicModel[] newArray(int size) {
            return new MusicModel[size];
        }
    }
}
