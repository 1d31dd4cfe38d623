// Stand-in for QuickSDK sign-in (not rebuilt): any name typed in a plain dialog signs in.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {

    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        final EditText name = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("Account name").setView(name)
                .setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String userName = name.getText().toString();
                        // The uid is the hex form of the name's hashCode, so the same name always
                        // gives the same uid; "a" hashes to 97 and gives "61".
                        String uid = Integer.toHexString(userName.hashCode());
                        QuickSDK.getInstance().getLoginNotifier().onSuccess(new UserInfo(uid, userName));
                    }
                }).show();
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        // Only logs here; no role data is reported anywhere.
        Log.d("QuickSDK", "setGameRoleInfo roleId:" + roleInfo.getGameRoleID() + " createRole:" + isCreateRole);
    }
}
