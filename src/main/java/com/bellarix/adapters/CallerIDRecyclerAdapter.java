/*
 * Lists DID numbers, one row per DIDNumbersModel, showing the phone, a flag that Tools.getFlag
 * builds from the model's country, and a switch icon. A row's switch shows as active when its
 * phone equals the display name that optionAuth returns for the context. Tapping the switch passes
 * that row's model to the listener. The adapter changes no state itself, so the caller must update
 * the stored display name and rebind before the highlight moves.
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
import com.bellarix.helper.SettingsApp.KeyValuePairs.optionAuth;
import com.bellarix.helper.Tools;
import com.bellarix.ukvoip.R;

import java.util.ArrayList;

public class CallerIDRecyclerAdapter extends RecyclerView.Adapter<CallerIDRecyclerAdapter.myViewHolder> {

    ArrayList<DIDNumbersModel> list;

    private InterfaceClickLisnterCallerID interfaceClickLisnterCalerId;

    public CallerIDRecyclerAdapter(ArrayList<DIDNumbersModel> list, InterfaceClickLisnterCallerID interfaceClickLisnterCalerId) {
        this.list = list;
        this.interfaceClickLisnterCalerId = interfaceClickLisnterCalerId;
    }


    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caller_id, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        DIDNumbersModel model = list.get(position);
        holder.phoneNumber.setText(model.getPhone());
        // The match uses exact string equality, so differently formatted forms of one number, such
        // as "+441" and "441", do not match.
        if (model.getPhone().equals(optionAuth.getDisplayName(holder.itemView.getContext()))) {
            holder.img_switch.setImageResource(R.drawable.switch_active);
        } else {
            holder.img_switch.setImageResource(R.drawable.control);
        }
        holder.flag.setImageBitmap(Tools.getFlag(holder.itemView.getContext(), model.getCountry()));
        // The listener is set again on each bind and captures that bind's model, so a recycled row
        // reports the number it now shows.
        holder.img_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceClickLisnterCalerId.CallerIDLisnter(model);
            }
        });

        holder.LinearLayout_call_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once per inflated row so binding does no lookups.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        TextView phoneNumber;
        ImageView flag, img_switch;

        LinearLayout LinearLayout_call_history;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.img_did_flag);
            img_switch = itemView.findViewById(R.id.img_switch);
            phoneNumber = itemView.findViewById(R.id.tv_did_phone);

            LinearLayout_call_history = itemView.findViewById(R.id.LinearLayout_call_history);
        }


    }

    /**
     * Receives the full model of the row whose switch icon was tapped.
     */
    public interface InterfaceClickLisnterCallerID {
        void CallerIDLisnter(DIDNumbersModel model);

    }
}
