/*
 * Gives a platform plugin a default body for each hook it declares: every method writes a debug
 * line through MelleRelLog under TAG. Apart from the fixed return values and callOtherFunction,
 * nothing else happens. The has* queries and isGuest return false, so a caller that checks them
 * before the matching open or enter method sees each optional feature as absent. callOtherFunction
 * is the only default that answers back, through CallBackListenerManager. Subclasses override the
 * hooks their platform supports and inherit these logging stubs for the rest.
 */
package com.elvano.su.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mellerel.framework.CallBackListenerManager;
import com.mellerel.framework.data.GameData;
import com.mellerel.framework.platform.MelleRelPlatformTemplate;
import com.mellerel.framework.util.MelleRelLog;

/**
 * 平台模板类，各接口默认只打印日志
 */
public abstract class BasePlugin extends MelleRelPlatformTemplate {
    /**
     * Instance field read from getClass(), so a subclass's log lines carry that subclass's runtime
     * name rather than BasePlugin. It is not static, so it is set per object when the object is
     * constructed.
     */
    protected String TAG = getClass().getName();
    
    /*******************************************************************************************
     * 
     * 平台第三方
     * 
     *******************************************************************************************/
    /**
     * 初始化环境
     * 
     * @see android.content.ContextWrapper#attachBaseContext(android.content.Context)
     */
    public void attachBaseContext(Context base) {
        // Only logs. The Context passed in is not kept, so nothing later in this class can use it.
        MelleRelLog.d(TAG, "attachBaseContext");
    }
    
    /*
     * 应用创建
     * 
     * @see android.app.Application#onCreate()
     */
    public void applicationOnCreate(Context context) {
        MelleRelLog.d(TAG, "applicationOnCreate");
    }
    
    /*
     * 游戏暂停
     * 
     * @see android.app.Activity#onPause()
     */
    public void onPauseGame(GameData data) {
        // These game lifecycle defaults never read their GameData argument.
        MelleRelLog.d(TAG, "onPauseGame");
    }
    
    /*
     * 游戏恢复
     * 
     * @see android.app.Activity#onResume()
     */
    public void onResumeGame(GameData data) {
        MelleRelLog.d(TAG, "onResumeGame");
    }
    
    /*
     * 游戏停止
     * 
     * @see android.app.Activity#onStop()
     */
    public void onStopGame(GameData data) {
        MelleRelLog.d(TAG, "onStopGame");
    }
    
    /*
     * 游戏启动
     * 
     * @see android.app.Activity#onStart()
     */
    public void onStartGame(GameData data) {
        MelleRelLog.d(TAG, "onStartGame");
    }
    
    /*
     * 游戏重新开始
     * 
     * @see android.app.Activity#onRestart()
     */
    public void onRestartGame() {
        MelleRelLog.d(TAG, "onRestartGame");
    }
    
    /*
     * 收到新的Intent
     * 
     * @see android.app.Activity#onNewIntent(android.content.Intent)
     */
    public void onNewIntent(Intent intent) {
        MelleRelLog.d(TAG, "onNewIntent");
    }
    
    /*
     * Activity结果返回
     * 
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, GameData gameData) {
        // All four arguments, including the request and result codes, are ignored here, and no
        // result is forwarded to any listener.
        MelleRelLog.d(TAG, "onActivityResult");
    }
    
    /*
     * 保存实例
     * 
     * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
     */
    public void onSaveInstanceState(Bundle outState) {
        // Writes nothing into outState, so this default adds no entries to the saved Bundle.
        MelleRelLog.d(TAG, "onSaveInstanceState");
    }
    
    /*
     * 配置修改，例如屏幕方向改变
     * 
     * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
     */
    public void onConfigurationChanged(Configuration newConfig) {
        MelleRelLog.d(TAG, "onConfigurationChanged");
    }
    
    /*
     * 关闭
     * 
     * @see android.app.Activity#onDestroy()
     */
    public void onDestroy() {
        MelleRelLog.d(TAG, "onDestroy");
    }
    
    /*******************************************************************************************
     * 
     * 论坛
     * 
     *******************************************************************************************/
    /** 接口方法，是否具有论坛功能 */
    public boolean hasForum() {
        // Returns false without checking anything, so callers see no forum. openForum below only
        // logs if it is called anyway.
        MelleRelLog.d(TAG, "hasForum:false");
        return false;
    }
    
    /** 接口方法，打开论坛 */
    public void openForum(GameData data) {
        MelleRelLog.d(TAG, "openForum");
    }
    
    /*******************************************************************************************
     * 
     * 平台中心
     * 
     *******************************************************************************************/
    
    /** 接口方法，是否有平台中心的接口 */
    public boolean hasPlatformCenter() {
        // Fixed false, matching enterPlatformCenter, which only logs.
        MelleRelLog.d(TAG, "hasPlatformCenter:false");
        return false;
    }
    
    /** 接口方法，进入平台中心 */
    public void enterPlatformCenter(GameData data) {
        MelleRelLog.d(TAG, "enterPlatformCenter");
    }
    
