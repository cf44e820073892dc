/*
 * Shows the category list as a vertical list. The view is inflated and bound first, and then the
 * category request is sent. Its callback runs later: it stops the refresh spinner and either fills
 * the list with a category adapter or shows an error dialog.
 */
package com.zalnora.pubgwallpapers.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnora.pubgwallpapers.Adapter.AdapterCategory;
import com.zalnora.pubgwallpapers.Helper.Utils;
import com.zalnora.pubgwallpapers.HttpCall.ApiRequest.ApiClient;
import com.zalnora.pubgwallpapers.HttpCall.ApiRequest.ApiGetCategoryList;
import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseCategoryList;
import com.zalnora.pubgwallpapers.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home extends Fragment{

    View view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    Utils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_home,container,false);
        // Binding must come before getCategoryList, which uses the swipe layout immediately.
        ButterKnife.bind(this,view);
        // Utils wraps the hosting activity. The callbacks use it for logging, for dialogs, and as
        // the context for the adapter and the layout manager.
        utils=new Utils(getActivity());
        getCategoryList();

        return view;
    }

    private void getCategoryList() {
        // The refresh spinner stands in for a loading indicator here. Both callbacks stop it and
        // then disable the layout, so a swipe never reloads; an error shows a dialog.
        swipeRefreshLayout.setRefreshing(true);
        ApiGetCategoryList mApiService = ApiClient.getClient().create(ApiGetCategoryList.class);
        // The request sends the fixed argument "123" on every call.
        Call<ResponseCategoryList> mService = mApiService.getCategroyList("123");
        mService.enqueue(new Callback<ResponseCategoryList>() {
            @Override
            public void onResponse(Call<ResponseCategoryList> call, Response<ResponseCategoryList> response) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
                utils.printResponse("getCategoryList",response);
                // A non-2xx status stops here after the dialog, and the list is left with no
                // adapter.
                if(!response.isSuccessful()){
                    utils.dialogErorMessage("Error getting categories please try later");
                    return;
                }
                // A vertical LinearLayoutManager and a new adapter over the categories in the body
                // are set here. Each successful reply replaces any earlier adapter.
                recyclerView.setLayoutManager(new LinearLayoutManager(utils.getActivity()));
                recyclerView.setAdapter(new AdapterCategory(utils.getActivity(),response.body().getCategories()));
            }
            @Override
            public void onFailure(Call<ResponseCategoryList> call, Throwable t) {
                // The failure message is logged under the request name before the spinner is
                // reset.
                utils.pritLog("getCategoryList",t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
                // The dialog text comes from the throwable's toString, which gives its class name
                // and message.
                utils.dialogErorMessage(t.toString());
            }
        });
    }
}
