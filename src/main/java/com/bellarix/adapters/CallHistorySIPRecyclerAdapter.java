/*
 * Shows call-history records in a RecyclerView, one row per HistorySIPModel in the list given to
 * the constructor. Each bind fills the row's name, a time formatted as hh:mm a, and an icon chosen
 * from the record's s and sb fields. It then wires the call button to open VoiceCallActivity for
 * that record. The adapter reads the caller's list directly, so edits to that list appear only
 * after the adapter is notified.
 */
package com.bellarix.adapters;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Models.HistorySIPModel;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.call.VoiceCallActivity;

import io.realm.Realm;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public class CallHistorySIPRecyclerAdapter extends RecyclerView.Adapter<CallHistorySIPRecyclerAdapter.myViewHolder> {
    Realm realm;
    ArrayList<HistorySIPModel> list;


    public CallHistorySIPRecyclerAdapter(ArrayList<HistorySIPModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_history_custom_item, parent, false);
        return new myViewHolder(view);
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        realm = Realm.getDefaultInstance();
        HistorySIPModel model = list.get(position);
        // Prefers the display name dn; an empty dn falls back to rs with every "4444#" removed, so
        // "4444#123" shows as "123".
        if (!model.getDn().equals("")) {
            holder.name.setText(model.getDn());
        } else {
            holder.name.setText(model.getRs().replace("4444#", ""));
        }
        // The time stays empty below API 26, where java.time is not available, so those devices
        // show a blank time.
        String currentDateTime = "";
        DateTimeFormatter formatter = null;
        LocalDateTime localDateTime = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            formatter = DateTimeFormatter.ofPattern("hh:mm a");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // sdt must be an ISO-8601 local date-time or parse throws DateTimeParseException; the
            // hh:mm a pattern then turns a 14:05 time into "02:05 PM".
            localDateTime = LocalDateTime.parse(model.getSdt());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            currentDateTime = formatter.format(localDateTime);
        }

        holder.currentDate.setText(currentDateTime);

        // Picks the icon from the pair (s, sb): c/out gives call_out, c/in gives call_in, f/out
        // gives call_out_1 and f/in also gives call_in; any other pair, such as s "x", gives
        // call_stand.
        if (model.getS().equals("c") && model.getSb().equals("out")) {
            holder.profile.setImageResource(R.drawable.call_out);
        } else if (model.getS().equals("c") && model.getSb().equals("in")) {
            holder.profile.setImageResource(R.drawable.call_in);
        } else if (model.getS().equals("f") && model.getSb().equals("out")) {
            holder.profile.setImageResource(R.drawable.call_out_1);
        }else if (model.getS().equals("f") && model.getSb().equals("in")) {
            holder.profile.setImageResource(R.drawable.call_in);
        }
        else {
            holder.profile.setImageResource(R.drawable.call_stand);
        }
        // A new listener is set on every bind and captures this row's model, so a recycled row
        // never dials the record it showed before; the activity gets the raw rs, including any
        // 4444# prefix, as "number".
        holder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), VoiceCallActivity.class);
                intent.putExtra("number", model.getRs());
                intent.putExtra("name", model.getDn());
                intent.putExtra("status_call", "create");
                v.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once, when the row is inflated, so each bind only sets text, images
     * and listeners.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        TextView name, phone, currentDate;
        ImageView profile, imgCall, CallIcon;
        LinearLayout LinearLayout_call_history;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_contact_name);
            phone = itemView.findViewById(R.id.tv_contact_phone);
            currentDate = itemView.findViewById(R.id.tv_contact_date);
            profile = itemView.findViewById(R.id.iv_contact_image);
            imgCall = itemView.findViewById(R.id.imgCall);
            LinearLayout_call_history = itemView.findViewById(R.id.LinearLayout_call_history);
        }
    }
}
