package com.evroren.recradio.chat.service;

import a.i.a0;
import a.i.s0;
import a.i.t0;

import i.n.c.Intrinsics;

import org.json.JSONObject;

public final class OneSignalService extends a0 {

    // True only for notifications whose extra data has type "message"
    @Override
    public boolean a(t0 notification) {
        if (notification == null) {
            Intrinsics.a("notification");
            throw null;
        }

        s0 payload = notification.a;
        String type = null;
        if(payload != null) {
            JSONObject f = payload.f;
            // optString gives an empty string for a missing key, so such notifications fail the
            // check below.
            if (f != null)
                type = f.optString("type");
        }

        boolean isValid = (type != null) && type.equals("message");
        return isValid;
    }
}
