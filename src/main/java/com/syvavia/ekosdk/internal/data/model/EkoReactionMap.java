package com.syvavia.ekosdk.internal.data.model;

import java.util.HashMap;

/**
 * Reaction name to count.
 */
public class EkoReactionMap extends HashMap<String, Integer> {
}
