// Stand-in for the unavailable Firestore object mapping: converts objects to stored maps and back
// by reflection on their fields (or setters), by field name.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DocumentMapper {
    private DocumentMapper() {
    }

    /** The argument of set(): a Map or a plain object, turned into a document map. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toDocument(Object data) {
        Object value = toValue(data);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Document data must be a map or an object, not " + data);
        }
        return (Map<String, Object>) value;
    }

    /**
     * Converts a value to its stored form: null, String, Boolean, Long, Double, Timestamp,
     * FieldValue, DocumentReference, List or Map. Enums become their names, other objects maps of
     * their fields.
     */
    static Object toValue(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof FieldValue
                || value instanceof DocumentReference) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Map keys must be strings: " + entry.getKey());
                }
                out.put((String) entry.getKey(), toValue(entry.getValue()));
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                out.add(toValue(item));
            }
            return out;
        }
        // Arrays are stored here as lists. Firestore's own mapper rejects arrays with an error
        // asking for lists instead.
        if (value.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                out.add(toValue(Array.get(value, i)));
            }
            return out;
        }
        if (value.getClass().getName().startsWith("java.")) {
            throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
        }
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            // Every instance field is written, private ones included. Firestore's own mapper
            // serializes only public fields and getters, and it honours @Exclude and
            // @PropertyName, which this code ignores.
            for (Field field : fields(value.getClass())) {
                field.setAccessible(true);
                out.put(field.getName(), toValue(field.get(value)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot read " + value.getClass().getName(), e);
        }
        return out;
    }

    /** Builds a cls from stored data: no-arg constructor, then a setter or field per key. */
    static <T> T toObject(Map<String, Object> data, Class<T> cls) {
        return cls.cast(convert(data, cls));
    }

    /** A deep copy of a stored value, so callers can't change the store through it. */
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) {
                out.add(copy(item));
            }
            return out;
        }
        return value;
    }

    /** The stored value at a field path ("a.b" reaches into nested maps), or null. */
    static Object valueAt(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String part : fieldPath.split("\\.")) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
    }

    /** Equality as queries see it: numbers compare by value, so 1 equals 1.0. */
    static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Long && b instanceof Long) {
                return a.equals(b);
            }
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type) {
        if (type instanceof WildcardType) {
            return convert(value, ((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return convert(value, ((TypeVariable<?>) type).getBounds()[0]);
        }
        if (value == null) {
            return null;
        }
        Class<?> raw = rawClass(type);
        if (raw == Object.class) {
            return copy(value);
        }
        if (raw == String.class) {
            return cast(value, String.class, type);
        }
        if (raw == int.class || raw == Integer.class) {
            // A Long outside the int range wraps silently through intValue() here. Firestore's own
            // mapper throws for a value outside the 32-bit range instead.
            return cast(value, Number.class, type).intValue();
        }
        if (raw == long.class || raw == Long.class) {
            return cast(value, Number.class, type).longValue();
        }
        if (raw == double.class || raw == Double.class) {
            return cast(value, Number.class, type).doubleValue();
        }
        if (raw == float.class || raw == Float.class) {
            return cast(value, Number.class, type).floatValue();
        }
        if (raw == short.class || raw == Short.class) {
            return cast(value, Number.class, type).shortValue();
        }
        if (raw == byte.class || raw == Byte.class) {
            return cast(value, Number.class, type).byteValue();
        }
        if (raw == boolean.class || raw == Boolean.class) {
            return cast(value, Boolean.class, type);
        }
        if (raw.isEnum()) {
            return Enum.valueOf((Class) raw, cast(value, String.class, type));
        }
        if (raw == Date.class && value instanceof Timestamp) {
            return ((Timestamp) value).toDate();
        }
        if (value instanceof List && raw.isAssignableFrom(ArrayList.class)) {
            Type itemType = typeArgument(type, 0);
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) {
                out.add(convert(item, itemType));
            }
            return out;
        }
        if (value instanceof List && raw.isAssignableFrom(LinkedHashSet.class)) {
            Type itemType = typeArgument(type, 0);
            Set<Object> out = new LinkedHashSet<>();
            for (Object item : (List<?>) value) {
                out.add(convert(item, itemType));
            }
            return out;
        }
        if (value instanceof Map && raw.isAssignableFrom(LinkedHashMap.class)) {
            Type valueType = typeArgument(type, 1);
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.put((String) entry.getKey(), convert(entry.getValue(), valueType));
            }
            return out;
        }
        if (value instanceof Map && !raw.isInterface() && !raw.isArray() && !Modifier.isAbstract(raw.getModifiers())) {
            return populate(newInstance(raw), (Map<String, Object>) value);
        }
        if (raw.isInstance(value)) {
            return value;
        }
        throw new IllegalArgumentException("Cannot convert " + value.getClass().getName() + " to " + type.getTypeName());
    }

    private static <T> T cast(Object value, Class<T> cls, Type target) {
        if (!cls.isInstance(value)) {
            throw new IllegalArgumentException("Cannot convert " + value.getClass().getName() + " to " + target.getTypeName());
        }
        return cls.cast(value);
    }

    private static Object newInstance(Class<?> cls) {
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(cls.getName() + " has no no-argument constructor", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + cls.getName(), e);
        }
    }

    /** Sets each key through a public setter if there is one, otherwise the field of that name. Unknown keys and nulls are skipped. */
    private static Object populate(Object target, Map<String, Object> data) {
        Class<?> cls = target.getClass();
        try {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String name = entry.getKey();
                if (entry.getValue() == null || name.isEmpty()) {
                    continue;
                }
                Method setter = setter(cls, name);
                if (setter != null) {
                    setter.invoke(target, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                // A key with no setter and no field of that name is dropped silently. Firestore's
                // own mapper logs a warning for it unless the class is annotated
                // @IgnoreExtraProperties.
                for (Field field : fields(cls)) {
                    if (field.getName().equals(name)) {
                        field.setAccessible(true);
                        field.set(target, convert(entry.getValue(), field.getGenericType()));
                        break;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot fill " + cls.getName() + " from " + data, e);
        }
        return target;
    }

    private static Method setter(Class<?> cls, String name) {
        String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(setterName) && method.getParameterCount() == 1 && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    /** Instance fields of cls and its superclasses, skipping static, transient and compiler-made ones. */
    private static List<Field> fields(Class<?> cls) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && field.getName().indexOf('$') < 0) {
                    out.add(field);
                }
            }
        }
        return out;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Object[].class;
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) {
                return arguments[index];
            }
        }
        return Object.class;
    }
}
