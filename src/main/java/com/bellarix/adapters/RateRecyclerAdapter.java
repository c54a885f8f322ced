/*
 * Binds rate entries to rows that show a gateway text and a price. The adapter has no click
 * handling. It reads the list it was given by reference, so the owner must notify it after
 * changing that list.
 */
package com.bellarix.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Models.rateModel;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.profile.rateActivity;

import java.util.ArrayList;

public class RateRecyclerAdapter extends RecyclerView.Adapter<RateRecyclerAdapter.RatesViewHolder> {

    private ArrayList<rateModel> rModel;

    public RateRecyclerAdapter(ArrayList<rateModel> rates,
                               rateActivity ctx
    ) {

        this.rModel = rates;
    }

    @NonNull
    @Override
    public RatesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rate_item, null, false);
        return new RatesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RatesViewHolder holder, final int position) {

        rateModel model = rModel.get(position);

        holder.tv_gateway.setText(model.getD());
        // If getR returns an int, passing it to setText directly would be read as a string
        // resource ID, so the value is turned into text first.
        holder.tv_price.setText(String.valueOf(model.getR()));
    }

    @Override
    public int getItemCount() {
        return rModel.size();
    }

    static
    class RatesViewHolder extends RecyclerView.ViewHolder
    {

        TextView tv_gateway, tv_price;

        public RatesViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_gateway = itemView.findViewById(R.id.tvGateway);
            tv_price = itemView.findViewById(R.id.tvPrice);
        }
    }
}
