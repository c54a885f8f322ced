package com.bellarix.ukvoip;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bellarix.common.interfaces.CallListener;
import com.bellarix.sip.CallManager;
import com.bellarix.sip.models.CallEvent;
import com.bellarix.sip.models.CallInfo;
import com.bellarix.ukvoip.databinding.ScreenCallerBinding;

/**
 * The call screen that CallManager drives. An incoming call arrives as the SIP SDK's intent to this
 * screen; it shows answer and reject until the call connects, then the in-call controls and the
 * timer. It closes when the call ends.
 */
public class ScreenAV extends AppCompatActivity implements CallListener {

    ScreenCallerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScreenCallerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        CallManager manager = CallManager.getManager();
        // A call screen that ran since may have taken the SDK's listeners: this call reports to
        // the manager again.
        manager.initListeners();
        manager.addCallListener(this);
        binding.imageCallStart.setOnClickListener(v -> manager.answerCall(false));
        binding.imageCallReject.setOnClickListener(v -> manager.endCall());
        binding.imageCallClose.setOnClickListener(v -> manager.endCall());
        binding.imageCallMic.setOnClickListener(v -> manager.speaker());
        binding.imageCallHold.setOnClickListener(v -> manager.hold());
        manager.checkIncomingCall(this);
        onEvent(CallEvent.UPDATE_ALL, manager.callInfo);
    }

    @Override
    protected void onDestroy() {
        CallManager.getManager().removeCallback(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(CallEvent event, CallInfo call) {
        if (event == CallEvent.CALL_DISCONNECTED) {
            finish();
            return;
        }
        boolean ringing = call.isIncomingCall && !call.isCallConnected;
        binding.tvUsername.setText(call.number);
        binding.incomingCallLayout.setVisibility(ringing ? View.VISIBLE : View.GONE);
        binding.callInProgressLayout.setVisibility(ringing ? View.GONE : View.VISIBLE);
        (call.isCallConnected ? binding.txtCallCounter : binding.callStatusTextView).setText(call.status);
        binding.imageCallMic.setImageResource(call.isSpeakerOn ? R.drawable.call_mic_acitve : R.drawable.screencallmicdefault);
        binding.imageCallHold.setImageResource(call.isHold ? R.drawable.ic_play_arrow_black_24dp : R.drawable.screencallpausedefault);
    }
}
