/*
 * Lists contacts by name and mobile number and passes a tapped row's Contact to the OnContactClick
 * callback. Each holder registers itself once, at creation, as the click listener of its whole
 * row, and reads the contact from the adapter's list at click time. A recycled row therefore
 * reports whichever contact it now shows.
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

import java.util.List;

public class ContactsRecyclerAdapter extends RecyclerView.Adapter<ContactsRecyclerAdapter.ContactsViewHolder> {

    private List<Contact> contacts;
    private ContactsRecyclerAdapter.OnContactClick onContactClick;

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it appear only after a notify
     * call.
     */
    public  ContactsRecyclerAdapter (List<Contact> contacts, ContactsRecyclerAdapter.OnContactClick onContactClick){
        this.contacts=contacts;
        this.onContactClick=onContactClick;
    }

    @NonNull
    @Override
    public ContactsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_custom_item, parent,false);
        return new ContactsViewHolder(view, onContactClick);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsRecyclerAdapter.ContactsViewHolder holder, final int position) {
        Contact contact=contacts.get(position);
        holder.contactName.setText(contact.getName());
        holder.contactMobile.setText(contact.getMobile());
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public interface OnContactClick{
        void onContactClick(Contact contact);
    }

    /**
     * An inner class, not a static one, so onClick can read the adapter's contacts list.
     */
    class ContactsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView contactImage;
        TextView contactName, contactMobile;
        ContactsRecyclerAdapter.OnContactClick onContactClick;

        public ContactsViewHolder(@NonNull View itemView, ContactsRecyclerAdapter.OnContactClick onContactClick){
            super(itemView);
            contactImage=itemView.findViewById(R.id.iv_contact_image);
            contactName=itemView.findViewById(R.id.tv_contact_name);
            contactMobile=itemView.findViewById(R.id.tv_contact_mobile);

            this.onContactClick= onContactClick;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition follows changes made since the last layout pass; a row that has
            // just left the list has none.
            int position = getAdapterPosition();
            // Skipping NO_POSITION (-1) keeps contacts.get from throwing IndexOutOfBoundsException
            // when a row is tapped while it is being removed.
            if (position != RecyclerView.NO_POSITION) {
                onContactClick.onContactClick(contacts.get(position));
            }
        }
    }
}
