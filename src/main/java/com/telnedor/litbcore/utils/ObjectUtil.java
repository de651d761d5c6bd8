/*
 * Converts Serializable objects to Base64 text through Java serialization and back, so they can be
 * kept as strings. Both directions print the stack trace and return null when serialization fails.
 */
package com.telnedor.litbcore.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class ObjectUtil {

    // 读取一个对象并返回
    public static <T> T toObject(String val, Class<T> type) {
        // Base64.decode throws IllegalArgumentException on malformed input, and that is not caught
        // here.
        byte[] base64Bytes = Base64.decode(val, Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
            Object object = ois.readObject();
            // The cast is unchecked, so a stored object of another class only fails with
            // ClassCastException where the caller uses the result.
            return ((T) object);
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                bais.close();
                if (ois != null) ois.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    // 将对象转化为字符串的格式
    public static <T> String toString(T target) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            // A target that is not Serializable throws NotSerializableException, an IOException,
            // and the method yields null.
            oos.writeObject(target);
            byte[] bytes = baos.toByteArray();
            // Base64.DEFAULT inserts line breaks into long output; toObject decodes with the same
            // flag.
            return new String(Base64.encode(bytes, Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
