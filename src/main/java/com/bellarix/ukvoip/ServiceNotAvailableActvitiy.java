package com.bellarix.ukvoip;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Shown instead of the main screen while the service is switched off. */
public class ServiceNotAvailableActvitiy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.service_not_available);
        setContentView(message);
    }
}
