package com.syvavia.ekosdk;

/**
 * A stored SDK object, known by its server id.
 */
public abstract class EkoObject {

    public abstract String getId();
}
