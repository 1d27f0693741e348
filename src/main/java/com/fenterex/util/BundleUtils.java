/*
 * Converts a Bundle to and from a Java-serialized HashMap of String to Serializable, stored either
 * in a file or in a byte array. Values that are not Serializable, null values included, are
 * dropped with a log line. The readers accept only a HashMap and rebuild the Bundle with
 * putSerializable. Any other stored object, and any IO or class-loading exception, gives null.
 * Writers print exceptions and return null only when an argument is null.
 */
package com.fenterex.util;

import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

import org.apache.commons.io.output.ByteArrayOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BundleUtils {

    private static final Logger log = LoggerFactory.getLogger(BundleUtils.class);

    public static File writeSerializableBundleToFile(Bundle bundle, File file) {

        // A null bundle or file returns null without touching the disk.
        if(bundle != null && file !=null) {

            HashMap<String, Serializable> map = toSerializableMap(bundle);

            try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                 ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                        fileOutputStream)) {
                // The writer closes the streams automatically. After a write failure the same file
                // is still returned, so getting a file back does not prove it was written.
                objectOutputStream.writeObject(map);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return file;
        } else {
            return null;
        }

    }

    private static HashMap<String, Serializable> toSerializableMap(Bundle bundle) {
        HashMap<String, Serializable> map =  new HashMap<String, Serializable>();
        Set<String> keys = bundle.keySet();
        for(String key : keys) {
            Object obj = bundle.get(key);
            // null is not an instance of Serializable, so keys mapped to null are dropped as well.
            if(obj instanceof Serializable) {
                map.put(key, (Serializable)obj);
            } else {
                log.info("BUNDLE CONTAINS NON-SERIALIZABLE:" + obj + "     DROPPING");
            }
        }
        return map;
    }

    public static byte[] serializableBundleToBytes(Bundle bundle) {

        if(bundle != null ) {

            HashMap<String, Serializable> map = toSerializableMap(bundle);
            try {

                ByteArrayOutputStream byteArrayOutputStream =
                        new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                        byteArrayOutputStream);
                objectOutputStream.writeObject(map);

                // The bytes are the full serialized map, and only getSerializableBundleFromBytes
                // reads this format back.
                return byteArrayOutputStream.toByteArray();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A serialization failure returns null, the same as a null bundle.
            return null;
        } else {
            return null;
        }

    }

    public static Bundle getSerializableBundleFromBytes(byte[] bytes){

        if(bytes == null) {
            return null;
        }

        HashMap<String, Serializable> map = null;

        try{

            ByteArrayInputStream byteArrayInputStream =
                    new ByteArrayInputStream(bytes);

            ObjectInputStream objectInputStream
                    = new ObjectInputStream(byteArrayInputStream);

            Object obj = objectInputStream.readObject();
            // Only a HashMap is accepted. Any other deserialized object returns null at once,
            // after logging.
            if(obj instanceof HashMap) {
                // Unchecked cast. The map's keys and values are not checked here, so the loop
                // below trusts them.
                map = (HashMap<String, Serializable>) obj;
            } else {
               log.error("Failure trying to read bundle that was not serialized by sister method");
                return null;
            }


        }catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        Bundle bundle=null;
        // After an exception map stays null, so the result is null. An empty stored map gives an
        // empty Bundle, not null.
        if(null != map){
            bundle = new Bundle();
            Set<String> keys = map.keySet();
            for(String key : keys) {
                // Every value goes back in through putSerializable, whatever put method first
                // stored it.
                bundle.putSerializable(key ,map.get(key));
            }
        }

        return bundle;
    }

    public static Bundle getSerializableBundleFromFile(File file){

        if(file == null) {
            return null;
        }

        HashMap<String, Serializable> map = null;

        // Only the FileInputStream is named in try-with-resources. A missing file is caught and
        // gives null.
        try (FileInputStream fis = new FileInputStream(file)) {

            ObjectInputStream objectInputStream
                    = new ObjectInputStream(fis);

            Object obj = objectInputStream.readObject();
            if(obj instanceof HashMap) {
                map = (HashMap<String, Serializable>) obj;
            } else {
                log.error("Failure trying to read bundle that was not serialized by sister method");
                return null;
            }

        }catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        Bundle bundle=null;
        // Same rebuild as the byte-array reader: null after a failure, an empty Bundle for an
        // empty stored map.
        if(null != map){
            bundle = new Bundle();
            Set<String> keys = map.keySet();
            for(String key : keys) {
                bundle.putSerializable(key ,map.get(key));
            }
        }

        return bundle;
    }
}
