/*
 * Holds one video's id, title, description, thumbnail URL and the two ints index and position, and
 * flattens them into a Parcel. writeToParcel writes the six fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * always be changed together.
 */
package app.video.list;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of a list, read from the list's XML asset. Parcelable, since the whole list travels to
 * the player as the extra "arr".
 */
public class VideoItem implements Parcelable {
    public String id;
    public String title;
    public String description;
    public String thumbnailUrl;
    public int index;
    public int position;

    public VideoItem() {
    }

    /**
     * The read order must match writeToParcel exactly: two swapped readString calls would give the
     * receiving side an item with title and description exchanged.
     */
    protected VideoItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        thumbnailUrl = in.readString();
        index = in.readInt();
        position = in.readInt();
    }

    /**
     * Android's Parcelable contract needs this static field to rebuild items, for example when the
     * player reads the list back out of its intent; newArray lets it size arrays of items.
     */
    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(thumbnailUrl);
        dest.writeInt(index);
        dest.writeInt(position);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
