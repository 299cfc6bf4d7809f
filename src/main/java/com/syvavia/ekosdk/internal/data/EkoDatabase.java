/*
 * Room database stored in the file "eko" with one entity, EkoAccount, at schema version 1. It is
 * kept as a static singleton that init creates and get returns, and it exposes account, API key,
 * push token and push config DAOs.
 */
package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import androidx.room.Database;

import com.syvavia.ekosdk.internal.data.dao.EkoAccountDao;
import com.syvavia.ekosdk.internal.data.dao.EkoApiKeyDao;
import com.syvavia.ekosdk.internal.data.dao.EkoBaiduTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFcmTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoPushConfigDao;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;

@Database(entities = EkoAccount.class, version = 1, exportSchema = false)
public abstract class EkoDatabase extends BaseRoomDatabase {
    private static EkoDatabase ekoDatabase;

    public synchronized static void init(Context context) {
        ekoDatabase = init(context, EkoDatabase.class, "eko", ekoDatabase);
    }

    /**
     * Returns null until init has been called.
     */
    public static EkoDatabase get() {
        return ekoDatabase;
    }

    public abstract EkoAccountDao accountDao();

    public abstract EkoApiKeyDao apiKeyDao();

    public abstract EkoFcmTokenDao fcmTokenDao();

    public abstract EkoPushConfigDao pushConfigDao();

    public abstract EkoBaiduTokenDao baiduTokenDao();
}
