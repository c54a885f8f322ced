/*
 * Binds a list of currency pairs to rows that show both currency names and a trend icon. Tapping a
 * row's details area opens a simpleAlert dialog with the pair's note. The adapter reads the list
 * it was given without copying it, so the owner must notify the adapter after changing that list.
 * The context saved in onCreateViewHolder is reused in onBindViewHolder to reach the fragment
 * manager and string resources, so binding relies on a holder having been created first.
 */
package com.bellarix.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Models.currencyModel;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.alertDialog.simpleAlert;

import java.util.ArrayList;

public class CurrncyRecyclerAdapter extends RecyclerView.Adapter<CurrncyRecyclerAdapter.myViewHolder> {

    ArrayList<currencyModel>list;
    /**
     * Set from the parent view each time a holder is created. It must be a FragmentActivity,
     * because onBindViewHolder casts it to get the support fragment manager, and any other context
     * type throws ClassCastException there.
     */
    private Context ctxContext;
    public CurrncyRecyclerAdapter(ArrayList<currencyModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        ctxContext = parent.getContext();
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_custom_item,parent,false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        final currencyModel model = list.get(position);
        final FragmentManager fm = ((FragmentActivity)ctxContext).getSupportFragmentManager();

        holder.first.setText(model.getFirst_currency());
        holder.second.setText(model.getSecond_currency());
        // Status codes are compared as strings: "3" picks the up icon, "2" picks the down icon,
        // and any other value picks the level icon. A null status throws here.
        if(model.getStatus().equals("3"))
            holder.status.setImageResource(R.drawable.currency_up);
        else if(model.getStatus().equals("2"))
            holder.status.setImageResource(R.drawable.currency_down);
        else
            holder.status.setImageResource(R.drawable.currency_status_stand);

        holder.linear_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String note = model.getNote();
                Log.e("model is",model.toString());
                // An empty note falls back to the not-found message resource. A null note throws
                // on isEmpty before any dialog is built.
                final DialogFragment alert = simpleAlert.newInstance(note.isEmpty()?ctxContext.getString(R.string.alertMessageCurrencyNotFoundDetails) : note  , 0);
                alert.show(fm, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder
    {
        TextView first,second;
        ImageView status;
        LinearLayout linear_details;
        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            first=itemView.findViewById(R.id.tv_first);
            second=itemView.findViewById(R.id.tv_second);
            status=itemView.findViewById(R.id.image_status);
            linear_details=itemView.findViewById(R.id.linear_details);
        }
    }
}
