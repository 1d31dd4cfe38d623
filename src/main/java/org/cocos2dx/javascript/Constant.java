/*
 * Holds one shared reference to the game activity, plus fixed values: the SDK name and native
 * version, the QuickSDK product credentials and the TapAd ad space id.
 */
package org.cocos2dx.javascript;

public class Constant {

    public static HandsomeAppActivity gameAppActivity;

    public static final String SdkName = "QuickSDK";

    public static final String NativeVersion = "1.0";

    public static final String ProductCode = "YOUR_PRODUCT_CODE";

    public static final String ProductKey = "YOUR_PRODUCT_KEY";

    public static final int AdSpaceId = 0;
}
