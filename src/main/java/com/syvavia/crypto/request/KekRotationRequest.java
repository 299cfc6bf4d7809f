/*
 * Rotates the KEK once it is more than 25 days old. It opens a Realm from KMS's configuration and
 * reads the first KEK and all DEKs. When rotation is due, it re-wraps each DEK under a new KEK and
 * swaps them in within one transaction. Errors cancel any open transaction and are rethrown, and
 * the Realm is closed whenever it was opened.
 */
package com.syvavia.crypto.request;

import com.anotherdev.android.robospice.request.Cacheable;
import com.syvavia.crypto.kms.DEK;
import com.syvavia.crypto.kms.KEK;
import com.syvavia.crypto.kms.KMS;
import com.octo.android.robospice.request.SpiceRequest;

import io.realm.Realm;
import io.realm.RealmResults;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class KekRotationRequest extends SpiceRequest<Void> implements Cacheable {

    /**
     * 25 days is 2,160,000,000 ms.
     */
    private static final long KEY_ROTATION_CYCLE_IN_MILLIS = TimeUnit.MILLISECONDS.convert(25, TimeUnit.DAYS);

    public KekRotationRequest() {
        super(Void.class);
        setAggregatable(true);
    }

    @Override
    public String getCacheKey() {
        // The fixed class name makes all instances share one cache key.
        return KekRotationRequest.class.getName();
    }

    @Override
    public long getCacheDurationInMillis() {
        return -1;
    }

    @Override
    public boolean isAcceptingDirtyCache() {
        return false;
    }

    private static boolean needNewKek(KEK kek) {
        if (kek != null) {
            long lastUpdated = kek.getCreated();
            long now = System.currentTimeMillis();
            // The age must be strictly greater than the cycle. A KEK made 26 days ago
            // (2,246,400,000 ms) rotates, one exactly 25 days old does not, and a missing KEK
            // never does.
            if (KEY_ROTATION_CYCLE_IN_MILLIS < now - lastUpdated) {
                return true;
            }
        }
        return false;
    }

    private static void rotateKek(final Realm realm, RealmResults<DEK> deks) throws GeneralSecurityException {
        final KMS kms = KMS.get();
        KEK newKek = KMS.newKek();
        byte[] newRawKek = KMS.decryptKey(KMS.getMek(), newKek.getEncryptedKey());
        ArrayList<DEK> newDeks = new ArrayList<>();
        // Every DEK is re-wrapped before the transaction opens, so a failure here leaves the
        // stored keys untouched.
        for (DEK dek : deks) {
            byte[] oldRawDek = kms.getDek(dek.getId());
            DEK newDek = kms.newDek(dek.getId(), newRawKek, oldRawDek);
            newDeks.add(newDek);
            Timber.d("%s old: %s", dek.getId(), dek.getEncryptedKey());
            Timber.d("%s new: %s", newDek.getId(), newDek.getEncryptedKey());
        }
        realm.beginTransaction();
        kms.clearCache();
        // All KEK rows are removed, leaving the new one as the only KEK, and the new DEKs replace
        // stored rows with the same primary key.
        realm.delete(KEK.class);
        realm.copyToRealmOrUpdate(newKek);
        realm.copyToRealmOrUpdate(newDeks);
        realm.commitTransaction();
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        Realm realm = null;
        try {
            realm = Realm.getInstance(KMS.getRealmConfig());

            KEK kek = realm.where(KEK.class).findFirst();
            RealmResults<DEK> deks = realm.where(DEK.class).findAll();

            if (needNewKek(kek)) {
                Timber.w("Start KEK rotation");
                rotateKek(realm, deks);
            } else {
                Timber.i("No need to rotate KEK");
            }

        } catch (Exception e) {
            Timber.e(e, "");
            // Rolls back a half-done swap, so the KEK deletion is not kept without the new keys.
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw e;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return null;
    }
}
