// Stand-in for Renderers' com.pedrogomez.renderers.ListAdapteeCollection (see Renderer): an
// AdapteeCollection kept in a list.
package com.pedrogomez.renderers;

import java.util.ArrayList;

public class ListAdapteeCollection<T> extends ArrayList<T> implements AdapteeCollection<T> {
}
