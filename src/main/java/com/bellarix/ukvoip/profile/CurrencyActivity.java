/*
 * Shows the current date, short weekday and time, each formatted in the locale of the app's stored
 * language. It then fetches a currency list over Retrofit, turns each entry of its "currencies"
 * JSON array into a currencyModel, and lists them in a RecyclerView through
 * CurrncyRecyclerAdapter. A response with no body shows the no-results view. Read and parse
 * errors, and network failures, are shown in a simpleAlertWithOk dialog. The dialog's positive
 * action does nothing here.
 */
package com.bellarix.ukvoip.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Models.currencyModel;
import com.bellarix.Network.RetrofitClient;
import com.bellarix.adapters.CurrncyRecyclerAdapter;
import com.bellarix.helper.SettingsApp.KeyValuePairs.localSettingApp;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlertWithOk;
import com.bellarix.ukvoip.databinding.ActivityCurrencyBinding;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrencyActivity extends AppCompatActivity  implements simpleAlertWithOk.OnPositiveClickListner {

    /**
     * Set in onCreate before the request is enqueued, so the response callback can always use it.
     */
    ActivityCurrencyBinding binding;
    /**
     * Filled by the response callback and handed whole to the adapter after parsing.
     */
    ArrayList<currencyModel> list;
    RecyclerView recyclerView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCurrencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // A single Date is formatted three times, so the date, weekday and time all show the same
        // moment.
        Date date = new Date();

        String strDateFormat = "yyyy/MM/dd";
        // The Locale is built from the stored language code. The pattern gives a four-digit year
        // and two-digit month and day, separated by slashes.
        DateFormat dateFormat = new SimpleDateFormat(strDateFormat,new Locale(localSettingApp.getCurrentLanguage(getApplicationContext())));
        String formattedDate = dateFormat.format(date);

        Log.e("full date",formattedDate);

        binding.tvDate.setText(formattedDate);


        // "EEE" gives the abbreviated day name in that language.
        String dayOfWeek = new SimpleDateFormat("EEE",new Locale(localSettingApp.getCurrentLanguage(getApplicationContext()))).format(date);
        Log.e("full week",dayOfWeek);

        binding.tvWeekDay.setText(dayOfWeek);


        // "h:mm a" is a 12-hour clock with no leading zero on the hour plus the locale's am/pm
        // marker, for example "9:05 PM".
        String strTimeFormat = "h:mm a";
        DateFormat timeFormat = new SimpleDateFormat(strTimeFormat,new Locale(localSettingApp.getCurrentLanguage(getApplicationContext())));
        String formattedTime = timeFormat.format(date);

        Log.e("full time",formattedTime);

        binding.tvTime.setText(formattedTime);

        recyclerView = binding.rvList;
        list = new ArrayList<currencyModel>();


        // enqueue returns at once. On Android, Retrofit delivers the callback on the main thread,
        // which is what lets onResponse touch views.
        RetrofitClient.getInstance(getApplicationContext()).getApi().currencyChange("https://portal.voip.example/api/currencies/list").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                Log.e("call",call.request().headers().toString());

                // Hidden for any HTTP response, error statuses included; onFailure leaves it
                // visible.
                binding.progressBar2.setVisibility(View.INVISIBLE);

                try {
                    // Retrofit gives a null body for non-2xx statuses, so those land in the
                    // no-results branch.
                    if(response.body() != null)
                    {
                        // string() reads and closes the body, so it can be read only this once.
                        String result = response.body().string();

                        Log.e("result",result);

                        // Parse only the JSON object part of the response
                        JSONObject jj = new JSONObject(result.substring(Math.max(result.indexOf("{"), 0), result.lastIndexOf("}") + 1));

                        // Without a "currencies" key the list stays empty, and an empty adapter is
                        // still attached below.
                        if(jj.has("currencies")) {
                            JSONArray jsonArray = jj.getJSONArray("currencies");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject j = jsonArray.getJSONObject(i);
                                currencyModel model = new currencyModel();
                                // Each key is read with getString, so an entry lacking any of the
                                // five keys throws JSONException, which ends the loop and goes to
                                // the alert below. No adapter is attached in that case.
                                model.setId(j.getString("id"));
                                model.setFirst_currency(j.getString("first_currency"));
                                model.setSecond_currency(j.getString("second_currency"));
                                model.setStatus(j.getString("status"));
                                model.setNote(j.getString("note"));
                                Log.e("model", model.toString());
                                list.add(model);
                            }
                        }
                        // Built only after every entry is added, so the adapter sees the finished
                        // list.
                        CurrncyRecyclerAdapter adapter = new CurrncyRecyclerAdapter(list);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        // Declares that adapter changes do not change the RecyclerView's own size,
                        // letting it skip relayout of itself.
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(layoutManager);

                        recyclerView.setAdapter(adapter);
                    }
                    else
                    {
                        binding.noFoundResult.setVisibility(View.VISIBLE);
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                    Log.e("data error",String.valueOf(e.getLocalizedMessage()));

                    // Shows the exception's message in the dialog; no list is shown.
                    simpleAlertWithOk.newInstance(e.getLocalizedMessage(),R.drawable.alertsuccessicon).show(getSupportFragmentManager(),null);
                } catch (JSONException e) {
                    Log.e("data error",String.valueOf(e.getLocalizedMessage()));

                    e.printStackTrace();

                    simpleAlertWithOk.newInstance(e.getLocalizedMessage(),R.drawable.alertsuccessicon).show(getSupportFragmentManager(),null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on network or conversion failure, with no HTTP response.
                Log.e("charge",String.valueOf(t.getLocalizedMessage()));
                simpleAlertWithOk.newInstance(t.getLocalizedMessage(),R.drawable.alertsuccessicon).show(getSupportFragmentManager(),null);
            }
        });

    }

    @Override
    public void onPositiveClickListner() {

    }
}
