package com.syvavia.ekosdk;

import java.util.ArrayList;

/**
 * A JSON array of strings.
 */
public class EkoPermissions extends ArrayList<String> {
}
