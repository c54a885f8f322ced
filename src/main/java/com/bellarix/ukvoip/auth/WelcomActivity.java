package com.bellarix.ukvoip.auth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bellarix.ukvoip.databinding.ActivityWelcomBinding;

/**
 * The launcher: the choice between signing up by e-mail and by phone number.
 */
public class WelcomActivity extends AppCompatActivity {

    ActivityWelcomBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
