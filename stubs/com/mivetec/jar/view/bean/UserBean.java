/*
 * Stand-in for com.mivetec.jar.view.bean.UserBean, the maker's SDK (not served): the signed-in
 * account as the sign-in stand-in stores it. Membership: memberType 0 none, 1 until
 * vipExpiredDate ("yyyy-MM-dd HH:mm:ss"), 2 forever; the stand-in never sets it (billing is
 * unpaid).
 */
package com.mivetec.jar.view.bean;

public class UserBean {

    private String userNo;
    private String token;
    private String nickName;
    private String faceUrl;
    private String telephone;
    private String code;
    private int loginType;
    private int memberType;
    private String vipExpiredDate;

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /** The code that signs this account in again (LastLoginPopup's one-tap login). */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getVipExpiredDate() {
        return vipExpiredDate;
    }
}
