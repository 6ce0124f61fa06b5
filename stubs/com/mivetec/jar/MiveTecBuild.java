/*
 * Stand-in for com.mivetec.jar.MiveTecBuild, the maker's SDK (not served): the settings MyApp
 * hands to MiveTec.getInstance. App type, id, sole and WeChat login only named the maker's
 * service accounts, which the stand-in has none of; the splash screen needs no action here.
 */
package com.mivetec.jar;

public class MiveTecBuild {

    boolean showLog;
    boolean tintWhite;
    int topColor = android.R.color.white;
    int botColor = android.R.color.white;
    String companyFlag = "";
    String mainAty = "";
    String rechargeAty = "";

    public static class Builder {
        private final MiveTecBuild b = new MiveTecBuild();

        public Builder isShowLog(boolean v) { b.showLog = v; return this; }

        public Builder isTintWhite(boolean v) { b.tintWhite = v; return this; }

        public Builder setTopColor(int colorRes) { b.topColor = colorRes; return this; }

        public Builder setBotColor(int colorRes) { b.botColor = colorRes; return this; }

        public Builder setAppType(String v) { return this; }

        public Builder setAppId(int v) { return this; }

        public Builder setAppSole(String v) { return this; }

        public Builder setWebTextSize(int v) { return this; }

        public Builder isLoginWx(boolean v) { return this; }

        public Builder setCompanyFlag(String v) { b.companyFlag = v; return this; }

        public Builder setSplashAty(String action) { return this; }

        public Builder setMainAty(String action) { b.mainAty = action; return this; }

        public Builder setRechargeAty(String action) { b.rechargeAty = action; return this; }

        public MiveTecBuild build() {
            return b;
        }
    }
}
