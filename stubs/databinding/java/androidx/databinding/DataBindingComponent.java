// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served): the
// holder of instance binding adapters handed to bindings; this build has none.
package androidx.databinding;

public interface DataBindingComponent {
}
