// Stand-in for com.yarolegovich:discrete-scrollview (DSVOrientation), which no registry serves.
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
