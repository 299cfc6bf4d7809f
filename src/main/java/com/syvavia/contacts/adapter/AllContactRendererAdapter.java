/*
 * Lets the renderer-based RecyclerView adapter read a contact collection through an
 * AdapteeCollection wrapper. The wrapper forwards size, get, add, addAll and clear. No copy is
 * kept, so each read sees the collection's contents at that moment. Callers must still notify the
 * adapter after changes, as AllContactsFragment does on Realm updates.
 */
package com.syvavia.contacts.adapter;

import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.ContactCollection;
import com.pedrogomez.renderers.AdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.Collection;

/** Shows a contact collection as it is at each read. */
public class AllContactRendererAdapter extends RVRendererAdapter<Contact> {

    public AllContactRendererAdapter(RendererBuilder<Contact> rendererBuilder, ContactCollection contacts) {
        // The wrapper holds only the contacts reference from the constructor.
        super(rendererBuilder, new AdapteeCollection<Contact>() {
            @Override
            public int size() {
                return contacts.size();
            }

            @Override
            public Contact get(int index) {
                return contacts.get(index);
            }

            @Override
            public boolean add(Contact element) {
                return contacts.add(element);
            }

            @Override
            public boolean addAll(Collection<? extends Contact> elements) {
                return contacts.addAll(elements);
            }

            @Override
            public void clear() {
                contacts.clear();
            }
        });
    }
}
