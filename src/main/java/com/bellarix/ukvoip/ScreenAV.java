package com.bellarix.ukvoip;

import androidx.appcompat.app.AppCompatActivity;

/** The incoming call screen. */
public class ScreenAV extends AppCompatActivity {
}
