// Stand-in for Realm Java (io.realm.RealmSchema): hands the mediator each model's ColumnInfo.
package io.realm;

import io.realm.internal.ColumnInfo;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RealmSchema {
    private static final Map<Class<? extends RealmModel>, ColumnInfo> INFOS = new ConcurrentHashMap<>();

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return INFOS.computeIfAbsent(clazz, c -> Proxies.mediator().createColumnInfo(c, null));
    }
}
