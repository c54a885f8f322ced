/*
 * Shows the country list from Tools.getCountries in a vertical RecyclerView with divider lines,
 * and answers a tap on a row with a long toast of that country's text form. The activity passes
 * itself to the adapter as the click listener. The adapter reports only a row position, and
 * onCountryClick looks the country up in the same list the adapter was given.
 */
package com.bellarix.ukvoip.component;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Models.Country;
import com.bellarix.adapters.CountriesRecyclerAdapter;
import com.bellarix.helper.Tools;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.databinding.ActivityCountriesBinding;

import java.util.ArrayList;

public class CountriesActivity extends AppCompatActivity implements CountriesRecyclerAdapter.OnCountryClick {
    ArrayList<Country> countries;
    RecyclerView countriesRecyclerView;
    ActivityCountriesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCountriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding root is already the content view, so findViewById finds the list view inside
        // it.
        countriesRecyclerView = findViewById(R.id.rv_countries);
        countries = Tools.getCountries(this);
        setupAdapter(countries);
    }


    private void setupAdapter(ArrayList<Country> countries) {
        CountriesRecyclerAdapter adapter = new CountriesRecyclerAdapter(countries, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(countriesRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        countriesRecyclerView.addItemDecoration(itemDecoration);
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip measuring itself again on each update.
        countriesRecyclerView.setHasFixedSize(true);
        countriesRecyclerView.setAdapter(adapter);
        countriesRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void onCountryClick(int position) {
        // position is used as an index into countries, which is the list the adapter was built
        // from.
        Toast.makeText(this.getApplicationContext(), countries.get(position).toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
