/*
 * Pools up to 80 Rect instances for reuse instead of allocation. Each obtain overload takes a
 * pooled Rect, or a new one when the pool is empty, then overwrites its bounds. Recycle stores a
 * Rect in the first free slot and drops it when all slots are full.
 */
package ly.img.android.pesdk.backend.model.chunk

import android.graphics.Rect

object RectRecycler {

    private var REUSE_COUNT = 80
    private val reusePool = arrayOfNulls<Rect>(REUSE_COUNT)

    @JvmStatic
    fun obtain(left: Int, top: Int, right: Int, bottom: Int): Rect {
        val rect = internalObtain()
        rect.set(left, top, right, bottom)
        return rect
    }

    @JvmStatic
    fun obtain(r: Rect): Rect {
        val rect = internalObtain()
        rect.set(r)
        return rect
    }

    @JvmStatic
    fun obtain(): Rect {
        val rect = internalObtain()
        rect.setEmpty()
        return rect
    }

    @Synchronized
    private fun internalObtain(): Rect {
        // Takes the first non-null slot and clears it so the same Rect is not handed out twice.
        synchronized(reusePool) {
            for (i in 0 until REUSE_COUNT) {
                val rect = reusePool[i]
                if (rect != null) {
                    reusePool[i] = null
                    return rect
                }
            }
        }
        return Rect()
    }


    @JvmStatic
    @Synchronized
    fun recycle(rect: MultiRect) {
        rect.recycle()
    }

    @JvmStatic
    @Synchronized
    fun recycle(rect: Rect) {
        synchronized(reusePool) {
            for (i in 0 until REUSE_COUNT) {
                if (reusePool[i] == null) {
                    reusePool[i] = rect
                    return
                }
            }
        }
    }
}
