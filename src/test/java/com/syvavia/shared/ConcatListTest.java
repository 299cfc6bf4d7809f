package com.syvavia.shared;

import static org.junit.Assert.assertEquals;

import com.syvavia.common.collection.ConcatList;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The contact list reads its parts live, one after another, and tells a part which of its rows is read. */
public class ConcatListTest {

  @Test
  public void readsPartsInOrderAndReportsPositionsWithinAPart() {
    List<String> favourites = new ArrayList<>(Arrays.asList("Ann"));
    List<String> colleagues = new ArrayList<>(Arrays.asList("Bob", "Cid"));
    List<Integer> reads = new ArrayList<>();
    ConcatList<CharSequence> list = new ConcatList<>();
    list.concatWith(favourites);
    list.concatWith(colleagues, (part, position) -> reads.add(position));

    assertEquals(3, list.size());
    assertEquals("Ann", list.get(0));
    assertEquals("Cid", list.get(2));
    assertEquals(Arrays.asList(1), reads);

    favourites.add("Amy");
    assertEquals(4, list.size());
    assertEquals("Bob", list.get(2));
    assertEquals(Arrays.asList(1, 0), reads);
  }
}
