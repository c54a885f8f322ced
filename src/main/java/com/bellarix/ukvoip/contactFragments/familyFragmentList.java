/*
 * Loads the user's family contacts from a server and shows them in a filterable list.
 * onViewCreated starts the request through getFavourite. Its callback parses the JSON reply into
 * favouriteModel items, adds a status message for pending or deleted entries, and installs the
 * adapter. The filter box then narrows that list through the adapter, and its delete icon clears
 * the text to restore every entry.
 */
package com.bellarix.ukvoip.contactFragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellarix.Models.favouriteModel;
import com.bellarix.Network.RetrofitClient;
import com.bellarix.adapters.FavouriteRecyclerAdapter;
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.databinding.FragmentFamilyListBinding;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class familyFragmentList extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    FavouriteRecyclerAdapter adapter;
    FragmentFamilyListBinding binding;
    /**
     * Full set of entries from the last reply. getFavourite replaces it with a new list before
     * each request, so filtered finds it non-null once a request has started.
     */
    ArrayList<favouriteModel> list;
    Realm realm;


    public static familyFragmentList newInstance() {
        return new familyFragmentList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFamilyListBinding.inflate(inflater);
        return binding.getRoot();
    }


    @Override
    public void onRefresh() {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the main thread, runOnUiThread runs getFavourite at once; the network request itself
        // still completes asynchronously.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getFavourite();
            }
        });




        binding.editTextFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("filter",editable.toString());
                // Empty text shows the whole list again.
                if (editable.toString().equals("")){
                    Log.e("filter","empty");
                    filtered("");
                }else{
                    Log.e("filter","filled");
                    filtered(editable.toString());
                    Log.e("filter","after filted");
                    // The icon is shown only for non-empty text; clearing through the icon hides
                    // it again.
                    binding.imageDeleteText.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.imageDeleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing fires afterTextChanged with empty text, which refilters to the full
                // list without showing the icon; the next line then hides it.
                binding.editTextFilter.setText("");
                binding.imageDeleteText.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Acts once the server response from getFavourite has set the adapter. Matching is a
     * case-insensitive substring test on the name.
     */
    private void filtered(String filtered) {
        Log.e("filter","inside filter");
        ArrayList<favouriteModel> filterList = new ArrayList<>();
        Log.e("filter","inside filter1 " + list.size());

        // list stays the full set and only the adapter gets the subset, so each new filter text
        // starts from all entries; deleting from "an" back to "a" widens the result again.
        for (favouriteModel item : list) {
            if (item.getName().toLowerCase().contains(filtered.toLowerCase())) {
                filterList.add(item);

            }
        }
        if (adapter != null) {
            adapter.filterList(filterList);
        }

    }

    /**
     * Builds the request path from the stored username and enqueues it. All parsing and view setup
     * happen in onResponse, which Retrofit runs on the main thread on Android.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getFavourite() {
        list = new ArrayList<>();


        String contatURL = "https://portal.voip.example/api/family/list/";
        // The username is appended as the last path segment.
        contatURL+= optionAuth.getUsername(Realm.getApplicationContext());
        Log.e("call" , contatURL);
        // define request API
        Call<ResponseBody> call = RetrofitClient.getInstance(Realm.getApplicationContext()).getApi().contactListFamily(contatURL);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.e("call" , call.request().headers().toString());

                try {

                    // Retrofit gives a null body for a non-success response, so such replies leave
                    // the list unshown.
                    if (response.body() != null) {
                        // string() consumes the response stream, so the text is read once and kept
                        // in data.
                        String data = response.body().string();
                        Log.e("result" , data);
                        // Keeps only the text from the first '{' to the last '}', for example
                        // callback({"data":[]}) becomes {"data":[]}. A body without them fails to
                        // parse.
                        JSONObject obj = new JSONObject(data.substring(Math.max(data.indexOf("{"), 0), data.lastIndexOf("}") + 1));
                        // Without a data key the list stays empty, but an adapter is still
                        // installed below and shows nothing.
                        if (obj.has("data")) {
                            Log.e("list is: ",obj.toString());
                            JSONArray array = obj.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++)
                            {

                                // getInt and getString throw JSONException when a key is missing.
                                // That jumps to the catch and skips the adapter setup, so one bad
                                // entry leaves the whole list unshown.
                                JSONObject jsonObj = array.getJSONObject(i);
                                favouriteModel favourite = new favouriteModel();
                                favourite.setId(jsonObj.getInt("id"));
                                favourite.setName(jsonObj.getString("name"));
                                favourite.setPhone_number(jsonObj.getString("phone_number"));
                                favourite.setParent_login(jsonObj.getString("parent_login"));
                                // child_id is not among the parsed fields and is set to 0.
                                favourite.setChild_id(0);
                                favourite.setIs_active(jsonObj.getInt("is_active"));
                                // is_active 0 gets the pending text and 2 the delete text; any
                                // other value, such as 1, gets no message. The getActivity checks
                                // skip the text when the fragment is no longer attached, since
                                // resource lookup needs a host.
                                if (favourite.getIs_active()==0){
                                    if (getActivity()!=null)
                                        favourite.setMessage(getActivity().getString(R.string.favourite_pending));
                                }else if (favourite.getIs_active()==2){
                                    if (getActivity()!=null)
                                        favourite.setMessage(getString(R.string.favourite_delete));
                                }
                                Log.e("model", favourite.toString());
                                list.add(favourite);
                            }
                        }

                        // The adapter is rebuilt on each reply around the new list, so filtered
                        // and the adapter work on the same entries.
                        adapter = new FavouriteRecyclerAdapter(list);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        binding.rvContacts.setHasFixedSize(true);
                        binding.rvContacts.setLayoutManager(layoutManager);
                        binding.rvContacts.setAdapter(adapter);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("data error", String.valueOf(e.getLocalizedMessage()));
                } catch (JSONException e) {
                    Log.e("data error", String.valueOf(e.getLocalizedMessage()));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("favourite", String.valueOf(t.getLocalizedMessage()));
                // The application context does not depend on the fragment being attached when the
                // failure arrives.
                Toast.makeText(Realm.getApplicationContext(),t.getLocalizedMessage(),Toast.LENGTH_LONG).show();
            }
        });

    }

}
