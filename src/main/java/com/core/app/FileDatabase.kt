/*
 * Stores app data in two places: key/value entries in a private SharedPreferences file named after
 * the app_name string resource, and JSON arrays in files under the cache directory's database
 * folder. Objects are turned to and from JSON with the shared Gson instance. Each list helper
 * reads the whole array through getJSON, changes it in memory and writes it all back through
 * putJSON. A missing or empty file decodes to null and is treated as an empty list.
 */
package com.core.app

import android.content.Context
import com.artifex.mupdf.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollalor.pdf.reader.objs.MyDirectory
import com.sollalor.pdf.reader.objs.MyFile
import java.io.File
import java.lang.reflect.Type

/**
 * One Gson instance shared by every helper here; because it is a var, reassigning it changes
 * serialization for all of them.
 */
var gson = Gson()

fun Context.putData(key:String,value:String){
    val sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.putString(key,value)
    // commit() writes to disk synchronously before returning, unlike apply().
    editor.commit()
}

fun Context.getData(key:String):String{
    val sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
    // A missing key returns the empty string.
    return sharedPreferences.getString(key,"").toString()
}

fun <T> Context.putObject(key:String,obj: T){
    val sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.putString(key,gson.toJson(obj))
    editor.commit()
}

inline fun <reified T> Context.getObject(key:String):T{
    val sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
    // When the key is missing, the JSON {} is parsed, so for a class T an instance with default
    // field values comes back instead of null.
    return gson.fromJson(sharedPreferences.getString(key,"{}").toString(),T::class.java)
}

inline fun <reified T> Context.getObject(key:String,def:T?):T{
    val sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
    // def is serialized and parsed back when the key is missing, so the caller gets a copy of def,
    // and a null def gives null.
    return gson.fromJson(sharedPreferences.getString(key,gson.toJson(def)).toString(),T::class.java)
}

fun Context.putJSON(name: String, json:String){
    // Example: name "recent" maps to <cacheDir>/database/recent.json.
    val file = File(cacheDir.absolutePath + "/database/$name.json" )
    // Creates the database folder on first use; mkdirs returning false because it already exists
    // does no harm here.
    file.parentFile.mkdirs()
    if (!file.exists())
        file.createNewFile()

    // writeText replaces the whole file content.
    file.writeText(json)
}

fun Context.getJSON(name: String):String{
    val file = File(cacheDir.absolutePath + "/database/$name.json" )
    if (!file.exists())
        // The empty string is what the list helpers parse when nothing was saved yet, and Gson
        // decodes it to null.
        return ""
    return file.readText()
}

fun Context.putBoolean(key:String,value:Boolean){
    val sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.putBoolean(key,value)
    editor.commit()
}

fun Context.getBoolean(key:String,def:Boolean):Boolean{
    val sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
    return sharedPreferences.getBoolean(key,def)
}

/**
 * Any exception is caught and ignored, so the caller gets no signal that the row was not stored.
 */
fun <T> Context.insert(name: String, row: T) {
    try {
        val type: Type = object : TypeToken<MutableList<T>>() {}.type
        var data = gson.fromJson<MutableList<T>>(getJSON(name), type)
        if (data == null)
            data = ArrayList<T>()

        data.add(row)

        putJSON(name, gson.toJson(data))
    } catch (e: Exception) {
    }
}

fun Context.remove(name: String,myFile: MyFile) {
    try {
        val type: Type = object : TypeToken<MutableList<MyFile>>() {}.type
        var data = gson.fromJson<MutableList<MyFile>>(getJSON(name), type)
        if (data == null)
            data = ArrayList()

        // Matches by path, so every stored entry with myFile's path is removed, duplicates
        // included.
        data.removeAll {
            return@removeAll it.path == myFile.path
        }

        putJSON(name, gson.toJson(data))
    } catch (e: Exception) {
    }
}

fun Context.remove(name: String,myDirectory: MyDirectory) {
    try {
        val type: Type = object : TypeToken<MutableList<MyDirectory>>() {}.type
        var data = gson.fromJson<MutableList<MyDirectory>>(getJSON(name), type)
        if (data == null)
            data = ArrayList()

        data.removeAll {
            // Directories are matched by name only.
            return@removeAll it.name == myDirectory.name
        }

        putJSON(name, gson.toJson(data))
    } catch (e: Exception) {
    }
}

fun Context.insertDirs(name: String, rows: List<MyDirectory>) {
    try {
        val type: Type = object : TypeToken<MutableList<MyDirectory>>() {}.type
        var data = gson.fromJson<MutableList<MyDirectory>>(getJSON(name), type)
        if (data == null)
            data = ArrayList()

        // Rows are appended with no duplicate check, so adding the same directory twice stores it
        // twice.
        rows.forEach {
            data.add(it)
        }

        putJSON(name, gson.toJson(data))
    } catch (e: Exception) {
    }
}

fun Context.inserts(name: String, rows: List<MyFile>) {
    try {
        val type: Type = object : TypeToken<MutableList<MyFile>>() {}.type
        var data = gson.fromJson<MutableList<MyFile>>(getJSON(name), type)
        if (data == null)
            data = ArrayList()

        rows.forEach {
            data.add(it)
        }

        putJSON(name, gson.toJson(data))
    } catch (e: Exception) {
    }
}

/**
 * The type argument does not affect the output: the file always becomes an empty JSON array.
 */
fun <T> Context.clear(name: String) {
    try {
        putJSON(name, gson.toJson(ArrayList<T>()))
    } catch (e: Exception) {
    }
}
