/*
 * Builds the history tab as a bare RecyclerView. Each time the view is created, it asks the server
 * for the call history through the RetrofitClient1 API, using the configured API base plus
 * "history.ashx" and "getHistory" as the action argument. The reply is parsed with Gson into
 * HistorySIPModel objects and shown through a new CallHistorySIPRecyclerAdapter. Until a reply
 * arrives, or after a failed request, the list stays empty.
 */
package com.bellarix.ukvoip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Models.HistorySIPModel;
import com.bellarix.Network.RetrofitClient1;
import com.bellarix.adapters.CallHistorySIPRecyclerAdapter;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The history tab of the main screen: the account's calls as the server lists them, newest last.
 */
public class historyFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The call is queued and the list is returned at once. On Android, Retrofit delivers the
        // callback on the main thread, so setting the adapter there is allowed.
        RetrofitClient1.getInstance(requireContext().getApplicationContext()).getApi()
                .getHistoryModel(IntegratedURL.getApi_emci(requireContext()) + "history.ashx", "getHistory")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit leaves the body null for unsuccessful responses, so an error
                        // status leaves the list empty.
                        if (response.body() == null) {
                            return;
                        }
                        try {
                            // string() reads the whole body at once, and an IOException while
                            // reading is only printed.
                            HistorySIPModel[] calls = new Gson().fromJson(response.body().string(), HistorySIPModel[].class);
                            list.setAdapter(new CallHistorySIPRecyclerAdapter(new ArrayList<>(Arrays.asList(calls))));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
        return list;
    }
}
