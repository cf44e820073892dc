/*
 * Lists videos as rows, each with a name and a thumbnail fetched from YouTube's image host by the
 * video key. Tapping a row opens VideoPlayer with that key. Click listeners are attached once per
 * holder when it is created, and they look up the item only at click time.
 */
package com.zalnora.pubgwallpapers.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zalnora.pubgwallpapers.Activity.VideoPlayer;
import com.zalnora.pubgwallpapers.Helper.SharePref;
import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseVideoList;
import com.zalnora.pubgwallpapers.R;

import java.util.List;

public class AdapterVideo extends RecyclerView.Adapter<AdapterVideo.ViewHolder> {

    private Activity activity;
    private List<ResponseVideoList.Video> videos;
    private SharePref sp;

    public AdapterVideo(Activity activity, List<ResponseVideoList.Video> list) {
        this.activity = activity;
        videos=list;
        sp = new SharePref(activity);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // Inflates with the activity's inflater instead of the parent's context.
        View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.adapter_video, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvVideoName.setText(videos.get(position).getVideo_name());
        // The thumbnail address is a fixed host pattern with the video key inserted; the same
        // video drawable covers both loading and failure.
        Picasso.get().load("http://img.youtube.com/vi/"+videos.get(position).getVideo_key()+"/0.jpg")
                .placeholder(R.drawable.video).error(R.drawable.video).into(holder.ivVideoThum);
    }



    @Override
    public int getItemCount() {
        return videos.size();
    }


    /**
     * Non-static so that its click handler can reach the outer adapter's activity and list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_videothum)
        ImageView ivVideoThum;
        @BindView(R.id.tv_videoname)
        TextView  tvVideoName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(activity,VideoPlayer.class);
                    // getAdapterPosition gives the row's current index, so the handler stays right
                    // after items move. During removal it returns -1, and get(-1) would throw.
                    intent.putExtra("VIDEO_KEY",videos.get(getAdapterPosition()).getVideo_key());
                    activity.startActivity(intent);

                }
            });

        }
    }
}
