/*
 * Holds the settings for the one-tap sign-in page, filled in through the nested Builder. Each
 * setter writes one package-private field of a single config instance, and build returns that same
 * instance without copying it. So calling build twice yields one object, and setters called after
 * build still change it. The only public read here is getCustomViews. VerifyImpl's page hook walks
 * that list to lay the app's views over the carrier page and to remove them again.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Look of the one-tap sign-in page: bars, number field, login button, slogan, privacy line and
 * the app's own views laid over the page.
 */
public class JVerifyUIConfig {
    /**
     * Each field the builder never touches keeps its Java default: false, 0 or null.
     */
    boolean statusBarTransparent, statusBarDarkMode, navHidden, navTransparent;
    boolean needStartAnim, needCloseAnim, logoHidden, sloganHidden, privacyTextCenterGravity, privacyState;
    int numberColor, numberSize, numFieldOffsetY;
    String logBtnText, logBtnImgPath;
    int logBtnTextColor, logBtnOffsetY, logBtnTextSize, logBtnHeight, logBtnWidth;
    int sloganTextColor, sloganTextSize, sloganBottomOffsetY;
    String uncheckedImgPath, checkedImgPath;
    String appPrivacyOneName, appPrivacyOneUrl, appPrivacyTwoName, appPrivacyTwoUrl;
    int privacyBaseColor, privacyLinkColor, privacyOffsetX, privacyOffsetY;
    /**
     * Entries stay in the order they were added. Each entry holds one View object, which is reused
     * every time the page is shown.
     */
    private final List<CustomView> customViews = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so changes made by a caller change the config.
     */
    public List<CustomView> getCustomViews() {
        return customViews;
    }

    /**
     * A view the app lays over the page. A click calls the callback and, when finish is set,
     * closes the page.
     */
    public static class CustomView {
        /**
         * A View can have only one parent, so this view must be detached from the previous page
         * before it can be added to the next one.
         */
        public final View view;
        public final boolean finish;
        public final JVerifyUIClickCallback callback;

        /**
         * Package-private, so outside this package an entry is made only through
         * Builder.addCustomView.
         */
        CustomView(View view, boolean finish, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finish = finish;
            this.callback = callback;
        }
    }

    public static class Builder {
        /**
         * The one config instance this builder fills in and hands out from build.
         */
        private final JVerifyUIConfig c = new JVerifyUIConfig();

        public Builder setStatusBarTransparent(boolean v) { c.statusBarTransparent = v; return this; }
        public Builder setStatusBarDarkMode(boolean v) { c.statusBarDarkMode = v; return this; }
        public Builder setNavHidden(boolean v) { c.navHidden = v; return this; }
        public Builder setNavTransparent(boolean v) { c.navTransparent = v; return this; }
        public Builder setNeedStartAnim(boolean v) { c.needStartAnim = v; return this; }
        public Builder setNeedCloseAnim(boolean v) { c.needCloseAnim = v; return this; }
        public Builder setLogoHidden(boolean v) { c.logoHidden = v; return this; }
        public Builder setSloganHidden(boolean v) { c.sloganHidden = v; return this; }
        public Builder setPrivacyTextCenterGravity(boolean v) { c.privacyTextCenterGravity = v; return this; }
        public Builder setPrivacyState(boolean v) { c.privacyState = v; return this; }
        public Builder setNumberColor(int v) { c.numberColor = v; return this; }
        public Builder setNumberSize(int v) { c.numberSize = v; return this; }
        public Builder setNumFieldOffsetY(int v) { c.numFieldOffsetY = v; return this; }
        public Builder setLogBtnText(String v) { c.logBtnText = v; return this; }
        public Builder setLogBtnTextColor(int v) { c.logBtnTextColor = v; return this; }
        public Builder setLogBtnOffsetY(int v) { c.logBtnOffsetY = v; return this; }
        public Builder setLogBtnTextSize(int v) { c.logBtnTextSize = v; return this; }
        public Builder setLogBtnImgPath(String v) { c.logBtnImgPath = v; return this; }
        public Builder setLogBtnHeight(int v) { c.logBtnHeight = v; return this; }
        public Builder setLogBtnWidth(int v) { c.logBtnWidth = v; return this; }
        public Builder setSloganTextColor(int v) { c.sloganTextColor = v; return this; }
        public Builder setSloganTextSize(int v) { c.sloganTextSize = v; return this; }
        public Builder setSloganBottomOffsetY(int v) { c.sloganBottomOffsetY = v; return this; }
        public Builder setUncheckedImgPath(String v) { c.uncheckedImgPath = v; return this; }
        public Builder setCheckedImgPath(String v) { c.checkedImgPath = v; return this; }
        /**
         * The name and url of the first privacy entry are set together.
         */
        public Builder setAppPrivacyOne(String name, String url) { c.appPrivacyOneName = name; c.appPrivacyOneUrl = url; return this; }
        public Builder setAppPrivacyTwo(String name, String url) { c.appPrivacyTwoName = name; c.appPrivacyTwoUrl = url; return this; }
        /**
         * Sets the privacy text's base colour and link colour in one call.
         */
        public Builder setAppPrivacyColor(int base, int link) { c.privacyBaseColor = base; c.privacyLinkColor = link; return this; }
        public Builder setPrivacyOffsetX(int v) { c.privacyOffsetX = v; return this; }
        public Builder setPrivacyOffsetY(int v) { c.privacyOffsetY = v; return this; }

        /**
         * Adding the same view twice makes two entries. The page hook adds the first one and skips
         * the second, because by then the view already has a parent.
         */
        public Builder addCustomView(View view, boolean finish, JVerifyUIClickCallback callback) {
            c.customViews.add(new CustomView(view, finish, callback));
            return this;
        }

        /**
         * Returns the instance being built, not a copy.
         */
        public JVerifyUIConfig build() {
            return c;
        }
    }
}
