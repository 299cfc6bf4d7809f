// Stand-in for the data-binding runtime's androidx.databinding.BaseObservable (databinding-runtime
// is not served): keeps property-change callbacks and notifies them.
package androidx.databinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A callback added twice is kept and notified twice here, unlike the data-binding runtime, which
 * keeps one copy.
 */
public class BaseObservable implements Observable {

    private static final int ALL_PROPERTIES = 0;

    private final List<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyChange() {
        notifyPropertyChanged(ALL_PROPERTIES);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
