/*
 * Stores and reads app settings in one SharedPreferences file, named by the constructor argument
 * and reopened in private mode on each call. Plain values and string sets go straight in under
 * caller keys. Model objects are turned into JSON with Gson and kept as strings under fixed keys,
 * which the matching getters parse back. Every getter checks the context for null and then returns
 * a fallback, while writers call through it directly. Most writers use commit and a few use apply,
 * and the two logout methods wipe the whole file.
 */
package com.renvovia.dominos.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renvovia.dominos.data.db.model.NotificationProductDeliveryData;
import com.renvovia.dominos.data.db.model.PlaceOrderModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.SmartechOrderModel;
import com.renvovia.dominos.data.db.model.UserSignUp;

import java.util.Set;

public class PrefManager {

    /**
     * Used by every read and write; getters return fallbacks when it is null, but writers and
     * logOut need it non-null.
     */
    private Context context;
    /**
     * Android keeps one SharedPreferences object per file name in a process, so instances built
     * with the same name see each other's writes at once.
     */
    private String prefName;

    public PrefManager(Context context, String prefName) {
        this.context = context;
        this.prefName = prefName;
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, returning
     * nothing, so a failed disk write goes unseen.
     */
    public void put(String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
    /**
     * Sets the same IsUserLogin key that isUserLogin reads; commit writes synchronously on the
     * calling thread and its boolean result is ignored here.
     */
    public void putUserLogin( boolean value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean("IsUserLogin", value)
                .commit();

    }


    public void put(String key, boolean value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .commit();
    }

    public void put(String key, long value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit()
                .putLong(key, value)
                .commit();
    }

    public void put(String key, int value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .commit();
    }
    public void put( String key, Set<String> value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putStringSet(key,value).commit();
    }
    //UserSignUp
    public  void put(UserSignUp object) {
        // The JSON goes under userData, which getUserData parses back into the same class.
        Gson gson = new Gson();
        String json = gson.toJson(object);
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString("userData", json).commit();
    }

    public  void put( SelectedAddress object) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        // The key selectedStoreAdress must stay exactly as written, since getSelectedStoreAddress
        // reads it.
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString("selectedStoreAdress", json).commit();
    }
    /**
     * Passing null stores a null string, which SharedPreferences treats as removing the key, so
     * getNotificationData afterwards reads the empty default and returns null.
     */
    public  void put(NotificationProductDeliveryData notificationProductDeliveryData) {
        if(notificationProductDeliveryData != null) {
            Gson gson = new Gson();
            String json = gson.toJson(notificationProductDeliveryData);
            context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString("notificationDetail", json).commit();
        }else
            context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString("notificationDetail", null).commit();

    }

    public  void putOrderData(PlaceOrderModel placeOrderModel) {
        Gson gson = new Gson();
        String json = gson.toJson(placeOrderModel);
        // Stored under order_data, the key getOrderData reads.
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString("order_data", json).commit();
    }


    public void putSmartechOrderData(SmartechOrderModel object)
    {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        // Unlike the other object writers this uses apply, so the JSON reaches disk in the
        // background.
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().
                putString("SmartechOrderData",json).apply();
    }

    /**
     * A missing key yields the empty default and Gson returns null for empty input, so the result
     * is null both when nothing was saved and when context is null.
     */
    public SmartechOrderModel getSmartechOrderData(){
        if(context!=null) {
            Gson gson = new Gson();
            return gson.fromJson(context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    .getString("SmartechOrderData",""), SmartechOrderModel.class);
        }else
            return null;
    }



    

    /**
     * Uses apply; removing a key that was never set changes nothing.
     */
    public void remove(String key) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit()
                .remove(key)
                .apply();
    }
    public void put(String key, float value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                .edit()
                .putFloat(key, value)
                .commit();
    }

    /**
     * Returns null for an absent key but an empty string when context is null, so callers must
     * handle both.
     */
    public String getString(String key) {
        if (context != null) {
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    .getString(key, null);
        }
        return "";
    }
    /**
     * defaultVal applies only to a missing key; with a null context an empty string comes back
     * instead.
     */
    public String getString(String key, String defaultVal) {
        if (context != null) {
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    .getString(key, defaultVal);
        }
        return "";
    }

    /**
     * False until true is stored under IsUserLogin, and false again after either logout clears the
     * file.
     */
    public boolean isUserLogin() {
        if (context != null) {
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    .getBoolean("IsUserLogin", false);
        }
        return false;
    }
    
    /**
     * clear removes every key in this file, not only login state: user, address, order and
     * notification JSON and all caller keys go too; commit finishes the wipe before returning.
     */
    public void userLogOut() {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.commit();
        }

    }

    public UserSignUp getUserData() {
        if(context!=null) {
            Gson gson = new Gson();
            return gson.fromJson(context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString("userData", ""), UserSignUp.class);
        }else
            return null;

    }
    public SelectedAddress getSelectedStoreAddress() {
        if(context!=null) {
            Gson gson = new Gson();
            return gson.fromJson(context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString("selectedStoreAdress", ""), SelectedAddress.class);
        }else
            return null;

    }


    public NotificationProductDeliveryData getNotificationData() {
        if(context!=null) {
            Gson gson = new Gson();
            return gson.fromJson(context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString("notificationDetail", ""), NotificationProductDeliveryData.class);
        }else
            return null;
    }

    public PlaceOrderModel getOrderData() {
        if(context!=null) {
            Gson gson = new Gson();
            return gson.fromJson(context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString("order_data", ""), PlaceOrderModel.class);
        }else
            return null;
    }

    /**
     * Each typed getter gives its default on a null context or a missing key; SharedPreferences
     * throws ClassCastException if the key holds a value of another type.
     */
    public boolean getBoolean(String key, boolean defaultVal) {
        if (context != null) {
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    .getBoolean(key, defaultVal);
        }
        return defaultVal;
    }

    public long getLong(String key, long dVal) {
        if (context != null) {
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    .getLong(key, dVal);
        }
        return dVal;
    }

    public int getInt(String key, int defaultVal) {
        if (context != null) {
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    .getInt(key, defaultVal);
        }
        return defaultVal;
    }
    public float getFloat(String key, float defaultVal) {
        if (context != null) {
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    .getFloat(key, defaultVal);
        }
        return defaultVal;
    }
    /**
     * SharedPreferences requires that the returned set not be modified; copy it before changing it
     * and store the copy with put.
     */
    public Set<String> getHashSet(String key, Set<String> defaultVal){
        if (context != null) {
            return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    .getStringSet(key, defaultVal);
        }
        return defaultVal;

    }
    /**
     * Same wipe as userLogOut but without its context check, so context must be non-null here.
     */
    public void logOut() {
        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
}
