package com.syvavia.ekosdk;

import java.util.ArrayList;

/**
 * A JSON array of strings.
 */
public class EkoRoles extends ArrayList<String> {
}
