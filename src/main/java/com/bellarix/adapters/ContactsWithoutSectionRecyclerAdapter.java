/*
 * Lists contacts with two buttons per row, call and add-user, each passing the row's Contact to
 * the InterfaceClickLisnter supplied at construction. The row itself has no click handler, so only
 * the two icons respond. filterList swaps in another list and redraws every visible row.
 */
package com.bellarix.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellarix.Models.Contact;
import com.bellarix.ukvoip.R;

import java.util.ArrayList;

public class ContactsWithoutSectionRecyclerAdapter extends RecyclerView.Adapter<ContactsWithoutSectionRecyclerAdapter.myViewHolder> {

    ArrayList<Contact> list;

    private InterfaceClickLisnter interfaceClickLisnter;

    public ContactsWithoutSectionRecyclerAdapter(ArrayList<Contact> list, InterfaceClickLisnter interfaceClickLisnter) {
        this.list = list;
        this.interfaceClickLisnter = interfaceClickLisnter;
    }


    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_custom_item, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        final Contact contact = list.get(position);
        holder.contactName.setText(contact.getName());
        holder.contactMobile.setText(contact.getMobile());
        // Both listeners are reset on every bind and capture the final contact, so a recycled row
        // never reports the contact it showed before.
        holder.imageview_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceClickLisnter.CallLisnter(contact);
            }
        });
        holder.imageview_add_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceClickLisnter.AddUserLisnter(contact);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference without copying; notifyDataSetChanged rebinds all visible rows
     * and runs no per-item animations.
     */
    public void filterList(ArrayList<Contact> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        ImageView contactImage, imageview_call, imageview_add_user;
        TextView contactName, contactMobile;
        InterfaceClickLisnter interfaceClickLisnter;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            contactImage = itemView.findViewById(R.id.iv_contact_image);
            imageview_call = itemView.findViewById(R.id.imageview_call);
            imageview_add_user = itemView.findViewById(R.id.imageview_add_user);
            contactName = itemView.findViewById(R.id.tv_contact_name);
            contactMobile = itemView.findViewById(R.id.tv_contact_mobile);
        }
    }

    /**
     * One callback per row button; each receives the full Contact, not a position.
     */
    public interface InterfaceClickLisnter {
        void CallLisnter(Contact contact);

        void AddUserLisnter(Contact contact);

    }
}
