/*
 * Binds DID number entries to rows that show the phone number, the next payment text and a country
 * flag. The adapter holds the list reference passed in without copying it, so the owner must
 * notify the adapter after changing that list, and getItemCount reports that list's current size.
 */
package com.bellarix.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Models.DIDNumbersModel;
import com.bellarix.helper.Tools;
import com.bellarix.ukvoip.R;

import java.util.ArrayList;

public class DIDNumbersRecyclerAdapter extends RecyclerView.Adapter<DIDNumbersRecyclerAdapter.myViewHolder> {

    ArrayList<DIDNumbersModel>list;
    public DIDNumbersRecyclerAdapter(ArrayList<DIDNumbersModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.did_numbers_item,parent,false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        // Positions map straight onto list indexes, with no filtering or header rows in between.
        DIDNumbersModel model = list.get(position);

        holder.phoneNumber.setText(model.getPhone());
        holder.payInfo.setText(model.getNextPayMent());
        // The flag is looked up again on every bind from the current model's country. A recycled
        // row therefore shows the flag for its new entry rather than the one it showed before.
        holder.flag.setImageBitmap(Tools.getFlag(holder.itemView.getContext(),model.getCountry()));
        holder.LinearLayout_call_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class myViewHolder extends RecyclerView.ViewHolder
    {
        ImageView flag;
        TextView phoneNumber,payInfo;
        LinearLayout LinearLayout_call_history;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);

            flag=itemView.findViewById(R.id.img_did_flag);
            phoneNumber=itemView.findViewById(R.id.tv_did_phone);
            payInfo =itemView.findViewById(R.id.tv_pay_date);
            LinearLayout_call_history=itemView.findViewById(R.id.LinearLayout_call_history);

        }
    }
}
