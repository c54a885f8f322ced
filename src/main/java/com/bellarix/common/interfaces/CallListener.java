package com.bellarix.common.interfaces;

import com.bellarix.sip.models.CallEvent;
import com.bellarix.sip.models.CallInfo;

//interface to receive call events together with the call they belong to
public interface CallListener {
    void onEvent(CallEvent event, CallInfo call);
}
