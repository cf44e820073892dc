/*
 * Shows a list of categories, each row with a name and an image loaded by Picasso. Tapping a row's
 * image first sends a visit count for that category to the server in the background. It then opens
 * CategoryDetail with the category's id and name. The adapter reads the list it was given directly
 * for both the count and each bind.
 */
package com.zalnora.pubgwallpapers.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zalnora.pubgwallpapers.Activity.CategoryDetail;
import com.zalnora.pubgwallpapers.HttpCall.ApiRequest.ApiAddCategoryVisiter;
import com.zalnora.pubgwallpapers.HttpCall.ApiRequest.ApiClient;
import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.Response;
import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseCategoryList;
import com.zalnora.pubgwallpapers.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.MovieViewHolder> implements View.OnClickListener {

    /**
     * Kept as passed to the constructor and never copied here; getItemCount and every bind read it
     * directly.
     */
    private List<ResponseCategoryList.Category> categories;
    private Context context;

    public AdapterCategory(Context context, List<ResponseCategoryList.Category> categories) {
        this.context = context;
        this.categories = categories;

    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_category, viewGroup, false);

        return new MovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder viewHolder, final int position) {

        viewHolder.tv_category_name.setText(categories.get(position).getCategory_name());


        // The same drawable serves as placeholder and as error image, so a failed load looks the
        // same as one still in progress.
        Picasso.get().load(categories.get(position).getCategory_image()).placeholder(R.drawable.category_loading)
                .error(R.drawable.category_loading).into(viewHolder.iv_category);


        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item when a row is reused; position is the value from this bind.
        viewHolder.iv_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A failure while building or queuing the request is printed and swallowed, so the
                // screen change below still happens.
                try {
                    addCategoryVisiter(categories.get(position).getCategory_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // CategoryDetail receives the id and the name under the keys "category_id" and
                // "category_name".
                Intent intent=new Intent(context, CategoryDetail.class);
                intent.putExtra("category_id",categories.get(position).getCategory_id());
                intent.putExtra("category_name",categories.get(position).getCategory_name());
                context.startActivity(intent);

            }
        });



    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    @Override
    public void onClick(View v) {

    }



    /**
     * Enqueue returns at once and the request runs in the background. The response body is only
     * logged as JSON, and onFailure does nothing, so a failed count never reaches the user.
     */
    private void addCategoryVisiter(String categoryId) throws Exception {
        final ApiAddCategoryVisiter api = ApiClient.getClient().create(ApiAddCategoryVisiter.class);
        api.addCategoryVisiter(
                categoryId
        ).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                Log.e("addCategoryVisiter", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {

            }
        });
    }


    /**
     * The constructor calls ButterKnife.bind, which fills the three annotated fields from the row
     * view.
     */
    static class MovieViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category_name)
        TextView tv_category_name;
        @BindView(R.id.iv_category)
        ImageView iv_category;
        @BindView(R.id.pb_category)
        ProgressBar pb_category;

        MovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
