/*
 * Backs a grid with the list it is given, without copying it, so getCount and getItem read that
 * list directly. getView fills a cell with the video's title and a thumbnail loaded through
 * Picasso. It also sets a click listener that starts the player with the entire list plus the
 * tapped video's id, position, title and description.
 */
package app.video.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentario.bhojpuri.R;
import com.fentario.bhojpuri.VideoYouTubeSEIPL;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The list screen's grid: a cell shows a video's thumbnail and title, and a tap opens the player
 * on that video with the whole list.
 */
public class VideoListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<VideoItem> videos;

    public VideoListAdapter(Context context, ArrayList<VideoItem> videos, String backgroundImage) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public VideoItem getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, since the items have no stable id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is refilled rather than inflated again, so the title, the image and the
        // listener must all be set on every call.
        View cell = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.videogridcellseipl, parent, false);
        VideoItem video = videos.get(position);
        ((TextView) cell.findViewById(R.id.video_title)).setText(video.getTitle());
        // Picasso loads into the image view asynchronously; for a reused cell it replaces any
        // earlier request aimed at the same view.
        Picasso.get().load(video.getThumbnailUrl()).into((ImageView) cell.findViewById(R.id.video_thumbnail));
        // The lambda captures this call's position and video, so a recycled cell opens the video
        // it currently shows.
        cell.setOnClickListener(v -> {
            Intent intent = new Intent(context, VideoYouTubeSEIPL.class);
            intent.putParcelableArrayListExtra("arr", videos);
            intent.putExtra("video_id", video.getVideoId());
            intent.putExtra("video_position", position);
            intent.putExtra("video_title", video.getTitle());
            intent.putExtra("video_description", video.getDescription());
            context.startActivity(intent);
        });
        return cell;
    }
}
