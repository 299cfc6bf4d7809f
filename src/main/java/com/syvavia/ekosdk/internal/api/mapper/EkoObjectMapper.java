/*
 * Base for the DTO-to-model mappers: each one implements only the single-object map and inherits a
 * list form and an update.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.google.common.collect.Lists;

import java.util.List;

public interface EkoObjectMapper<P, O> {

    O map(P dto);

    default List<O> map(List<P> dtos) {
        // Lists.transform returns a lazy view; copying it into a new list maps each element once,
        // here, instead of on every read.
        return Lists.newArrayList(Lists.transform(dtos, this::map));
    }

    default O update(O object, O changedObject) {
        return changedObject;
    }
}