    /*******************************************************************************************
     * 
     * 客服中心
     * 
     *******************************************************************************************/
    /** 接口方法，是否有客服中心 */
    public boolean hasCustomerService() {
        // Fixed false. enterCustomerService below opens nothing.
        MelleRelLog.d(TAG, "hasCustomerService:false");
        return false;
    }
    
    /** 接口方法，进入客服中心 */
    public void enterCustomerService(GameData data) {
        MelleRelLog.d(TAG, "enterCustomerService");
    }
    
    /*******************************************************************************************
     * 
     * 悬浮窗
     * 
     *******************************************************************************************/
    /** 接口方法，是否有悬浮窗功能 */
    public boolean hasFloatWindow() {
        
        MelleRelLog.d(TAG, "hasFloatWindow:false");
        return false;
    }
    
    /** 接口方法，添加悬浮窗 */
    public void openFloatWindow(int startX, int startY, GameData data) {
        // startX and startY are ignored and no window is added. closeFloatWindow is likewise only
        // a log line.
        MelleRelLog.d(TAG, "openFloatWindow");
    }
    
    /** 关闭悬浮窗 */
    public void closeFloatWindow() {
        MelleRelLog.d(TAG, "closeFloatWindow");
    }
    
    /*******************************************************************************************
     * 
     * 接口信息
     * 
     *******************************************************************************************/
    /** 接口方法，上报角色进入游戏的信息 */
    public void onEnterGame(GameData data) {
        // No report is sent. The GameData for the enter, create-role and level-up events is
        // dropped by these defaults.
        MelleRelLog.d(TAG, "onEnterGame");
    }
    
    /** 接口方法，创建角色时上报，上报角色的信息 */
    public void onCreatRole(GameData data) {
        MelleRelLog.d(TAG, "onCreatRole");
    }
    
    /** 接口方法，上报角色升级的信息 */
    public void onLevelUp(GameData data) {
        MelleRelLog.d(TAG, "onLevelUp");
    }
    
    /*******************************************************************************************
     * 
     * 登录登出
     * 
     *******************************************************************************************/
    
    /** 是否有快速登录 */
    public boolean hasFastLogin() {
        
        // Also returns false, but its log line omits the ":false" suffix that the other capability
        // checks print.
        MelleRelLog.d(TAG, "hasFastLogin");
        return false;
    }
    
    /** 接口方法，登录流程 */
    public void login(GameData data) {
        // The default login neither runs a flow nor notifies any listener, so a caller awaiting a
        // login result gets none from this base.
        MelleRelLog.d(TAG, "login");
    }
    
    /** 接口方法，快速登录 */
    public void fastLogin(GameData data) {
        MelleRelLog.d(TAG, "fastLogin");
    }
    
    /**
     * 接口方法，快速登录
     */
    public void fastLoginMode2(GameData data) {
        MelleRelLog.d(TAG, "fastLoginMode2");
    }
    
    /** 设置当前activity */
    public void setActivity(Activity activity) {
        // The Activity is not stored, and nothing in this class keeps a reference to it.
        MelleRelLog.d(TAG, "setActivity");
    }
    
    /** 接口方法，退出游戏 */
    public void onExitGame(GameData data) {
        MelleRelLog.d(TAG, "onExitGame");
    }
    
    /*******************************************************************************************
     * 
     * 游客
     * 
     *******************************************************************************************/
    /** 接口方法，是否游客 */
    public Boolean isGuest() {
        // Declared as a boxed Boolean. The literal false is autoboxed, so this default never
        // returns null.
        MelleRelLog.d(TAG, "isGuest:false");
        return false;
    }
    
    /** 接口方法，游客转正 */
    public void upGradeGuest() {
        MelleRelLog.d(TAG, "upGradeGuest");
    }
    
    /*******************************************************************************************
     * 
     * 待定
     * 
     *******************************************************************************************/


    public void onGameInitEnd() {
        // onGameInitEnd, the version-check pair and onEnterLoginView take no game data and only
        // log.
        MelleRelLog.d(TAG, "onGameInitEnd");
    }
    
    /**
     * 在游戏初始化后执行版本检测
     */
    public void onGameCheckVersionBegin() {
        MelleRelLog.d(TAG, "onGameCheckVersionBegin");
    }
    
    public void onGameCheckVersionEnd(boolean success) {
        // success is not read, so the log line is the same whether the check passed or failed.
        MelleRelLog.d(TAG, "onGameCheckVersionEnd");
    }
    
    /**
     * 进入登陆界面
     */
    public void onEnterLoginView() {
        MelleRelLog.d(TAG, "onEnterLoginView");
    }
    
    /** 接口方法，打开主页 */
    public void onOpenMainPage(GameData data) {
        MelleRelLog.d(TAG, "onOpenMainPage");
    }

    public void callOtherFunction(String functionName, String ext) {
        MelleRelLog.d(TAG, "callOtherFunction");

        // The default still reports a result for any function name, echoing the name and ext back
        // with SUCCESS, so the caller is answered even when no subclass handles the call.
        CallBackListenerManager.getInstance().callOtherFunctionResult(functionName, ext,
                ResultCode.SUCCESS);
    }

}
