package com.syvavia.task.model;

import java.util.ArrayList;

/** The ids added to and removed from a list, as sent to the server. */
public class ArrayListStringDifferentiator {
    private final ArrayList<String> added = new ArrayList<>();
    private final ArrayList<String> removed = new ArrayList<>();

    public ArrayListStringDifferentiator(ArrayList<String> before, ArrayList<String> after) {
        for (String id : after) if (!before.contains(id)) added.add(id);
        for (String id : before) if (!after.contains(id)) removed.add(id);
    }
}
