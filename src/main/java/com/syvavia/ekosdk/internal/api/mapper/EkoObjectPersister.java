/*
 * Applies a list of server DTOs to local storage by writing only what differs. The DTOs are mapped
 * to objects, the stored rows with the same ids are loaded in one query, and each incoming object
 * is sorted into an insert list or an update list. The subclass persisters call this inside their
 * own transactions and then write their related rows.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.EkoObject;
import com.syvavia.ekosdk.internal.api.dto.EkoObjectDto;
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao;
import com.github.davidmoten.guavamini.Objects;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

abstract class EkoObjectPersister {

    private static final String TAG = EkoObjectPersister.class.getName();

    static <P extends EkoObjectDto, O extends EkoObject> void persistChanges(List<P> objectDtos,
                                                                             EkoObjectMapper<P, O> ekoObjectMapper,
                                                                             EkoObjectDao<O> objectDao) {
        // Ids come from the mapped objects, so the lookup below uses whatever id each object
        // reports.
        List<O> objectList = ekoObjectMapper.map(objectDtos);
        // Guava's uniqueIndex throws IllegalArgumentException if the DAO returns two rows with the
        // same id.
        Map<String, O> localObjects = Maps.uniqueIndex(objectDao.getByIdsNow(Lists.transform(objectList, EkoObject::getId)), EkoObject::getId);
        List<O> objectsToInsert = Lists.newArrayList();
        List<O> objectsToUpdate = Lists.newArrayList();
        for (O objectFromNetwork : objectList) {
            String id = objectFromNetwork.getId();
            O existingObject = localObjects.get(id);
            // If the same new id appears twice in the input, both copies go into the insert list,
            // because the map is only read here.
            if (!localObjects.containsKey(id)) {
                Timber.tag(TAG).i("new object: id: %s objectFromNetwork: %s", id, objectFromNetwork);
                objectsToInsert.add(objectFromNetwork);
            } else if (!Objects.equal(objectFromNetwork, existingObject)) {
                // The mapper's update merges the stored and incoming objects; the merged result is
                // what gets written, not the raw network object.
                O changedObject = ekoObjectMapper.update(existingObject, objectFromNetwork);
                Timber.tag(TAG).i("object changed: id: %s changedObject: %s", id, changedObject);
                objectsToUpdate.add(changedObject);
            }
        }
        // Empty lists skip the DAO call, so an empty input performs only the single lookup.
        if (!objectsToInsert.isEmpty()) {
            objectDao.insert(objectsToInsert);
        }

        if (!objectsToUpdate.isEmpty()) {
            objectDao.update(objectsToUpdate);
        }
    }
}
