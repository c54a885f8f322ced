/*
 * Shows the account's numbers fetched from the service, and deletes a number after a left swipe
 * and a confirmation. getList reloads the rows on every onResume, after each delete reply, and
 * when the confirm dialog is closed, so the visible list always comes from a fresh reply. A swipe
 * stores the row's model in currentItem and opens the dialog. The positive callback sends a cancel
 * request for currentItem's phone. currentItem's phone survives a recreation through the saved
 * state.
 */
package com.bellarix.ukvoip.profile.DID;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.bellarix.Models.DIDNumbersModel;
import com.bellarix.Models.DidNumberDeleteRequestModel;
import com.bellarix.Network.RetrofitClient1;
import com.bellarix.Network.RetrofitClient2;
import com.bellarix.adapters.DIDNumbersRecyclerAdapter;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.databinding.ActivityDidBinding;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.welrivel.sdk.AbtoPhone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class didActivity extends AppCompatActivity implements simpleAlertWithOk.OnPositiveClickListner, simpleAlertWithOk.OnCloseClickListner {

    ActivityDidBinding binding;

    /**
     * The adapter is built directly over this field, so the list must only change together with a
     * new adapter from setupAdapter.
     */
    ArrayList<DIDNumbersModel> list = new ArrayList<>();
    RecyclerView recyclerView;

    /**
     * The number chosen for deletion by the last swipe, read by onPositiveClickListner.
     */
    DIDNumbersModel currentItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDidBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        recyclerView = binding.rvList;

        // The number swiped for deletion outlives a recreation while its confirm dialog is open.
        if(savedInstanceState != null && savedInstanceState.getString("did") != null){
            // The rebuilt model holds only the phone, which is the one field the delete path
            // reads.
            currentItem = new DIDNumbersModel();
            currentItem.setPhone(savedInstanceState.getString("did"));
        }

        // swipe left to delete
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        binding.lnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On returning from the buy screen, onResume reloads the list, so a newly bought
                // number appears.
                Intent i = new Intent(AbtoPhone.getContext(), DidAddNumber.class);
                startActivity(i);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(currentItem != null){
            outState.putString("did", currentItem.getPhone());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Running the load here, rather than in onCreate, covers both the first start and every
        // return to this screen.
        getList();
    }

    private void getList(){

        RetrofitClient1.getInstance(getApplicationContext()).getApi().DIDNumbersList(IntegratedURL.getApi_emci(getApplicationContext()) + "did.ashx","getDids").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                binding.pbLoad.setVisibility(View.GONE);

                // On a null body nothing changes, and the rows from the previous load stay.
                if(response.body() != null){
                    String text = null;
                    try {

                        text = response.body().string();

                        Log.e("list", text);

                        // list is the adapter's backing list, since setupAdapter wraps this same
                        // field. It is emptied when the reply arrives, and the adapter is rebuilt in
                        // the same pass, so rows are not duplicated and no stale row outlives it.
                        list.clear();

                        // Only a body of exactly "[]" shows the not-found label.
                        if(!text.equals("[]")){

                            JsonArray jsonArray = new JsonParser().parse(text).getAsJsonArray();

                            Log.e("json list", String.valueOf(jsonArray));

                            Log.e("json count", String.valueOf(jsonArray.size()));

                            for(int i = 0; i < jsonArray.size(); i++){

                                DIDNumbersModel model = new DIDNumbersModel();
                                // The keys "pn", "co" and "ts" fill the phone, country and
                                // next-payment fields of each row.
                                model.setPhone(jsonArray.get(i).getAsJsonObject().get("pn").getAsString());
                                model.setCountry(jsonArray.get(i).getAsJsonObject().get("co").getAsString());
                                model.setNextPayMent(jsonArray.get(i).getAsJsonObject().get("ts").getAsString());

                                list.add(model);

                                Log.e("json string", model.toString());
                            }

                            setupAdapter(list);

                            binding.txtNotFound.setVisibility(View.GONE);

                        }else{
                            setupAdapter(list);
                            binding.txtNotFound.setVisibility(View.VISIBLE);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Log.e("ControlsProviderService", "onResponse: " + text);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.pbLoad.setVisibility(View.GONE);
                binding.txtNotFound.setVisibility(View.VISIBLE);

                Log.e("error", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * A new adapter and layout manager are created on each call, always over the field list, which
     * is the same object every caller passes in.
     */
    private void setupAdapter(ArrayList<DIDNumbersModel> list){

        Log.e("adapter count", String.valueOf(list.size()));

        // set up the adapter
        DIDNumbersRecyclerAdapter adapter = new DIDNumbersRecyclerAdapter(didActivity.this.list);

        // set up the layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());

        // set adapter
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


    /**
     * Drag flags of 0 disable moving. Only left swipes are reported.
     */
    ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The position indexes list because the adapter wraps that same list.
            int position = viewHolder.getAbsoluteAdapterPosition();

            if (direction == ItemTouchHelper.LEFT) {

                // The swiped row stays swiped out until getList rebuilds the adapter, which
                // happens after a delete reply or when the dialog is closed.
                currentItem = list.get(position);

                simpleAlertWithOk.newInstance("Do you want to delete this item?",R.drawable.item_radius_bg).show(getSupportFragmentManager(), null);
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

            // Draws the colored background and delete icon behind the row while it slides. The
            // super call then moves the row itself.
            new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    .addSwipeLeftBackgroundColor(ContextCompat.getColor(didActivity.this, R.color.colorThird))
                    .addSwipeLeftActionIcon(R.drawable.ic_delete)
                    .create()
                    .decorate();

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    };

    @Override
    public void onPositiveClickListner() {

        // currentItem is set by the swipe that opened this dialog, or restored from the saved
        // state after a recreation.
        binding.pbLoad.setVisibility(View.VISIBLE);

        DidNumberDeleteRequestModel request = new DidNumberDeleteRequestModel();

        request.setNumber(currentItem.getPhone());

        RetrofitClient2.getInstance(getApplicationContext()).getApi().DIDNumbersDeleteNumber(IntegratedURL.getApi_vsservices(getApplicationContext()) + "api/json/syncreply/client.dids.number.cancel",request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                binding.pbLoad.setVisibility(View.GONE);

                if(response.body() == null){
                    Log.e("response", "not found response body");
                }else{

                    try {
                        String text = response.body().string();

                        Log.e("data remove", text);

                        // If the deleted number was the display name in use, the display name
                        // falls back to the account's username.
                        if(request.getNumber().equals(optionAuth.getDisplayName(AbtoPhone.getContext()))){
                            optionAuth.setDisplayName(AbtoPhone.getContext(), optionAuth.getUsername(AbtoPhone.getContext()));
                        }

                        // The list is reloaded after any reply with a body, whatever the reply
                        // text says.
                        getList();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("error", String.valueOf(t.getLocalizedMessage()));
                binding.pbLoad.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onCloseClickListner() {
        // Reloading rebuilds the adapter, which draws the row that was swiped but not deleted back
        // in place.
        getList();
    }
}
