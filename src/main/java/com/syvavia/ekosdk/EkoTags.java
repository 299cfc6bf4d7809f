package com.syvavia.ekosdk;

import java.util.ArrayList;

/**
 * A JSON array of strings.
 */
public class EkoTags extends ArrayList<String> {
}
