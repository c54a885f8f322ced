/*
 * Binds favourite contacts to rows with a name and a number, and starts a voice call or shows a
 * message when the call icon is tapped. Each click handler captures the model bound at that
 * moment, and the next bind of a recycled row replaces it. filterList swaps in a new list
 * reference and redraws every row, so a filtered list stays in place until the owner passes the
 * full list back.
 */
package com.bellarix.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Models.favouriteModel;
import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.call.VoiceCallActivity;

import java.util.ArrayList;

public class FavouriteRecyclerAdapter extends RecyclerView.Adapter<FavouriteRecyclerAdapter.myViewHolder> {

    ArrayList<favouriteModel>list;

    public FavouriteRecyclerAdapter(ArrayList<favouriteModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favourite_custom,parent,false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        final favouriteModel model = list.get(position);

        holder.contactName.setText(model.getName());
        // Every "4444#" occurrence is removed for display only. The call intent below still
        // carries the number exactly as stored.
        holder.contactMobile.setText(model.getPhone_number().replace("4444#",""));

        holder.imageview_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an is_active value of exactly 1 places a call. Any other value shows the
                // model's message instead.
                if(model.getIs_active()==1) {
                    Intent intentCallActivity = new Intent(v.getContext(), VoiceCallActivity.class);
                    intentCallActivity.putExtra("number", model.getPhone_number());
                    intentCallActivity.putExtra("name", model.getName());
                    intentCallActivity.putExtra("status_call", "create");
                    v.getContext().startActivity(intentCallActivity);
                }
                else{
                    showAlertDialog(v.getContext(), model.getMessage());
                }
            }
        });

    }

    /**
     * Builds a plain dialog with a message and no buttons, so the user closes it by tapping
     * outside it or pressing back.
     */
    private void showAlertDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.show();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class myViewHolder extends RecyclerView.ViewHolder
    {
        ImageView contactImage,imageview_call;
        TextView contactName,contactMobile;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);

            contactImage=itemView.findViewById(R.id.iv_contact_image);
            imageview_call=itemView.findViewById(R.id.imageview_call);
            contactName=itemView.findViewById(R.id.tv_contact_name);
            contactMobile=itemView.findViewById(R.id.tv_contact_mobile);

        }
    }

    public void filterList(ArrayList<favouriteModel> filteredList) {
        list = filteredList;
        // A full refresh is used because the new list can differ from the old one in any way, and
        // no per-item change events are worked out.
        notifyDataSetChanged();
    }
}
