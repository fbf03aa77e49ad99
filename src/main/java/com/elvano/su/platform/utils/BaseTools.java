/*
 * Static helpers shared by the platform plugins: turning a Throwable into text, checking that a
 * string is a non-negative int, choosing a numeric server id from GameData for payment, and
 * reading rel_pid from a JSON string. filterInteger builds on checkInteger. On failure it either
 * reports PAY_FAILURE through CallBackListenerManager or only logs, depending on its flag.
 */
package com.elvano.su.platform.utils;

import android.text.TextUtils;

import com.mellerel.framework.CallBackListenerManager;
import com.mellerel.framework.data.GameData;
import com.mellerel.framework.util.MelleRelLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseTools {

	protected static String TAG = BaseTools.class.getName();

	/**
	 * Returns null for null input. Otherwise it returns the throwable's toString() followed by one
	 * stack frame per line, each ending in a newline.
	 */
	public static String getExceptionInfo(Throwable thr) {
		if (null == thr) {
			return null;
		}

		StringBuffer sb = new StringBuffer();
		sb.append(thr.toString() + "\n");
		StackTraceElement[] elements = thr.getStackTrace();
		for (int i = 0; i < elements.length; i++) {
			sb.append(elements[i].toString() + "\n");
		}
		return sb.toString();
	}

	public static boolean checkInteger(String value) {
		if (TextUtils.isEmpty(value)) {
			return false;
		}

		// Length is checked before parsing, so Long.parseLong below never sees more than 10 digits
		// and cannot overflow a long; e.g. "12345678901" stops here.
		if (value.length() > 10) {
			return false;
		}

		// Digits only: a sign, a space or a decimal point fails, while leading zeros such as "007"
		// pass.
		if (!value.matches("^[0-9]+$")) {
			return false;
		}

		// "2147483648" passes the length and digit checks but is one above Integer.MAX_VALUE, so
		// it fails here; "2147483647" is accepted.
		if (Long.parseLong(value) > Integer.MAX_VALUE) {
			return false;
		}

		return true;
	}

	/**
	 * A non-empty opSid takes priority. If it is invalid, the method fails without trying
	 * getServerId(). Every failure returns null, either through callPayResult with PAY_FAILURE or only
	 * through a debug log.
	 */
	public static String filterInteger(GameData gameData, boolean isNeedCallBack) {
		if (null == gameData) {
			return null;
		}

		String serverId = gameData.getData("opSid", "");

		if (!TextUtils.isEmpty(serverId)) {
			if (checkInteger(serverId)) {
				return serverId;
			}

			else if (isNeedCallBack) {
				CallBackListenerManager.getInstance().callPayResult(
						"opSid is invalid:" + serverId,
						ResultCode.PAY_FAILURE);
				return null;
			} else {
				MelleRelLog.d(TAG, "opSid is invalid:" + serverId);
				return null;
			}
		}

		// Reached only when opSid is empty. A null id from getServerId fails checkInteger and then
		// falls to the final failure branch.
		serverId = gameData.getServerId();
		if (checkInteger(serverId)) {
			return serverId;
		}

		// 去掉前4位后再校验
		if (!TextUtils.isEmpty(serverId) && serverId.length() > 4) {
			// E.g. "srv_1234" fails as a whole, is cut to "1234" and returned. Ids of four
			// characters or fewer go straight to failure. When the cut value is invalid, the
			// failure message shows the cut value.
			serverId = serverId.substring(4);
			if (checkInteger(serverId)) {
				return serverId;
			}

			else if (isNeedCallBack) {
				CallBackListenerManager.getInstance().callPayResult(
						"serverId is invalid:" + serverId,
						ResultCode.PAY_FAILURE);
				return null;
			} else {
				MelleRelLog.d(TAG, "serverId is invalid:" + serverId);
				return null;
			}

		} else if (isNeedCallBack) {
			CallBackListenerManager.getInstance().callPayResult(
					"serverId is invalid:" + serverId,
					ResultCode.PAY_FAILURE);

			return null;
		} else {
			MelleRelLog.d(TAG, "serverId is invalid:" + serverId);
			return null;
		}
	}

	protected static String getRelPid(String productId, String extraParam) {
		String rel_pid = productId;
		try {
			// Any JSONException, whether the text is not a JSON object or the rel_pid key is
			// missing, falls back to productId.
			JSONObject jsonObj = new JSONObject(extraParam);
			rel_pid = jsonObj.getString("rel_pid");
		} catch (JSONException e) {
			e.printStackTrace();
			return productId;
		}
		return rel_pid;
	}

	public static interface IOrderIdSuccessCallBack {
		public void onSuccess(String orderId, String productId);
	}

	public static interface IOtherJsonCallBack {
		public void onCallBack(int status, String info);
	}
}
