// Stand-in for the img.ly PESDK's ly.img.android.pesdk.backend.model.chunk.MultiRect (not served):
// a float rectangle that is cleared when given back with recycle().
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.RectF;

public class MultiRect extends RectF {

    public void recycle() {
        setEmpty();
    }
}
