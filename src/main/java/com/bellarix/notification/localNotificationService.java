package com.bellarix.notification;

import androidx.appcompat.app.AppCompatActivity;

import com.bellarix.Utilites.Enums.localNotificationItems;

/**
 * Every method body below is empty, so calls change no notification state.
 */
public class localNotificationService extends AppCompatActivity {

    private void buildNotification(String fullName, String createdDateTime) {
    }

    public void manageNofication(localNotificationItems itemName, String Message) {



    }
    public void removeNotification()
    {
    }
}
