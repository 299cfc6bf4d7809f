package com.syvavia.Models;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A Mongo-style id: 4 bytes of seconds, 5 random bytes, 3 bytes of a counter, as 24 hex digits.
 */
public class ObjectId {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long MACHINE = RANDOM.nextLong() & 0xffffffffffL;
    private static final AtomicInteger COUNTER = new AtomicInteger(RANDOM.nextInt());

    private final String hex;

    public ObjectId() {
        hex = String.format("%08x%010x%06x", System.currentTimeMillis() / 1000, MACHINE, COUNTER.getAndIncrement() & 0xffffff);
    }

    public static ObjectId get() {
        return new ObjectId();
    }

    @Override
    public String toString() {
        return hex;
    }
}
