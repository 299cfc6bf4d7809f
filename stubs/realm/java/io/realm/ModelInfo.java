// Stand-in for Realm Java: what the in-memory store knows of one model class, read by reflection
// (the fields Realm would store, the @PrimaryKey field, links and @LinkingObjects backlinks).
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModelInfo {
    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<? extends RealmModel> clazz;
    final List<Field> fields = new ArrayList<>();
    final List<Field> links = new ArrayList<>();
    final List<Field> backlinks = new ArrayList<>();
    private final Map<String, Field> byName = new HashMap<>();
    Field pk;

    @SuppressWarnings("unchecked")
    private ModelInfo(Class<?> c) {
        clazz = (Class<? extends RealmModel>) c;
        for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                if (f.isAnnotationPresent(LinkingObjects.class)) {
                    backlinks.add(f);
                    continue;
                }
                fields.add(f);
                byName.putIfAbsent(f.getName(), f);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    // If a class has a second @PrimaryKey field, whichever is met last becomes the
                    // key here, while Realm's annotation processor rejects a class with more than
                    // one.
                    pk = f;
                }
                if (RealmModel.class.isAssignableFrom(f.getType()) || f.getType() == RealmList.class) {
                    links.add(f);
                }
            }
        }
    }

    static ModelInfo of(Class<?> c) {
        return CACHE.computeIfAbsent(c, ModelInfo::new);
    }

    static ModelInfo of(Object o) {
        return of(o instanceof RealmObjectProxy ? o.getClass().getSuperclass() : o.getClass());
    }

    Field field(String name) {
        Field f = byName.get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
        }
        return f;
    }

    static Object get(Object o, Field f) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object o, Field f, Object v) {
        // A null meant for a primitive field is dropped and the old value stays, while Realm's
        // JSON import throws for null on a non-nullable field.
        if (v == null && f.getType().isPrimitive()) {
            return;
        }
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The element class of a RealmList or RealmResults field. */
    static Class<?> elementType(Field f) {
        Type t = f.getGenericType();
        return t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
    }
}
