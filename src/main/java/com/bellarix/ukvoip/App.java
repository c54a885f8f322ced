package com.bellarix.ukvoip;

import android.content.Intent;
import android.content.res.Configuration;

import com.bellarix.Models.Contact;
import com.bellarix.adapters.ContactsRecyclerAdapter;
import com.bellarix.helper.SettingsApp.KeyValuePairs.localSettingApp;
import com.bellarix.ukvoip.profile.userProfileActivity;
import com.google.firebase.FirebaseApp;

import io.realm.Realm;

import java.util.Locale;

import org.welrivel.sdk.AbtoNotificationApplication;

/**
 * The application: the SIP SDK's application class, which opens the local store and Firebase and
 * applies the chosen language, and the listener of taps on a contact row, which open that
 * contact's profile.
 */
public class App extends AbtoNotificationApplication implements ContactsRecyclerAdapter.OnContactClick {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        FirebaseApp.initializeApp(this);
        // A language chosen in the settings is applied as MasterActivity.setLocale applies it.
        if (localSettingApp.getIsChangeLanguage(this).equals("1")) {
            Locale locale = new Locale(localSettingApp.getCurrentLanguage(this));
            Configuration configuration = getResources().getConfiguration();
            configuration.setLayoutDirection(locale);
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
    }

    @Override
    public void onContactClick(Contact contact) {
        Intent intent = new Intent(this, userProfileActivity.class);
        intent.putExtra("userName", contact.getName());
        // The profile adds the '+' itself, so the international prefix, "+" or "00", is left out.
        String phone = contact.getMobile().replace("+", "");
        intent.putExtra("userPhone", phone.startsWith("00") ? phone.substring(2) : phone);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
