/*
 * Lists countries by prefix and description and reports a tapped row's adapter position through
 * OnCountryClick, leaving the caller to look the Country up itself. The static holder sets itself
 * once, at creation, as its row's click listener.
 */
package com.bellarix.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Models.Country;
import com.bellarix.ukvoip.R;

import java.util.ArrayList;

public class CountriesRecyclerAdapter extends RecyclerView.Adapter<CountriesRecyclerAdapter.CountriesViewHolder>{
    private ArrayList<Country> countries;
    private OnCountryClick onCountryClick;

    public CountriesRecyclerAdapter (ArrayList<Country> countries, OnCountryClick onCountryClick){
        this.countries=countries;
        this.onCountryClick=onCountryClick;
    }

    @NonNull
    @Override
    public CountriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.country_custom_item, null,false);
        return new CountriesViewHolder(view, onCountryClick);
    }

    @Override
    public void onBindViewHolder(@NonNull CountriesRecyclerAdapter.CountriesViewHolder holder, final int position) {
        Country country=countries.get(position);
        holder.countryPrefix.setText(country.getPrefix());
        holder.countryName.setText(country.getDescription());
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Receives a position, not a Country, so the caller must index the same list it gave the
     * adapter.
     */
    public interface OnCountryClick{
        void onCountryClick(int position);
    }

    static class CountriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView countryName, countryPrefix;
        OnCountryClick onCountryClick;
        public CountriesViewHolder(@NonNull View itemView, OnCountryClick onCountryClick){
            super(itemView);
            countryName=itemView.findViewById(R.id.tv_country_name);
            countryPrefix=itemView.findViewById(R.id.tv_country_prefix);

            this.onCountryClick= onCountryClick;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition reflects changes made since the last layout, and it is
            // RecyclerView.NO_POSITION (-1) if the row was removed before the click was handled,
            // so receivers must check it before indexing.
            onCountryClick.onCountryClick(getAdapterPosition());
        }
    }
}
