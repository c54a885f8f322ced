/*
 * Lists the caller-ID numbers the user can present on calls and lets them switch to one or cancel
 * one. The account's own number comes first, followed by the entries fetched from the DID service
 * on every resume. Swiping a row left asks for confirmation before the number is cancelled on the
 * server, after which the list is reloaded. Tapping a row asks for confirmation and then
 * re-registers the phone account with that number as its display name. The swipe and tap handlers
 * store the chosen row in currentItem, and the dialog callbacks read it from there.
 */
package com.bellarix.ukvoip.profile.callerID;

import android.graphics.Canvas;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.bellarix.adapters.CallerIDRecyclerAdapter;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.SettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.localSettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlert;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithYesNo;
import com.bellarix.ukvoip.databinding.ActivityCallerIdListBinding;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.welrivel.sdk.AbtoApplication;
import org.welrivel.sdk.AbtoPhone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class callerIdList extends AppCompatActivity implements simpleAlertWithOk.OnPositiveClickListner, simpleAlertWithOk.OnCloseClickListner, simpleAlertWithYesNo.OnNoClickListner, simpleAlertWithYesNo.OnYesClickListner, CallerIDRecyclerAdapter.InterfaceClickLisnterCallerID {
    ActivityCallerIdListBinding binding;
    RecyclerView recyclerView;
    /**
     * Rows shown by the adapter, which is built over this same object. After a successful load,
     * index 0 is the account's own number. The swipe callback indexes into it by adapter position.
     */
    ArrayList<DIDNumbersModel> list = new ArrayList<>();

    private AbtoPhone abtoPhone;

    /**
     * Row the open dialog refers to. It is set by onSwiped or CallerIDLisnter before a dialog is
     * shown, and read by onYesClickListner or onPositiveClickListner once the user confirms.
     */
    DIDNumbersModel currentItem;

    /**
     * Only left swipes are enabled (swipe flags LEFT, drag flags 0), so rows cannot be reordered.
     */
    ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // The adapter is built directly over list, so the adapter position is also the index
            // into list.
            int position = viewHolder.getAbsoluteAdapterPosition();
            if (direction == ItemTouchHelper.LEFT) {
                currentItem = list.get(position);
                // The swiped row stays off-screen until the adapter is rebuilt, either by
                // onNoClickListner or by the reload that follows a delete.
                simpleAlertWithYesNo.newInstance("Do you want to delete this item?").show(getSupportFragmentManager(), null);
            }
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Paints the coloured background and delete icon under the row as it slides left.
            new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    .addSwipeLeftBackgroundColor(ContextCompat.getColor(callerIdList.this, R.color.colorThird))
                    .addSwipeLeftActionIcon(R.drawable.ic_delete)
                    .create().decorate();
            // The super call moves the row itself by dX; without it only the decoration would be
            // drawn.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallerIdListBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        recyclerView = binding.rvList;
        new ItemTouchHelper(simpleCallback).attachToRecyclerView(recyclerView);

        // Kept so onPositiveClickListner can change the account configuration and register again.
        abtoPhone = ((AbtoApplication) getApplication()).getAbtoPhone();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground. This includes coming back from
        // the dialogs and picking up changes made elsewhere.
        getList();
    }

    private void getList() {
        Log.e("Line", "1");
        binding.pbLoad.setVisibility(View.VISIBLE);
        // The account's own number is always the first entry
        DIDNumbersModel itemBase = new DIDNumbersModel();
        itemBase.setPhone(optionAuth.getUsername(AbtoPhone.getContext()));
        itemBase.setCountry(localSettingApp.getCountryShortName(AbtoPhone.getContext()));
        itemBase.setNextPayMent("");
        Log.e("Line", "2");
        // The request goes to the service base URL plus "did.ashx", with the action "getDids".
        Call<ResponseBody> response = RetrofitClient1.getInstance(getApplicationContext())
                .getApi()
                .DIDNumbersList(IntegratedURL.getApi_emci(getApplicationContext()) + "did.ashx", "getDids");

        response.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The spinner is hidden as soon as any response arrives, before the body is
                // checked.
                binding.pbLoad.setVisibility(View.GONE);
                Log.e("Line", "3");
                if (response.body() != null) {
                    Log.e("Line", "5");
                    String s = null;
                    try {
                        Log.e("Line", "6");
                        s = response.body().string();
                        Log.e("list", s);
                        // Refilled only now, in the same pass that rebuilds the adapter, so
                        // repeated loads do not stack duplicate rows and the shown list never
                        // changes behind the adapter's back.
                        list.clear();
                        list.add(itemBase);
                        // An empty JSON array skips parsing, so the list holds only the account's
                        // own number. A one-element array gives two rows: the own number, then
                        // that entry.
                        if (!s.equals("[]")) {
                            Log.e("Line", "7");
                            JsonParser parser = new JsonParser();
                            JsonArray array = parser.parse(s).getAsJsonArray();
                            Log.e("json list", String.valueOf(array));
                            Log.e("json count", String.valueOf(array.size()));
                            for (int i = 0; i < array.size(); i++) {
                                Log.e("Line", "8");
                                DIDNumbersModel itemRow = new DIDNumbersModel();
                                // Each array element is an object whose pn, co and ts members
                                // become the phone, country and next-payment fields.
                                itemRow.setPhone(array.get(i).getAsJsonObject().get("pn").getAsString());
                                itemRow.setCountry(array.get(i).getAsJsonObject().get("co").getAsString());
                                itemRow.setNextPayMent(array.get(i).getAsJsonObject().get("ts").getAsString());
                                list.add(itemRow);
                                Log.e("json string", itemRow.toString());
                            }
                            Log.e("Line", "9");
                            setupAdapter(list);
                        } else {
                            Log.e("Line", "10");
                            setupAdapter(list);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("Line", "11");
                        simpleAlert.newInstance(getString(R.string.try_again), R.drawable.item_radius_red_bg).show(getSupportFragmentManager(), null);
                    }
                    Log.e("ControlsProviderService", "onResponse: " + s);
                    Log.e("Line", "12");
                } else {
                    Log.e("Line", "4");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("Line", "1.");
                // On a network failure the list is left as it was, and the not-found text is shown
                // together with a retry alert.
                binding.txtNotFound.setVisibility(View.VISIBLE);
                Log.e("error", String.valueOf(t.getLocalizedMessage()));
                simpleAlert.newInstance(getString(R.string.try_again), R.drawable.item_radius_red_bg).show(getSupportFragmentManager(), null);
            }
        });
    }

    /**
     * The adapter is bound to the field list; d is used only for the logged count. Every caller
     * here passes list itself.
     */
    private void setupAdapter(ArrayList<DIDNumbersModel> d) {
        Log.e("Line", "14");
        Log.e("adapter count", String.valueOf(d.size()));
        CallerIDRecyclerAdapter calleridAdapter = new CallerIDRecyclerAdapter(list, this::CallerIDLisnter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        // Fixed size lets RecyclerView skip a full re-layout when rows change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(calleridAdapter);
        calleridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onYesClickListner() {
        // Cancels currentItem's number on the server. The request body carries only the phone
        // number.
        binding.pbLoad.setVisibility(View.VISIBLE);
        DidNumberDeleteRequestModel bodyRequest = new DidNumberDeleteRequestModel();
        bodyRequest.setNumber(currentItem.getPhone());
        Call<ResponseBody> response = RetrofitClient2.getInstance(getApplicationContext())
                .getApi()
                .DIDNumbersDeleteNumber(IntegratedURL.getApi_vsservices(getApplicationContext()) + "api/json/syncreply/client.dids.number.cancel", bodyRequest);
        response.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.pbLoad.setVisibility(View.GONE);
                // A missing body is reported with an alert and no reload.
                if (response.body() == null) {
                    Log.e("response", "not found response body");
                    simpleAlert.newInstance(getString(R.string.alertMessageCurrencyNotFoundDetails), R.drawable.item_radius_red_bg).show(getSupportFragmentManager(), null);
                } else {
                    try {
                        String s = response.body().string();
                        Log.e("data remove", s);
                        // Reloading is what removes the cancelled number from view and restores
                        // the swiped row's layout.
                        getList();
                    } catch (IOException e) {
                        e.printStackTrace();
                        simpleAlert.newInstance(getString(R.string.try_again), R.drawable.item_radius_red_bg).show(getSupportFragmentManager(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("error", String.valueOf(t.getLocalizedMessage()));
                binding.pbLoad.setVisibility(View.GONE);
                simpleAlert.newInstance(getString(R.string.try_again), R.drawable.item_radius_red_bg).show(getSupportFragmentManager(), null);
            }
        });
    }

    @Override
    public void onNoClickListner() {
        // Rebuilding the adapter brings the swiped-away row back into place, since declining
        // leaves the data unchanged.
        setupAdapter(list);
    }

    @Override
    public void onCloseClickListner() {

    }

    @Override
    public void CallerIDLisnter(DIDNumbersModel model) {
        Log.e("Line", "15");
        // The selected row is kept so that onPositiveClickListner knows which number to switch to.
        currentItem = model;
        simpleAlertWithOk ok = simpleAlertWithOk.newInstance("Are you sure?", R.drawable.alertsuccessicon);
        ok.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onPositiveClickListner() {
        binding.pbLoad.setVisibility(View.VISIBLE);

        // The contact details must be set before addAccount and register(), so the new
        // registration carries the selected number as its displayname parameter.
        abtoPhone.getConfig().setContactDetailsUri(";detailsUri");
        abtoPhone.getConfig().setContactDetails(";displayname=" + currentItem.getPhone());
        Log.e("contact details ", abtoPhone.getConfig().getContactDetails());

        // Adds the account using the stored domain, username and password, with the selected
        // number passed alongside them.
        abtoPhone.getConfig().addAccount(SettingApp.getDNS(AbtoPhone.getContext()), "",
                optionAuth.getUsername(getApplicationContext()),
                optionAuth.getPassword(getApplicationContext()),
                optionAuth.getUsername(getApplicationContext()),
                currentItem.getPhone(), 3600, false);


        try {
            Log.e("Line", "16");
            // register() applies the configuration just built. If it throws RemoteException, the
            // catch block shows a retry alert and no display name is saved.
            abtoPhone.register();
            Log.e("reg", "start getUsername=> " + optionAuth.getUsername(getApplicationContext()));
            Log.e("reg", "start getDisplayName=> " + currentItem.getPhone());
            // The chosen number is stored as the local display name only after register() returns
            // without an exception.
            optionAuth.setDisplayName(getApplicationContext(), currentItem.getPhone());
            // Refreshes the list after switching, and the success alert follows.
            getList();
            simpleAlert.newInstance(getString(R.string.didMessageAddSuccess), R.drawable.item_radius_bg).show(getSupportFragmentManager(), null);
        } catch (RemoteException exc) {
            Log.e("Line", "17");
            exc.printStackTrace();
            simpleAlert.newInstance(getString(R.string.try_again), R.drawable.item_radius_red_bg).show(getSupportFragmentManager(), null);
            Log.e("reg", "false");
        }
    }
}
