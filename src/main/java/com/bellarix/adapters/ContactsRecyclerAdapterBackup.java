/*
 * Lists contacts by name and mobile number and passes the tapped row's Contact to the
 * OnContactClick callback. Each holder sets itself once, at creation, as its row's click listener
 * and looks the contact up on every click.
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

public class ContactsRecyclerAdapterBackup extends RecyclerView.Adapter<ContactsRecyclerAdapterBackup.ContactsViewHolder> {

    private List<Contact> contacts;
    private ContactsRecyclerAdapterBackup.OnContactClick onContactClick;

    /**
     * Stores the given list without copying; each bind renders whatever that list holds at the
     * time.
     */
    public  ContactsRecyclerAdapterBackup (List<Contact> contacts, ContactsRecyclerAdapterBackup.OnContactClick onContactClick){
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
    public void onBindViewHolder(@NonNull ContactsRecyclerAdapterBackup.ContactsViewHolder holder, final int position) {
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
     * An inner class, so it can index the adapter's contacts list directly.
     */
    class ContactsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView contactImage;
        TextView contactName, contactMobile;
        ContactsRecyclerAdapterBackup.OnContactClick onContactClick;

        public ContactsViewHolder(@NonNull View itemView, ContactsRecyclerAdapterBackup.OnContactClick onContactClick){
            super(itemView);
            contactImage=itemView.findViewById(R.id.iv_contact_image);
            contactName=itemView.findViewById(R.id.tv_contact_name);
            contactMobile=itemView.findViewById(R.id.tv_contact_mobile);

            this.onContactClick= onContactClick;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition is the position from the last layout pass, which can differ from
            // the adapter position while changes are still waiting to be laid out.
            onContactClick.onContactClick(contacts.get(getLayoutPosition()));
        }
    }
}
