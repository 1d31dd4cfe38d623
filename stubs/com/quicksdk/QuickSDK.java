// Stand-in for QuickSDK (not rebuilt): the notifiers that the game registers.
package com.quicksdk;

import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.notifier.PayNotifier;

public class QuickSDK {

    private static final QuickSDK INSTANCE = new QuickSDK();

    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;

    public static QuickSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Every getter returns null until its setter has run, and the stubs of Sdk, User and Payment
     * call these notifiers without a null check, so they must be registered first.
     */
    public QuickSDK setInitNotifier(InitNotifier notifier) { initNotifier = notifier; return this; }
    public InitNotifier getInitNotifier() { return initNotifier; }

    public QuickSDK setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; return this; }
    public LoginNotifier getLoginNotifier() { return loginNotifier; }

    public QuickSDK setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; return this; }
    public LogoutNotifier getLogoutNotifier() { return logoutNotifier; }

    public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; return this; }
    public SwitchAccountNotifier getSwitchAccountNotifier() { return switchAccountNotifier; }

    public QuickSDK setPayNotifier(PayNotifier notifier) { payNotifier = notifier; return this; }
    public PayNotifier getPayNotifier() { return payNotifier; }
}
