/*
 * Configures the phone object obtained from the application and then starts it. Every codec
 * priority is first reset to zero, then three audio and four video codecs get explicit priorities.
 * Signalling is set to TLS with server verification, and TURN is switched on only when the stored
 * setting equals "1". initPhone needs the activity attached to its application, because it casts
 * getApplication() to AbtoApplication. All settings are written before initialize(true), which
 * comes last.
 */
package com.bellarix.helper.SettingsApp.sip;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.bellarix.helper.SettingsApp.KeyValuePairs.IntegratedURL;
import com.bellarix.helper.SettingsApp.KeyValuePairs.SettingApp;

import org.welrivel.sdk.AbtoApplication;
import org.welrivel.sdk.AbtoPhone;
import org.welrivel.sdk.AbtoPhoneCfg;
import org.welrivel.utils.codec.Codec;

public class registerSIP extends AppCompatActivity {


    private AbtoPhone abtoPhone;

    public void initPhone() {

        Log.e("new","start new init");
        abtoPhone = ((AbtoApplication) getApplication()).getAbtoPhone();
        AbtoPhoneCfg cfg = abtoPhone.getConfig();

        // Configure codecs
        for (Codec codec : Codec.values()) {
            // Zeroing every codec first leaves a nonzero priority only on the codecs named below.
            cfg.setCodecPriority(codec, (short) 0);
        }

        cfg.setCodecPriority(Codec.PCMA, (short) 80);
        cfg.setCodecPriority(Codec.PCMU, (short) 79);
        cfg.setCodecPriority(Codec.G729, (short) 78);
        // Video codecs sit above 200 and audio codecs at 78 to 80. Within video the order is H264
        // (220), H263 (211), H263_1998 (210), then VP8 (209).
        cfg.setCodecPriority(Codec.H264, (short) 220);
        cfg.setCodecPriority(Codec.H263_1998, (short) 210);
        cfg.setCodecPriority(Codec.H263, (short) 211);
        cfg.setCodecPriority(Codec.VP8, (short) 209);


        cfg.setSignallingTransport(AbtoPhoneCfg.SignalingTransportType.TLS);
        cfg.setKeepAliveInterval(AbtoPhoneCfg.SignalingTransportType.TLS, 20);

        cfg.setTLSVerifyServer(true);

        cfg.setSipPort(0);

        cfg.setUserAgent(IntegratedURL.getName(getApplicationContext()));

        cfg.enableRingbacktone(true);
        cfg.enableRingtone(true    );
        cfg.isRingbackToneEnabled();


        cfg.setSTUNEnabled(false);
        cfg.setSTUNServer("");

        // Any stored value other than "1" leaves the TURN settings as the config already holds
        // them.
        if(SettingApp.getIsTurn(getApplicationContext()).equals("1")){

            cfg.setTURNEnabled(true);
            cfg.setTURNServer(SettingApp.getTurnIP(getApplicationContext()));
            cfg.setTURNUsername("user");
            cfg.setTURNPassword("1234");


        }



        cfg.setUseSRTP(false);
        cfg.setUseZRTP(false);

        cfg.setICEEnabled(true);

        cfg.setEnableAutoSendRtpVideo(true);


        cfg.setHangupTimeout(3000);
        cfg.setLicenseUserId("");
        cfg.setLicenseKey("");
        cfg.setEnableSipsSchemeUse(false);

        AbtoPhoneCfg.setLogLevel(7, true);

        // Called after every setting above has been written to cfg.
        abtoPhone.initialize(true);
    }


}
