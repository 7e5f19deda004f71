/*
 * Stores the access and refresh tokens as strings in a private SharedPreferences file, and each
 * getter returns null until its value has been saved.
 */
package com.alvario.warung.util

import android.content.Context
import android.content.SharedPreferences

class TokenManager(context: Context) {

    private var prefs: SharedPreferences

    init {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun saveToken (token: String){
        val editor = prefs.edit()
        editor.putString(KEY_TOKEN, token)
        // apply writes to disk in the background, whereas the other writes in this class use
        // commit, which blocks until the write is done.
        editor.apply()
    }
    fun getToken(): String? {
        return prefs.getString(KEY_TOKEN, null)
    }

    fun saveRefreshToken (token: String){
        val editor = prefs.edit()
        editor.putString(KEY_REFRESH_TOKEN, token)
        editor.commit()
    }
    fun getRefreshToken(): String? {
        return prefs.getString(KEY_REFRESH_TOKEN, null)
    }


    fun clearToken (){
        val editor = prefs.edit()
        editor.remove(KEY_TOKEN)
        editor.commit()
    }

    fun clearAllTokens (){
        val editor = prefs.edit()
        // clear removes every key in this preferences file, not only the two token keys.
        editor.clear()
        editor.commit()
    }

    companion object {
        private const val PREFS_NAME = "AuthToken"
        private const val KEY_TOKEN = "token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
    }

}
