/*
 * Shows per-destination call rates for a country chosen with a country code picker. onCreate
 * writes FR as the stored country short name, makes it the picker's default, shows its code and
 * name, and requests rates for it. Picking another country updates the label and requests rates by
 * that country's name code. getRates posts the credentials and country to rates.ashx, pulls the
 * JSON object out of the reply, fills the shared rates list from its "cr" array and installs a new
 * adapter, showing the not-found text when nothing loads or the call fails. getProfile posts to
 * profile.ashx and only logs the "co" value it reads.
 */
package com.bellarix.ukvoip.profile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.bellarix.Models.rateModel;
import com.bellarix.Network.RetrofitClient;
import com.bellarix.adapters.RateRecyclerAdapter;
import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.localSettingApp;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.databinding.ActivityRateBinding;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class rateActivity extends AppCompatActivity {
    ActivityRateBinding binding;
    CountryCodePicker ccp;
    RecyclerView recyclerView;
    ProgressDialog progress;
    /**
     * Shared list reused by every getRates call. It is cleared when a request starts and again
     * before parsing, and the same instance is handed to each new adapter.
     */
    ArrayList<rateModel> rates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ccp = binding.ccp;
        Log.e("short name is: ",localSettingApp.getCountryShortName(getApplicationContext()));
        // The stored value is overwritten with FR before it is read back, so the lines below
        // default the picker to that code whatever the log line above printed.
        localSettingApp.setCountryShortName(getApplicationContext(),"FR");
        ccp.setDefaultCountryUsingNameCode(localSettingApp.getCountryShortName(getApplicationContext()));
        // Makes the default that was just set the current selection.
        ccp.resetToDefaultCountry();
        progress= new ProgressDialog(this);
        progress.setTitle(getString(R.string.progress_waiting));
        progress.setMessage(getString(R.string.waiting_for_initialization));
        // Only getProfile shows this dialog. The rate callbacks dismiss it too, which has no
        // effect when it is not showing.
        progress.setCancelable(true);

        // The first label comes from the picker's default-country accessors. Later labels come
        // from the selected-country accessors in the listener below.
        binding.textViewCode.setText(ccp.getDefaultCountryCode()+ " ("+ccp.getDefaultCountryName()+" )");
        Log.e("default", ccp.getDefaultCountryCode()+ " ("+ccp.getDefaultCountryName()+" )");
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                binding.textViewCode.setText(
                        ccp.getSelectedCountryCodeWithPlus()
                                + " ("
                                + ccp.getSelectedCountryEnglishName()
                                + " )");
                // The name code (for example FR) is what getRates sends as the country parameter,
                // in the same form as the stored short name.
                getRates(ccp.getSelectedCountryNameCode());
                Log.e("name", ccp.getSelectedCountryCodeWithPlus()
                        + " ("+ ccp.getSelectedCountryEnglishName()
                        + " )" );
            }
        });
        // setupAdapter uses recyclerView, so it is assigned here before the first request below
        // can reply.
        recyclerView=binding.rvList;
        ccp.setDefaultCountryUsingNameCode(localSettingApp.getCountryShortName(getApplicationContext()));
        // The first rate request uses the stored short name, FR after the write above, before any
        // user selection.
        getRates(localSettingApp.getCountryShortName(getApplicationContext()));
        // Tapping the whole country row opens the picker's own dialog, and its choice fires the
        // listener above.
        binding.rlCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ccp.launchCountrySelectionDialog();
            }
        });
    }

    /**
     * Sends the stored username twice, as login and as the profile to read. A body that is exactly
     * "400" is skipped as an error reply. Otherwise the "co" field is read and only logged.
     */
    private void getProfile() {
        progress.show();
        RetrofitClient.getInstance(getApplicationContext()).getApi().profileData(
                IntegratedURL.getApi_emci(getApplicationContext())+"profile.ashx",
                optionAuth.getUsername(getApplicationContext()),
                optionAuth.getPassword(getApplicationContext()),
                optionAuth.getUsername(getApplicationContext())
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progress.dismiss();
                if(response.body() !=null) {
                    try {
                        String result = response.body().string();
                        Log.e("ControlsProviderService", "onResponse: " + result);
                        if (!result.equals("400")) {
                            JSONObject jsonresult = new JSONObject(result);
                            String country = jsonresult.getString("co");
                            Log.e("country",country);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progress.dismiss();
            }
        });
    }

    private void getRates(String country) {
        // The not-found text is hidden and the shared list is emptied before the request, and the
        // reply then decides whether the text returns.
        binding.txtNotFound.setVisibility(View.INVISIBLE);
        rates.clear();
        RetrofitClient.getInstance(getApplicationContext()).getApi().rateList(
                IntegratedURL.getApi_emci(getApplicationContext())+"rates.ashx",
                optionAuth.getUsername(getApplicationContext()),
                optionAuth.getPassword(getApplicationContext()),
                country
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progress.dismiss();
                // Retrofit gives a null body for any non-2xx status, so such replies count as no
                // rates.
                if(response.body() == null)
                    binding.txtNotFound.setVisibility(View.VISIBLE);
                else {
                    try {
                        String result = response.body().string();
                        Log.e("ControlsProviderService", "onResponse: " + result);
                        // A reply of exactly "400" installs no new adapter and leaves the
                        // not-found text hidden.
                        if (!result.equals("400")) {

                            // Keeps the text from the first { to the last } so surrounding text is
                            // dropped. For example, abc{"cr":[]}xyz becomes {"cr":[]}. With
                            // neither brace, both ends become 0, and the empty string fails to
                            // parse into the JSONException catch.
                            result = result.substring(Math.max(result.indexOf("{"), 0), result.lastIndexOf("}") + 1);
                            JSONObject jsonresult = new JSONObject(result);
                            // A reply without "cr" leaves the list empty, which shows the
                            // not-found text below but still installs an empty adapter.
                            if (jsonresult.has("cr")) {
                                JSONArray data = jsonresult.getJSONArray("cr");
                                rates.clear();
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject object = data.getJSONObject(i);
                                    rateModel model = new rateModel();
                                    // Each entry needs a string "d" and a number "r". A missing or
                                    // wrong-typed member throws JSONException, skipping
                                    // setupAdapter while rows added so far remain in the shared
                                    // list.
                                    model.setD(object.getString("d"));
                                    model.setR(object.getDouble("r"));
                                    Log.e("model", model.toString());
                                    rates.add(model);
                                }
                            }
                            Log.e("count rates",String.valueOf(rates.size()));
                            if(rates.size() == 0) {
                                Log.e("count rates",String.valueOf(rates.size()));
                                binding.txtNotFound.setVisibility(View.VISIBLE);
                            }
                            // A new adapter and layout manager are built on every successful parse
                            // rather than notifying an existing adapter.
                            setupAdapter(rates);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        binding.txtNotFound.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        binding.txtNotFound.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progress.dismiss();
                binding.txtNotFound.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupAdapter(ArrayList<rateModel> models) {
        RateRecyclerAdapter adapter = new RateRecyclerAdapter(models, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // Tells the RecyclerView that its own size does not change with the adapter's contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
