/*
 * Stores and reads one login flag under the key "isLogin" in the private preference file
 * "save.himi". setState only ever writes true, and getState returns false until setState has run.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreference{
    /**
     * Every call reopens the preference file through this context, so it must stay usable for the
     * object's lifetime.
     */
    Context context;

    public SharePreference(Context context){
        this.context = context;
    }   
            //保存登录状态

    public void setState(){

        //实例化SharedPreferences对象（参数1：存储文件名字；参数2：模式）

        SharedPreferences mySharePreferences =
                context.getSharedPreferences("save.himi", Context.MODE_PRIVATE);

        //实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = mySharePreferences.edit();

        // No method here writes false, so once set the flag stays true.
        editor.putBoolean("isLogin", true); //用putBoolean的方法保存数据

        //提交当前数据
        editor.commit();

    }

    //获取登录状态


    public boolean getState(){
        SharedPreferences sharedPreferences=
                context.getSharedPreferences("save.himi", Context.MODE_PRIVATE);


        return sharedPreferences.getBoolean("isLogin",false);
    }
}
