/*
 * Holds a LoginSettings set after construction, plus the kinds of login button: link, register and
 * OAuth.
 */
package com.albelix.login;

import com.albelix.module.LoginSettings;

public class LoginModal {

    private LoginSettings loginSettings;

    public LoginModal() {

    }

    public LoginSettings getLoginSettings() {
        return loginSettings;
    }

    public void setLoginSettings(LoginSettings loginSettings) {
        this.loginSettings = loginSettings;
    }

    public enum LoginButtonType {
        LINK,
        REGISTER,
        OAUTH
    }
}
