/*
 * Shows a pre-call screen with the name, number and status from the launching intent's extras,
 * plus the stored balance. The user can close it, start a voice call or open a callback screen.
 * Both call actions pass the number to the next activity and then finish this one.
 */
package com.bellarix.ukvoip.call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bellarix.helper.SettingsApp.KeyValuePairs.localSettingApp;
import com.bellarix.ukvoip.databinding.ActivityVoiceCallTryBinding;
import com.bellarix.ukvoip.profile.callbackActivity;

import org.welrivel.sdk.AbtoPhone;

public class VoiceCallTry extends AppCompatActivity {
ActivityVoiceCallTryBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         binding=ActivityVoiceCallTryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Expects extras with "name", "number" and "status" keys. An empty name falls back to
        // showing the number instead.
        Bundle bundle= getIntent().getExtras();
        binding.tvName.setText(bundle.getString("name"));

        if (bundle.getString("name").isEmpty()){
            binding.tvName.setText(bundle.getString("number"));
        }
        binding.tvStatus.setText(bundle.getString("status"));

      binding.imgClose.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              finish();
          }
      });

        binding.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VoiceCallTry.this, VoiceCallActivity.class);
                intent.putExtra("number", bundle.getString("number"));
                // Passes the same number and name on, with "status_call" set to "create" for
                // VoiceCallActivity to read.
                intent.putExtra("status_call", "create");
                intent.putExtra("name", bundle.getString("name"));
                startActivity(intent);
                finish();
            }
        });

            binding.imgCallback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(VoiceCallTry.this, callbackActivity.class);
                    intent.putExtra("number", bundle.getString("number"));
                    startActivity(intent);
                    finish();
                }
            });
// The balance comes from local settings, read through the phone SDK's context rather than this
// activity.
binding.textviewBalance.setText(localSettingApp.getBalanceValue(AbtoPhone.getContext()));
    }
}
