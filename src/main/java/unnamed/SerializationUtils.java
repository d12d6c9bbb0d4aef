/*
 * Converts Serializable objects to and from byte arrays with Java object streams, logging and
 * swallowing any exception.
 */
package unnamed;

import android.util.Log;


import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializationUtils {

    public static Serializable deserialize(byte[] bytes) {
        Object object = null;
        try {
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(bytes);
            ObjectInputStream objectInputStream = new ObjectInputStream(byteInputStream);
            // Failures here, such as corrupt bytes or a class that can't be found, are logged, and
            // the method then returns null.
            object = objectInputStream.readObject();
            byteInputStream.close();
            objectInputStream.close();
        } catch (Exception e) {
            Log.e("SerializationUtils", "deserialize exception = " + e.getMessage());
            e.printStackTrace();
        }

        // An object that was read but isn't Serializable also yields null.
        return object instanceof Serializable ? (Serializable) object : null;
    }


    public static byte[] serialize(Serializable model) {
        // Stays empty if writing fails, so callers get a zero-length array instead of an
        // exception.
        byte[] bytes = new byte[0];
        try {
            ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteOutputStream);

            objectOutputStream.writeObject(model);
            bytes = byteOutputStream.toByteArray();

            byteOutputStream.close();
            objectOutputStream.close();
        } catch (Exception e) {
            Log.e("SerializationUtils", "serialize exception = " + e.getMessage());
            e.printStackTrace();
        }

        return bytes;
    }
}
