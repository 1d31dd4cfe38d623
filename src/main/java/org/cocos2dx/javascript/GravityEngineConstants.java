/*
 * Static string settings: a client ID, access token, AES key and a user name.
 */
package org.cocos2dx.javascript;

public class GravityEngineConstants {

	public static final String CLIENT_ID = "YOUR_CLIENT_ID";

	public static final String ACCESS_TOKEN = "YOUR_ACCESS_TOKEN";

	public static final String AES_KEY = "YOUR_AES_KEY";

	public static final String USER_NAME = "用户001";
}
