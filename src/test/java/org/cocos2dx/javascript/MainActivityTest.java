/*
 * Launches the app's launcher activity under Robolectric, with the SDK classes showing plain
 * dialogs, and drives QuickSDKTool's static entry points the way the script side would. Results
 * are read back from the log: every script the bridge would run is logged under the ENGINE tag,
 * and SDK events under QuickSDK or QUICKSDK, tags that are matched case for case. Dialog buttons
 * are clicked and the main looper is drained before each assertion. QuickSDKTool keeps its state
 * in statics that outlive each test, so the login flag is reset before every launch.
 */
package org.cocos2dx.javascript;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.EditText;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String ENGINE = "Cocos2dxJavascriptJavaBridge";

    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        // Without this reset, a login cached by an earlier test would let sdkLogin answer without
        // showing a dialog.
        QuickSDKTool.hasLogin = false;
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.cocos2dx.javascript");
        // The launcher class comes from the manifest's launch intent. asSubclass fails the setup
        // if that class is not a MainActivity.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        activity = (MainActivity) Robolectric.buildActivity(launcher.asSubclass(MainActivity.class), intent).setup().get();
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Returns the newest message for the tag. When the tag has no messages, get(-1) throws
        // IndexOutOfBoundsException.
        return logs.get(logs.size() - 1).msg;
    }

    private static String js() {
        // Strips the guard so only the call remains, for example
        // "if(GQUICKSDK)GQUICKSDK.videoCallback(true)" becomes "videoCallback(true)".
        return lastLog(ENGINE).replace("if(GQUICKSDK)GQUICKSDK.", "");
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Button callbacks may be posted to the main looper, and idling runs them before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() {
        assertEquals("org.cocos2dx.javascript", activity.getPackageName());
        assertSame(activity, Constant.gameAppActivity);
        assertSame(activity, QuickSDKTool.mainActivity);
    }

    @Test
    public void sdkNameAndNativeVersion() {
        assertEquals("QuickSDK", HandsomeAppActivity.getSdkName(""));
        assertEquals("1.0", HandsomeAppActivity.nativeVersion(""));
    }

    @Test
    public void setClipData() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Setting two values in turn shows that the clip is replaced each time, not just set once.
        for (String text : new String[] {"first", "second"}) {
            HandsomeAppActivity.setClipData(text);
            assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText());
        }
    }

    @Test
    public void getPackName() {
        assertEquals("org.cocos2dx.javascript", HandsomeAppActivity.getPackName(""));
    }

    @Test
    public void vibrator() {
        HandsomeAppActivity.Vibrator();
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void showPrivacy() {
        QuickSDKTool.showPrivacy("");
        click(BUTTON_POSITIVE);
        assertEquals("privacyOkCallback()", js());
        QuickSDKTool.showPrivacy("");
        click(BUTTON_NEGATIVE);
        assertEquals("privacyRefuseCallback()", js());
    }

    @Test
    public void sdkInit() {
        QuickSDKTool.sdkInit("");
        assertEquals("initCallback(`{\"channelType\":1}`)", js());
    }

    @Test
    public void sdkLoginSignsInOnceThenAnswersFromTheCache() {
        QuickSDKTool.sdkLogin("");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("a`b$c");
        click(BUTTON_POSITIVE);
        String script = js();
        assertTrue(script, script.startsWith("loginCallback(`{") && script.contains("\"channelType\":1")
                && script.contains("\"userName\":\"a\\`b\\$c\"") && script.contains(Integer.toHexString("a`b$c".hashCode())));
        // The second call opens no new dialog and logs exactly one more script, identical to the
        // first.
        QuickSDKTool.sdkLogin("");
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, ShadowLog.getLogsForTag(ENGINE).size());
        assertEquals(script, js());
    }

    @Test
    public void switchAccountThenLogout() {
        // A switched account is cached like a login, so sdkLogin answers with bob without a
        // dialog. After logout, sdkLogin shows the dialog again.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("42", "bob"));
        assertEquals("onSwitchAccountCallback()", js());
        QuickSDKTool.sdkLogin("");
        assertTrue(js(), js().contains("\"userName\":\"bob\""));
        QuickSDKTool.logout("");
        QuickSDKTool.sdkLogin("");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void submitExtraData() {
        // scene_Id "createRole" turns into isCreateRole true in the log line of setGameRoleInfo.
        QuickSDKTool.submitExtraData("{\"roleId\":\"7\",\"scene_Id\":\"createRole\"}");
        assertEquals("setGameRoleInfo roleId:7 createRole:true", lastLog("QuickSDK"));
        QuickSDKTool.roleInfo = null;
        // Without scene_Id, roleInfo is still filled in but setGameRoleInfo is never reached.
        // QuickSDK therefore keeps its one log line and QUICKSDK gets the error.
        QuickSDKTool.submitExtraData("{\"roleId\":\"8\"}");
        assertNotNull(QuickSDKTool.roleInfo);
        assertEquals(1, ShadowLog.getLogsForTag("QuickSDK").size());
        assertEquals("submitExtraData Error", lastLog("QUICKSDK"));
    }

    @Test
    public void payComesBackUnpaid() {
        QuickSDKTool.pay("{\"billno\":\"B1\",\"amount\":6}");
        // Payment.pay reports every order as failed, with the amount in the message, and the pay
        // notifier logs it.
        assertEquals("pay failed cpOrderID:B1 message:unpaid, amount 6", lastLog("QUICKSDK"));
    }

    @Test
    public void showVideo() {
        QuickSDKTool.showVideo("level1");
        click(BUTTON_POSITIVE);
        assertEquals("videoCallback(true)", js());
        QuickSDKTool.showVideo("level1");
        click(BUTTON_NEGATIVE);
        assertEquals("videoCallback(false)", js());
    }
}
