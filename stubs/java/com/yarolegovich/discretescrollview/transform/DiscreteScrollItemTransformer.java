// Stand-in for com.yarolegovich:discrete-scrollview (DiscreteScrollItemTransformer), which no
// registry serves.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {

    /** position: 0 for the centred item, -1 / 1 for an item one item-width before / after it. */
    void transformItem(View item, float position);
}
