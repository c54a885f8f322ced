package com.bellarix.ukvoip;

import android.content.Intent;

import com.bellarix.Models.Contact;
import com.bellarix.adapters.ContactsRecyclerAdapter;
import com.bellarix.ukvoip.profile.userProfileActivity;
import com.google.firebase.FirebaseApp;

import io.realm.Realm;

import org.welrivel.sdk.AbtoNotificationApplication;

/**
 * The application: the SIP SDK's application class, which opens the local store and Firebase, and
 * the listener of taps on a contact row, which open that contact's profile.
 */
public class App extends AbtoNotificationApplication implements ContactsRecyclerAdapter.OnContactClick {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        FirebaseApp.initializeApp(this);
    }

    @Override
    public void onContactClick(Contact contact) {
        Intent intent = new Intent(this, userProfileActivity.class);
        intent.putExtra("userName", contact.getName());
        intent.putExtra("userPhone", contact.getMobile());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
