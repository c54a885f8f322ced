/*
 * Lets the user pick a country and then an area from lists fetched from the service, and buy one
 * number there after confirming. onCreate wires the buttons and calls countryInit, which starts
 * the country request and sets up the area spinner. Picking a country clears the chosen area and
 * fetches that country's areas. Picking an area stores it. The buy button opens a confirm dialog
 * only when an area is set. The dialog's positive callback, onPositiveClickListner, builds the
 * purchase request from the shared country and area fields and sends it.
 */
package com.bellarix.ukvoip.profile.DID;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.bellarix.Models.DIDAreaModel;
import com.bellarix.Models.DIDCountryModel;
import com.bellarix.Models.DidNumberBuyRequestModel;
import com.bellarix.Models.didNumberBuyPurchaseRequestModel;
import com.bellarix.Network.RetrofitClient1;
import com.bellarix.Network.RetrofitClient2;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.helper.Tools;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlert;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.databinding.ActivityDidAddNumberBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DidAddNumber extends AppCompatActivity implements simpleAlertWithOk.OnPositiveClickListner, simpleAlertWithOk.OnCloseClickListner{

    /**
     * Both adapters are built over the name lists below before any data arrives, and are only
     * attached to their spinners once a reply has filled those lists.
     */
    ArrayAdapter<String> adapterCountry;
    ArrayAdapter<String> adapterArea;
    /**
     * Each name list runs in parallel with its model list: a spinner position indexes both, so
     * entries must always be added or cleared in pairs.
     */
    List<String> spinnerCountryarray = new ArrayList<String>();
    ArrayList<DIDCountryModel> countryList = new ArrayList<>();
    List<String> spinnerAreaArray = new ArrayList<String>();
    ArrayList<DIDAreaModel> AreaList = new ArrayList<>();

    /**
     * Set only by the country spinner, so it stays null until the countries reply has loaded and
     * one is selected.
     */
    DIDCountryModel country;
    DIDAreaModel area;

    /**
     * Set to true on a successful purchase and to false on each failure path of the buy request.
     */
    private boolean resultStatus;

    ActivityDidAddNumberBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDidAddNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        binding.lnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        countryInit();
        binding.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This check guards onPositiveClickListner, which reads area and country without
                // null checks. A non-null area also implies a country, because areas are only
                // fetched after a country is picked.
                if(DidAddNumber.this.area == null){
                    simpleAlert.newInstance("You Must choose area firstly.", R.drawable.item_radius_bg).show(getSupportFragmentManager(), "alert");
                }else{
                    // The prompt quotes the selected country's fees, not the area's, with a fixed
                    // euro sign.
                    simpleAlertWithOk.newInstance("Do you really want to buy number" +
                                    " in "+country.getMonthlyFee() +" €"+
                                " for 1 month plus "+ country.getSetupFee() +" € startup cost?",
                            R.drawable.item_radius_bg).show(getSupportFragmentManager(), "alert");
                }
            }
        });
    }

    private void countryInit(){

        adapterCountry = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, spinnerCountryarray);

        adapterCountry.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The listener is registered before the adapter is attached, so the spinner's initial
        // selection reports here and loads the first country's areas without a tap.
        binding.spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes countryList because getCountriesList adds each model and
                // its name in the same order.
                country = countryList.get(position);
                binding.imgDidFlag.setImageBitmap(Tools.getFlag(getApplicationContext(), country.getCode()));

                // Every country change requests that country's areas again. area is reset here, so
                // buying waits until the area spinner reports one of the new country's areas.
                area = null;
                getAreaList(String.valueOf(country.getId()));

                // With a monthly fee of 5.0, a setup fee of 10.0 and currency "EUR", this reads "1
                // Month /5.0 EUR + Setup Fee /10.0 EUR". The fees are doubles, so whole amounts
                // still show ".0".
                binding.textViewFee.setText("1 Month /"+ country.getMonthlyFee()
                        + " " + optionAuth.getCurrency(getApplicationContext())
                        + " + Setup Fee /" + country.getSetupFee()
                        + " " + optionAuth.getCurrency(getApplicationContext()));

                Log.e("Country",country.getName()+" selected");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The reply to this call is posted back to the main thread after onCreate returns, so
        // areaInit below always runs first. That means adapterArea exists before any area reply
        // needs it.
        getCountriesList();

        areaInit();

    }

    private void getCountriesList(){
        RetrofitClient1.getInstance(getApplicationContext()).getApi().DIDNumbersGetCountries(IntegratedURL.getApi_vsservices(getApplicationContext()) + "api/json/syncreply/client.dids.order.countries.get","getList").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for a non-2xx reply. In that case nothing is loaded
                // and the country spinner keeps no adapter.
                if(response.body() == null){
                    Log.e("not found", "null response");
                }else{
                    try{
                        String data = response.body().string();
                        Log.e("ControlsProviderService", "onResponse: " + data);
                        JSONObject json = new JSONObject(data);
                        // The reply must be an object with a "data" array whose entries carry
                        // every key read below. A missing key throws JSONException before
                        // setAdapter, which leaves the spinner without an adapter.
                        JSONArray jsonArr = json.getJSONArray("data");
                        for(int i = 0; i < jsonArr.length(); i++){
                            JSONObject obj = jsonArr.getJSONObject(i);
                            String name = obj.getString("name");
                            DIDCountryModel country = new DIDCountryModel();
                            country.setId(obj.getInt("id"));
                            country.setName(obj.getString("name"));
                            country.setCode(obj.getString("code"));
                            country.setPhoneCode(obj.getString("phoneCode"));
                            country.setSetupFee(obj.getDouble("setupFee"));
                            country.setMonthlyFee(obj.getDouble("monthlyFee"));
                            country.setSupplier(obj.getString("supplier"));
                            country.setChannelFee(obj.getDouble("channelFee"));
                            country.setCountryType(obj.getDouble("countryType"));
                            Log.e("ControlsProviderService", "onResponse: " + country.toString());

                            countryList.add(country);
                            spinnerCountryarray.add(name);
                        }
                        // The lists are appended to and never cleared here, which holds only
                        // because this request runs once, from onCreate.
                        binding.spinnerCountry.setAdapter(adapterCountry);

                    }catch (IOException e){
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("error", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    private void areaInit(){

        adapterArea = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, spinnerAreaArray);

        adapterArea.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.spinnerArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // As with countries, the position indexes AreaList through the matching order of
                // spinnerAreaArray.
                area = AreaList.get(position);

                Log.e("Area",area.getName()+" selected");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Receives the selected country's id as text and reloads both area lists from the reply.
     */
    private void getAreaList(String id){
        RetrofitClient1.getInstance(getApplicationContext()).getApi().DIDNumbersGetArea(IntegratedURL.getApi_vsservices(getApplicationContext()) + "api/json/syncreply/client.dids.order.areas.get",id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Clearing happens before the body is checked, so rows from the previous country
                // never mix with the new ones.
                AreaList.clear();
                spinnerAreaArray.clear();

                if(response.body() == null){
                    Log.e("not found", "null response");
                }else{
                    try{
                        String data = response.body().string();
                        Log.e("ControlsProviderService", "onResponse: " + data);
                        JSONObject json = new JSONObject(data);
                        JSONArray jsonArr = json.getJSONArray("data");
                        for(int i = 0; i < jsonArr.length(); i++){
                            JSONObject obj = jsonArr.getJSONObject(i);
                            String name = obj.getString("name");
                            DIDAreaModel area = new DIDAreaModel();
                            area.setName(obj.getString("name"));
                            area.setCode(obj.getString("code"));
                            area.setdIDWWUniqueCode(obj.getString("dIDWWUniqueCode"));
                            area.setVoxboneGroupId(obj.getInt("voxboneGroupId"));
                            area.setLocalAreaId(obj.getInt("localAreaId"));
                            // getInt truncates a fractional fee, so 2.99 becomes 2. These area
                            // fees are stored but not shown anywhere in this screen.
                            area.setSetupFee(obj.getInt("setupFee"));
                            area.setMonthlyFee(obj.getInt("monthlyFee"));
                            area.setChannelFee(obj.getInt("channelFee"));
                            Log.e("ControlsProviderService", "onResponse: " + area.toString());

                            AreaList.add(area);
                            spinnerAreaArray.add(name);
                        }
                        // Attaching the adapter again after each reload lets the area spinner
                        // report its first entry, which sets area for the new country.
                        binding.spinnerArea.setAdapter(adapterArea);

                    }catch (IOException e){
                        e.printStackTrace();
                        Log.e("error", String.valueOf(e.getLocalizedMessage()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("error", String.valueOf(e.getLocalizedMessage()));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("error", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Runs when the purchase is confirmed. Both selections are non-null here because the confirm
     * dialog only opens when area is set. The request asks for a quantity of one and leaves the
     * number, group and dialling fields null, so only the area and country identify what is
     * bought.
     */
    @Override
    public void onPositiveClickListner() {

        didNumberBuyPurchaseRequestModel purches = new didNumberBuyPurchaseRequestModel();

        purches.setQuantity(1);
        purches.setPhoneNumber(null);
        purches.setPhoneGroup(null);
        purches.setAreaCode(area.getCode());
        purches.setAreaName(area.getName());
        purches.setCountryPhoneCode(country.getPhoneCode());
        purches.setCountryCode(country.getCode());
        purches.setVoxboneGroupId(area.getVoxboneGroupId());
        purches.setLocalAreaId(area.getLocalAreaId());
        purches.setdIDWWUniqueCode(null);
        purches.setChannels(0);
        purches.setnXX(null);
        purches.setnPA(null);
        purches.setStateCode(null);

        DidNumberBuyRequestModel buyRequest = new DidNumberBuyRequestModel();

        buyRequest.setCountryId(country.getId());
        buyRequest.setPromotion(false);
        buyRequest.setSubscription(false);
        buyRequest.setPurches(purches);

        // The progress bar is hidden again on every reply and on failure.
        binding.pbLoad.setVisibility(View.VISIBLE);

        RetrofitClient2.getInstance(getApplicationContext()).getApi().DIDNumbersAddNumber(IntegratedURL.getApi_vsservices(getApplicationContext()) + "api/json/syncreply/client.dids.numbers.buy",buyRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.pbLoad.setVisibility(View.GONE);
                // A null body, which Retrofit gives for a non-2xx status, is reported as a retry
                // message.
                if(response.body() == null){
                    Log.e("response", "not found response body");
                    simpleAlert dialog = simpleAlert.newInstance(getString(R.string.try_again), R.drawable.item_radius_red_bg);
                    resultStatus = false;
                    dialog.show(getSupportFragmentManager(), null);
                }else{
                    String data = null;
                    try {
                        data = response.body().string();
                        Log.e("list", data);
                        // A body that is exactly an empty JSON array counts as failure. Any other
                        // body is cut from its first "{" (or its start) to its last "}" inclusive,
                        // e.g. ok {"data":[]} becomes {"data":[]}.
                        if(!data.equals("[]")){
                            // the body may carry text around the JSON object
                            JSONObject object = new JSONObject(data.substring(Math.max(data.indexOf("{"), 0), data.lastIndexOf("}") + 1));

                            // Only the first element of "data" is read. Its "status" decides
                            // success, and its "message" decides which failure text to show.
                            if(object.has("data")){
                                JSONArray array = object.getJSONArray("data");
                                // An empty "data" array makes getJSONObject(0) throw
                                // JSONException, which the catch below turns into the retry
                                // message.
                                JSONObject json = array.getJSONObject(0);
                                if(json.getBoolean("status")){
                                    simpleAlert dialog = simpleAlert.newInstance(getString(R.string.didMessageAddSuccess),R.drawable.item_radius_bg);
                                    resultStatus = true;
                                    dialog.show(getSupportFragmentManager(), null);

                                    // The success alert is shown and the screen is closed right
                                    // away. The list screen reloads in its onResume.
                                    finish();

                                }else{
                                    String message = getString(R.string.try_again);
                                    // Only this exact server message gets the funds-specific text.
                                    // Any other failure message falls back to the retry text.
                                    if(json.getString("message").equals("Not enough funds")){
                                        message = getString(R.string.didBuyNotBuyNotEnoughMonth);
                                    }
                                    simpleAlert dialog = simpleAlert.newInstance(message,R.drawable.item_radius_red_bg);
                                    resultStatus = false;
                                    dialog.show(getSupportFragmentManager(), null);
                                }
                            }else{
                                simpleAlert dialog = simpleAlert.newInstance(getString(R.string.try_again),R.drawable.item_radius_red_bg);
                                resultStatus = false;
                                dialog.show(getSupportFragmentManager(), null);
                            }
                        }else{
                            simpleAlert dialog = simpleAlert.newInstance(getString(R.string.try_again),R.drawable.item_radius_red_bg);
                            resultStatus = false;
                            dialog.show(getSupportFragmentManager(), null);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        simpleAlert dialog = simpleAlert.newInstance(getString(R.string.try_again),R.drawable.item_radius_red_bg);
                        resultStatus = false;
                        dialog.show(getSupportFragmentManager(), null);
                    }
                    Log.e("ControlsProviderService", "onResponse: " + data);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("error", String.valueOf(t.getLocalizedMessage()));
                binding.pbLoad.setVisibility(View.GONE);
                simpleAlert dialog = simpleAlert.newInstance(getString(R.string.try_again),R.drawable.item_radius_red_bg);
                resultStatus = false;
                dialog.show(getSupportFragmentManager(), null);
            }
        });
    }

    /**
     * Closing the confirm dialog makes no request and keeps the current selections.
     */
    @Override
    public void onCloseClickListner() {

    }
}
