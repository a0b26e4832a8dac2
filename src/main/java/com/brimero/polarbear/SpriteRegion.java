/*
 * Holds four integers that SpriteRegionLoader fills one at a time; a new region starts with all
 * four at zero.
 */
package com.brimero.polarbear;

public class SpriteRegion {
    final SpriteRegionLoader owner;
    int x;
    int y;
    int width;
    int height;
    public SpriteRegion(SpriteRegionLoader o) {
        super();

        owner = o;
        x = 0;
        y = 0;
        width = 0;
        height = 0;
    }

    /**
     * Index 0 to 3 selects x, y, width or height; any other index is ignored.
     */
    public void setField(int fieldIndex, int value) {
        if (fieldIndex == 0)
            x = value;
        if (fieldIndex == 1)
            y = value;
        if (fieldIndex == 2)
            width = value;
        if (fieldIndex == 3)
            height = value;
    }
}
