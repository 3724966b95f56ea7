/*
 * Maps JSON text to objects by reflection: parseObject calls a public constructor taking a
 * JSONObject, unless the target directly extends a parameterized ArrayList, in which case the text
 * is read as an array and each element is parsed through parseListObject. Errors are printed,
 * never thrown.
 */
package com.pelvador.vhss.netutils;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VHJSON {

    /**
     * String -> Object
     */
    public static <T> T parseObject(String json, Class<T> valueType) {
        try {
            if (!checkList(valueType)) {
                // getConstructor finds only public constructors, so a target lacking a public
                // JSONObject constructor yields null.
                Constructor<T> constructor = valueType.getConstructor(JSONObject.class);
                constructor.setAccessible(true);
                return constructor.newInstance(new JSONObject(json));
            }
            T o = handleListObject(json, valueType);
            if (o != null) {
                return o;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean checkList(Class valueType) {
        boolean isClassList = false;
        Type clzType = valueType.getGenericSuperclass();
        // Only the direct superclass counts: class Users extends ArrayList<User> is a list, but a
        // subclass of Users is treated as a plain object.
        if (clzType instanceof ParameterizedType) {
            isClassList =
                    ((ParameterizedType) clzType).getRawType().equals(ArrayList.class);
        }
        return isClassList;
    }

    private static <T> T handleListObject(String json, Class<T> valueType)
            throws ClassNotFoundException {
        if (valueType.getGenericSuperclass() instanceof ParameterizedType
                && ((ParameterizedType) valueType.getGenericSuperclass()).getRawType()
                .equals(ArrayList.class)) {
            List list = parseListObject(json,
                    (Class<T>) ((ParameterizedType) (valueType.getGenericSuperclass())).getActualTypeArguments()[0]);
            try {
                Constructor<T> constructor = valueType.getDeclaredConstructor();
                constructor.setAccessible(true);
                T o = constructor.newInstance();
                ((List) o).addAll(list);
                return o;
            } catch (Exception e) {
                e.printStackTrace();
                // If the subclass has no usable no-argument constructor, a plain ArrayList of the
                // elements is returned instead.
                return (T) list;
            }
        } else {
            return null;
        }
    }

    public static <T> List<T> parseListObject(String jsonData, Class<T> classOfT) {
        List<T> result = new ArrayList<T>();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    // An element that fails to parse is added as null; a non-object element makes
                    // optJSONObject return null, and the resulting exception ends the loop,
                    // keeping only earlier elements.
                    T returnObject = parseObject(jsonArray.optJSONObject(i).toString(), classOfT);
                    result.add(returnObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
