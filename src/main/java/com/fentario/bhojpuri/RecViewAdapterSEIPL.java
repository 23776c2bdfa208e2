/*
 * RecyclerView adapter that shows each VideoItem as a row with its title and a thumbnail that
 * Picasso loads from the item's URL. A tap anywhere on a row is passed as the adapter position to
 * an optional ItemClickListener set through setItemClickListener. The adapter keeps the list it
 * was given and reads it on every bind, so the owner must call a notify method for changes to
 * appear.
 */
package com.fentario.bhojpuri;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.video.list.VideoItem;

import java.util.ArrayList;

public class RecViewAdapterSEIPL extends RecyclerView.Adapter<RecViewAdapterSEIPL.ViewHolder> {

    public final ArrayList<VideoItem> videos;

    public RecViewAdapterSEIPL(ArrayList<VideoItem> videos) {
        // videos must be non-null when constructing, since its size is logged right away.
        this.videos = videos;
        Log.d("fklfkg", "onInitializationSuccess: " + this.videos.size());
    }


    public class  ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView titleLabel;
        public final ImageView thumbnailView;

        // Constructor
        public ViewHolder(View v) {
            super(v);
            titleLabel = v.findViewById(R.id.video_title_label_next);
            thumbnailView = v.findViewById(R.id.video_thumbnail_image_view_next);
            // Attach a click listener to the entire row view
            v.setOnClickListener(this);
        }

        // Handles the row being clicked
        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being removed
            // or an update is pending, and the listener gets that value unchanged; with no
            // listener set, taps do nothing.
            if(itemClickListener != null) itemClickListener.onItemClick(getAdapterPosition());
        }

    }

    /**
     * Null until setItemClickListener is called; onClick reads it on each tap, so a listener set
     * later also applies to rows already created.
     */
    public RecViewAdapterSEIPL.ItemClickListener itemClickListener;

    @NonNull
    @Override
    public RecViewAdapterSEIPL.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nextvideoseipl, parent, false);
        return new RecViewAdapterSEIPL.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    public void setItemClickListener(RecViewAdapterSEIPL.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecViewAdapterSEIPL.ViewHolder holder, int position) {
        VideoItem video = videos.get(position);

        // Set the data to the views
        holder.titleLabel.setText(video.getTitle());
        // Picasso loads asynchronously, and a new load into the same ImageView cancels that view's
        // earlier request, so a recycled row shows its new item's thumbnail.
        Picasso.get().load(video.getThumbnailUrl()).into(holder.thumbnailView);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
