/*
 * Gathers the lowercase key strings for app credentials, orientation, debug flags, notify URL and
 * game, server and channel identifiers. Each constant holds only its key text.
 */
package com.elvano.su.platform.utils;

public class PluginKey {
	
	public static final String APP_ID =  "appid";
	
	public static final String APP_KEY =  "appkey";

	public static final String APP_SECRET =  "appsecret";
	
	/**
	 * The constant name is ORIENTAION, but its key text is "orientation".
	 */
	public static final String ORIENTAION =  "orientation";
	
	public static final String DEBUG_MODE = "debugmode";
	
	public static final String NOTIFY_URL = "notifyurl";
	
	public static final String SERVER_ID = "serverid";
	
	public static final String GAME_ID = "gameid";
	
	public static final String ISDEBUG = "isdebug";
	
	public static final String CHANNEL_ID = "channelid";
	
	public static final String CHANNEL_NAME = "channelname";
	
	public static final String GAME_NAME = "gamename";
	
	public static final String CAN_NOT_LONG = "cannotlong";
}
