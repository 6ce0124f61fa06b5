/*
 * Stand-in for com.mivetec.jar.code.BaseEvent, the maker's SDK (not served): the EventBus message
 * the SDK and the app pass between screens, a key plus the sign-in fields of "notifity_login".
 */
package com.mivetec.jar.code;

public class BaseEvent {

    private final String data;
    private int loginWay;
    private String account;
    private String code;
    /** Set by the first screen that handles the event, so the others skip it. */
    boolean handled;

    public BaseEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getLoginWay() {
        return loginWay;
    }

    public void setLoginWay(int loginWay) {
        this.loginWay = loginWay;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /** Not kept: the sign-in stand-in reads only the way, account and code. */
    public void setPassd(String passd) {
    }

    /** Marks the event handled; answers false when another screen already did. */
    public boolean take() {
        if (handled) {
            return false;
        }
        handled = true;
        return true;
    }
}
