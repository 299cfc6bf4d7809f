// Stand-in for Realm Java: the per-model work of Realm's generated proxies, done once for every
// model by reflection. The generated proxies (target/generated-sources/realm) delegate here.
package io.realm;

import android.util.Base64;
import android.util.JsonReader;
import io.realm.annotations.LinkingObjects;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Proxies {
    private static RealmProxyMediator mediator;

    private Proxies() {
    }

    static synchronized RealmProxyMediator mediator() {
        if (mediator == null) {
            try {
                Constructor<?> c = Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor();
                c.setAccessible(true);
                mediator = (RealmProxyMediator) c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("The Realm module mediator is missing", e);
            }
        }
        return mediator;
    }

    /** A new managed object, stored at once (a proxy made through the mediator). */
    static <E extends RealmModel> E newManaged(Realm realm, Class<E> clazz, Object key) {
        E o = detachedProxy(realm, clazz);
        ModelInfo mi = ModelInfo.of(clazz);
        if (mi.pk != null) {
            ModelInfo.set(o, mi.pk, key);
        }
        Map<RealmModel, RealmObjectProxy> cache = new IdentityHashMap<>();
        for (Field f : mi.links) {
            ModelInfo.set(o, f, managed(realm, f, ModelInfo.get(o, f), true, cache));
        }
        for (Field f : mi.backlinks) {
            Class<?> source = ModelInfo.elementType(f);
            Field link = ModelInfo.of(source).field(f.getAnnotation(LinkingObjects.class).value());
            ModelInfo.set(o, f, new RealmResults<>(realm, source, () -> realm.store.snapshot(source), x -> {
                Object v = ModelInfo.get(x, link);
                return v == o || v instanceof RealmList && ((RealmList<?>) v).items.stream().anyMatch(e -> e == o);
            }, null));
        }
        realm.store.add(mi, o);
        return o;
    }

    /** A proxy bound to the realm but not stored (the mediator's newInstance). */
    static <E extends RealmModel> E detachedProxy(Realm realm, Class<E> clazz) {
        return mediator().newInstance(clazz, realm, null, realm.getSchema().getColumnInfo(clazz), false,
                Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObject) object).realm.store == realm.store) {
            return object;
        }
        RealmObjectProxy done = cache.get(object);
        if (done != null) {
            return (E) done;
        }
        ModelInfo mi = ModelInfo.of(object);
        Object key = mi.pk == null ? null : ModelInfo.get(object, mi.pk);
        E target = mi.pk == null ? null : (E) realm.store.byKey(mi.clazz, key);
        if (target != null && !update) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
        }
        if (target == null) {
            target = newManaged(realm, (Class<E>) mi.clazz, key);
        }
        cache.put(object, (RealmObjectProxy) target);
        for (Field f : mi.fields) {
            if (f != mi.pk) {
                ModelInfo.set(target, f, managed(realm, f, ModelInfo.get(object, f), update, cache));
            }
        }
        return target;
    }

    /** A managed object's list field is never null. */
    private static Object managed(Realm realm, Field f, Object v, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return managed(realm, v == null && f.getType() == RealmList.class ? new RealmList<>() : v, update, cache);
    }

    /** A field value as a managed object holds it: linked objects and lists are copied into the realm. */
    static Object managed(Realm realm, Object v, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (v instanceof RealmModel) {
            return mediator().copyOrUpdate(realm, (RealmModel) v, update, cache, Collections.emptySet());
        }
        if (v instanceof RealmList) {
            RealmList<Object> l = new RealmList<>();
            for (Object e : (RealmList<?>) v) {
                l.items.add(managed(realm, e, update, cache));
            }
            l.realm = realm;
            return l;
        }
        return v instanceof byte[] ? ((byte[]) v).clone() : v;
    }

    static void insert(Realm realm, RealmModel object, boolean update) {
        copyOrUpdate(realm, object, update, new IdentityHashMap<>());
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects, boolean update) {
        Map<RealmModel, RealmObjectProxy> cache = new IdentityHashMap<>();
        while (objects.hasNext()) {
            copyOrUpdate(realm, objects.next(), update, cache);
        }
    }

    /** An unmanaged deep copy down to maxDepth; deeper links are null. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E detach(E object, int depth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (object == null || depth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(object);
        if (cached != null && cached.minDepth <= depth) {
            return (E) cached.object;
        }
        ModelInfo mi = ModelInfo.of(object);
        E copy;
        if (cached != null) {
            copy = (E) cached.object;
            cached.minDepth = depth;
        } else {
            try {
                Constructor<? extends RealmModel> c = mi.clazz.getDeclaredConstructor();
                c.setAccessible(true);
                copy = (E) c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Cannot copy " + mi.clazz, e);
            }
            cache.put(object, new RealmObjectProxy.CacheData<>(depth, copy));
        }
        for (Field f : mi.fields) {
            Object v = ModelInfo.get(object, f);
            if (v instanceof RealmModel) {
                v = detach((RealmModel) v, depth + 1, maxDepth, cache);
            } else if (v instanceof RealmList) {
                RealmList<Object> l = null;
                if (depth < maxDepth) {
                    l = new RealmList<>();
                    for (Object e : (RealmList<?>) v) {
                        l.items.add(e instanceof RealmModel ? detach((RealmModel) e, depth + 1, maxDepth, cache) : e);
                    }
                }
                v = l;
            } else if (v instanceof byte[]) {
                v = ((byte[]) v).clone();
            }
            ModelInfo.set(copy, f, v);
        }
        return copy;
    }

    /** Creates or, with update, changes the object keyed by the JSON's primary key; absent keys keep their values. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E fromJson(Realm realm, Class<E> clazz, JSONObject json, boolean update) throws JSONException {
        ModelInfo mi = ModelInfo.of(clazz);
        E target = null;
        Object key = null;
        if (mi.pk != null) {
            if (!json.has(mi.pk.getName())) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + mi.pk.getName() + "'.");
            }
            key = scalar(mi.pk.getType(), json.get(mi.pk.getName()));
            target = (E) realm.store.byKey(clazz, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
            }
        }
        if (target == null) {
            target = newManaged(realm, clazz, key);
        }
        for (Field f : mi.fields) {
            if (f != mi.pk && json.has(f.getName())) {
                ModelInfo.set(target, f, fromJson(realm, f, json.get(f.getName()), update));
            }
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private static Object fromJson(Realm realm, Field f, Object v, boolean update) throws JSONException {
        Class<?> type = f.getType();
        if (v == JSONObject.NULL) {
            return type == RealmList.class ? managed(realm, new RealmList<>(), update, null) : null;
        }
        if (RealmModel.class.isAssignableFrom(type)) {
            return mediator().createOrUpdateUsingJsonObject((Class<RealmModel>) type, realm, (JSONObject) v, update);
        }
        if (type == RealmList.class) {
            Class<?> element = ModelInfo.elementType(f);
            JSONArray a = (JSONArray) v;
            RealmList<Object> l = new RealmList<>();
            for (int i = 0; i < a.length(); i++) {
                l.items.add(RealmModel.class.isAssignableFrom(element)
                        ? mediator().createOrUpdateUsingJsonObject((Class<RealmModel>) element, realm, a.getJSONObject(i), update)
                        : scalar(element, a.get(i)));
            }
            l.realm = realm;
            return l;
        }
        return scalar(type, v);
    }

    /** A JSON (or caller's) value as the field type holds it. */
    static Object scalar(Class<?> type, Object v) {
        if (v == null || v == JSONObject.NULL) {
            return null;
        }
        if (type == String.class) {
            return v.toString();
        }
        if (type == boolean.class || type == Boolean.class) {
            // Any text other than true, in any case, becomes false here, while Realm's JSON import
            // reads through getBoolean, which throws for text other than true or false.
            return v instanceof Boolean ? v : Boolean.valueOf(v.toString());
        }
        if (type == byte[].class) {
            return v instanceof byte[] ? v : Base64.decode(v.toString(), Base64.DEFAULT);
        }
        if (type == Date.class) {
            // Only a number or a numeric string becomes a Date here, so other text fails in
            // Long.parseLong, while Realm's JSON import also reads /Date(…)/ and ISO 8601 text.
            return v instanceof Date ? v : new Date(v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString()));
        }
        if (!(v instanceof Number) && !(v instanceof String)) {
            return v;
        }
        Number n = v instanceof Number ? (Number) v : Double.valueOf(v.toString());
        if (type == int.class || type == Integer.class) {
            return n.intValue();
        } else if (type == long.class || type == Long.class) {
            return n.longValue();
        } else if (type == double.class || type == Double.class) {
            return n.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return n.floatValue();
        } else if (type == short.class || type == Short.class) {
            return n.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return n.byteValue();
        }
        return v;
    }

    static <E extends RealmModel> E fromJson(Realm realm, Class<E> clazz, JsonReader reader) throws IOException {
        try {
            return fromJson(realm, clazz, (JSONObject) read(reader), false);
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    private static Object read(JsonReader r) throws IOException, JSONException {
        switch (r.peek()) {
            case BEGIN_OBJECT:
                JSONObject o = new JSONObject();
                r.beginObject();
                while (r.hasNext()) {
                    o.put(r.nextName(), read(r));
                }
                r.endObject();
                return o;
            case BEGIN_ARRAY:
                JSONArray a = new JSONArray();
                r.beginArray();
                while (r.hasNext()) {
                    a.put(read(r));
                }
                r.endArray();
                return a;
            case BOOLEAN:
                return r.nextBoolean();
            case NULL:
                r.nextNull();
                return JSONObject.NULL;
            case NUMBER:
                String s = r.nextString();
                return s.matches("-?\\d+") ? (Object) Long.valueOf(s) : Double.valueOf(s);
            default:
                return r.nextString();
        }
    }
}
