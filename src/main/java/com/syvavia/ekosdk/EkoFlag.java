package com.syvavia.ekosdk;

/**
 * The server's flag digest of an object (JSON "hashFlag"); the client only stores it.
 */
public class EkoFlag {
}
