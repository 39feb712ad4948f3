/*
 * Holds who is signed in: the auth type, a device code and the user, kept together and
 * Java-serializable. The setters change fields in place, so a Session used as a map key or set
 * element must not be modified while stored there.
 */
package com.evroren.recradio.data.model.session;

import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.user.User;

import java.io.Serializable;
import java.util.Objects;

public class Session implements Serializable {

    public AuthTypeEnum authType;
    public String deviceCode;
    public User user;

    public Session() {
    }

    public Session(AuthTypeEnum authType, String deviceCode, User user) {
        this.authType = authType;
        this.deviceCode = deviceCode;
        this.user = user;
    }

    public AuthTypeEnum getAuthType() {
        return authType;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public User getUser() {
        return user;
    }

    public void setAuthType(AuthTypeEnum authType) {
        this.authType = authType;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Session.class != o.getClass()) return false;
        Session session = (Session) o;
        // The enum is compared by reference, which is exact for enum constants. The other two
        // fields use Objects.equals, so two nulls match, and user equality follows User's own
        // equals.
        return authType == session.authType &&
                Objects.equals(deviceCode, session.deviceCode) &&
                Objects.equals(user, session.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(authType, deviceCode, user);
    }
}
