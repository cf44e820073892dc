/*
 * Shows wallpapers as grid cells, each with a thumbnail and a view count. Tapping a cell opens
 * ImageSlider with the tapped position and the adapter's flag. The flag is fixed for the adapter's
 * lifetime and also decides whether the view-count row is shown.
 */
package com.zalnora.pubgwallpapers.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zalnora.pubgwallpapers.Activity.ImageSlider;
import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseWallpaperList;
import com.zalnora.pubgwallpapers.R;

import java.util.List;

public class AdapterWallpaper extends RecyclerView.Adapter<AdapterWallpaper.MovieViewHolder> {

    private List<ResponseWallpaperList.Wallpaper> wallpapers;
    private Context context;
    /**
     * Values 3 and 4 hide the view-count row; the flag is also passed unchanged to ImageSlider.
     */
    private int  flag;

    public AdapterWallpaper(Context context, List<ResponseWallpaperList.Wallpaper> wallpapers,int flag) {
        this.context = context;
        this.wallpapers = wallpapers;
        this.flag=flag;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_wallpaper, viewGroup, false);

        return new MovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder viewHolder, final int position) {

        // Because flag is the same for every item, no holder ever needs the row set back to
        // visible when it is reused.
        if(flag==4 || flag==3){
            viewHolder.ll_views.setVisibility(View.GONE);
        }

        viewHolder.tv_views.setText(wallpapers.get(position).getWallpaper_views());
        // Each image is scaled to fill 540 by 960 and then centre-cropped, so every cell shows a
        // filled portrait region. The loading drawable also serves as the error image.
        Picasso.get().load(wallpapers.get(position).getWallpaper_image()).resize(540,960).centerCrop()
                .placeholder(R.drawable.wallpaper_loading).error(R.drawable.wallpaper_loading).into(viewHolder.imageView);


        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(context,ImageSlider.class);
                // Only the index and the flag go into the intent; the wallpaper list itself is not
                // passed.
                intent.putExtra("position",position);
                intent.putExtra("flag",flag);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }


    /**
     * The constructor calls ButterKnife.bind, which fills the four annotated fields from the cell
     * view.
     */
    static class MovieViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tv_views)
        TextView tv_views;
        @BindView(R.id.ll_views)
        LinearLayout ll_views;

        MovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
