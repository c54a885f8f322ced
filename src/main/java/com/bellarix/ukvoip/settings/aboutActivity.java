/*
 * Fills the About screen: the title and supported-by texts come from string resources, and the
 * version text comes from the launching intent's "myDiscription" extra.
 */
package com.bellarix.ukvoip.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bellarix.ukvoip.R;
import com.bellarix.ukvoip.databinding.ActivityAboutBinding;

public class aboutActivity extends AppCompatActivity {
    ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText(R.string.voiceBuy_version);
        binding.tvSupportedBy.setText(R.string.SupportedBuy);
        binding.tvVersion.setText(getIntent().getStringExtra("myDiscription"));
    }
}
