/*
 * Bridges game script calls to the QuickSDK for privacy consent, login, logout, role reporting,
 * payment and video ads, and sends results back to script. Script-facing methods return an empty
 * string at once and post the SDK work to the UI thread through Constant.gameAppActivity. Their
 * outcome arrives later through CallJs, which runs on the GL thread. Static fields cache the login
 * JSON and the last role and order, so state is shared across calls, and loginCallBack or
 * switchCallBack must run before sdkLogin can answer from the cache.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class QuickSDKTool {
	/**
	 * Used as the activity for every SDK call here; it must be assigned before any of them runs.
	 */
	public static MainActivity mainActivity;
	public static boolean hasInit = false;
	public static String initData = "";
	/**
	 * Cached login JSON with channelType added; sdkLogin replays it once hasLogin is true.
	 */
	public static String loginData = "";
	public static boolean hasLogin = false;
	public static String TAG = "QuickSDKTool";
	public static OrderInfo orderInfo ;
	/**
	 * The last role built by submitExtraData and passed to pay; null until that method has run.
	 */
	public static GameRoleInfo roleInfo ;
	public static String showPrivacy(String param) {
		Log.d("QUICKSDK", "js call showPrivacy param:" + param);
		Constant.gameAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Either outcome reaches script with no argument, as privacyOkCallback() or
				// privacyRefuseCallback().
				Sdk.getInstance().showPrivace(mainActivity, new BaseCallBack() {
					@Override
					public void onSuccess(Object... objects) {
						CallJs("privacyOkCallback","");
					}

					@Override
					public void onFailed(Object... objects) {
						CallJs("privacyRefuseCallback", "");

					}
				});
			}
		});
		return "";
	}

	static String sdkInit(String param) {
		Log.d("QUICKSDK", "js call sdkInit param:" + param);
		// While hasInit is false, the call produces no callback at all.
		if (hasInit) {
			CallJs("initCallback", "`" + escapeTemplate(initData) + "`");
		}
		return "";
	}
	public static void login() {
		Constant.gameAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().login(mainActivity);
			}
		});

	}

	static String logout(String param) {
		Constant.gameAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().logout(mainActivity);
			}
		});


		return "";
	}

	public static void loginCallBack(UserInfo userInfo) {
		if (userInfo != null) {
			hasLogin = true;
			// The user's data is serialised, reparsed and serialised again so that channelType can
			// be added to the JSON.
			loginData = JSON.toJSONString(userInfo);
			Log.d("QuickSDK", loginData);
			JSONObject o = JSONObject.parseObject(loginData);
			o.put("channelType", Extend.getInstance().getChannelType());
			loginData = JSON.toJSONString(o);
			CallJs("loginCallback", "`" + escapeTemplate(loginData) + "`");

			Extend.getInstance().getChannelType();//获取渠道号
			userInfo.getUID(); //获取用户ID
			userInfo.getUserName();//获取用户昵称
			Extend.getInstance().getChannelType();//获取渠道类型
		}
	}

	public static void switchCallBack(UserInfo userInfo) {
		if (userInfo != null) {
			hasLogin = true;
			loginData = JSON.toJSONString(userInfo);
			Log.d("QuickSDK", loginData);
			JSONObject o = JSONObject.parseObject(loginData);
			o.put("channelType", Extend.getInstance().getChannelType());
			loginData = JSON.toJSONString(o);
			// Only a bare notice is sent; script gets the new account data by calling sdkLogin,
			// which now replays the refreshed loginData.
			CallJs("onSwitchAccountCallback", "");
		}
	}

	static String sdkLogin(String param) {
		Log.d("MXSDK", "js call sdkLogin param:" + param);
		// Replays the cached login without contacting the SDK; otherwise it starts an SDK login
		// whose result arrives through loginCallBack.
		if (hasLogin) {
			CallJs("loginCallback", "`" + escapeTemplate(loginData) + "`");
		} else {
			login();
		}
		return "";
	}

	static String submitExtraData(String param) {
		Constant.gameAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d("QUICKSDK", "js call submitExtraData param:" + param);
				try {
					JSONObject api = JSONObject.parseObject(param);
					GameRoleInfo gameRoleInfo = new GameRoleInfo();
					gameRoleInfo.setServerID(api.getString("zoneId"));                 //游戏区服ID
					gameRoleInfo.setServerName(api.getString("zoneName"));               //游戏区服名称
					gameRoleInfo.setGameRoleName(api.getString("roleName"));             //游戏角色名称
					gameRoleInfo.setGameRoleID(api.getString("roleId"));                 //游戏角色ID
					gameRoleInfo.setGameBalance(api.getString("balance"));                 //游戏角色游戏中拥有的货币数量
					gameRoleInfo.setVipLevel(api.getString("vip"));                       //游戏角色Vip等级
					gameRoleInfo.setGameUserLevel(api.getString("roleLevel"));                    //游戏角色游戏等级
					gameRoleInfo.setPartyName(api.getString("partyName"));                 //游戏角色公会名称
					gameRoleInfo.setRoleCreateTime(api.getString("roleLevelMTime"));            //游戏角色创建时间
					// The fields from here on are fixed values, not read from param.
					gameRoleInfo.setPartyId("1100");                   //游戏角色所属公会ID
					gameRoleInfo.setGameRoleGender("男");               //游戏角色性别
					gameRoleInfo.setGameRolePower("38");                 //游戏角色战力
					gameRoleInfo.setPartyRoleId("11");                 //游戏角色所属公会角色ID
					gameRoleInfo.setPartyRoleName("帮主");               //游戏角色所属公会角色名称
					gameRoleInfo.setProfessionId("38");                //游戏角色职业ID
					gameRoleInfo.setProfession("法师");                  //游戏角色职业名称
					gameRoleInfo.setFriendlist("无");                  //游戏角色好友关系列表
					// Stored before the SDK call, so pay can use it even if the lines below throw.
					roleInfo = gameRoleInfo;
					// A missing scene_Id makes getString return null and equals throw; the catch
					// below logs it and the SDK call is skipped.
					User.getInstance().setGameRoleInfo(mainActivity, gameRoleInfo, api.getString("scene_Id").equals("createRole"));   //创建角色时传true，其他场景传false
					org.json.JSONObject extraParam = new org.json.JSONObject();
					extraParam.put("scene_Id",api.getString("scene_Id"));
					extraParam.put("roleId",api.getString("roleId"));
					extraParam.put("roleName",api.getString("roleName"));
					extraParam.put("roleLevel",api.getString("roleLevel"));
				} catch (Exception e) {
					Log.e("QUICKSDK", "submitExtraData Error");
					System.out.println(e);
				}
			}
		});
		return "";
	}
	
	static String pay(String param) {
		Constant.gameAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d("QUICKSDK", "js call pay param:" + param);
				JSONObject buyInfo = JSONObject.parseObject(param);
				OrderInfo order = new OrderInfo();
				order.setCpOrderID(buyInfo.getString("billno"));      //订单号
				order.setGoodsName(buyInfo.getString("subject"));        //商品名称
				order.setCount(1);                        //游戏币的数量
				// Amount and price both come from amount, and goodsID reuses billno; a missing
				// amount makes intValue throw, and this block has no catch.
				order.setAmount(buyInfo.getInteger("amount").intValue());        //订单金额
				order.setGoodsID(buyInfo.getString("billno"));           //在游戏中商品的id
				order.setGoodsDesc(buyInfo.getString("desc"));          //商品描述
				order.setPrice(buyInfo.getInteger("amount").intValue());         //商品价格
				order.setExtrasParams(buyInfo.getString("extraInfo"));//透传参数
				// roleInfo is null here if submitExtraData never ran.
				Payment.getInstance().pay(mainActivity, order, roleInfo);   //调起支付方法
				orderInfo=order;

			}
		});
		return "";
	}

	static String showVideo(String param) {
		Constant.gameAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d("QUICKSDK", "js call showVideo param:" + param);
				mainActivity.showAd(param);

			}
		});
		return "";
	}

	// 转义反引号模板字符串中的特殊字符，使数据原样传给JS而不被执行
	private static String escapeTemplate(String s) {
		if (s == null) {
			// Null becomes the text null, which turns into the string `null` in script.
			return String.valueOf(s);
		}
		// Backslashes are doubled first so the escapes added next are not doubled again, e.g.
		// a`b$c becomes a\`b\$c.
		return s.replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$");
	}

	static void CallJs(final String method, final String param) {

		Constant.gameAppActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.d("GQUICKSDK", "CallJs result.method:" + method + ";param:" + param);
				// param is pasted in as script source, so string data must arrive already quoted
				// and escaped; e.g. loginCallback with `{..}` evaluates
				// GQUICKSDK.loginCallback(`{..}`).
				Cocos2dxJavascriptJavaBridge.evalString("if(GQUICKSDK)GQUICKSDK." + method + "(" + param + ")");
			}
		});
	}
}
