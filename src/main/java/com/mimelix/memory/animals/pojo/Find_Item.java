package com.mimelix.memory.animals.pojo;

import android.widget.ImageView;

/**
 * A cell of the find-the-items board. x is the value id / 100 gives back, y the value id % 100.
 */
public class Find_Item {
    private final int x;
    private final int y;
    private final ImageView view;

    public Find_Item(int x, int y, ImageView view) {
        this.x = x;
        this.y = y;
        this.view = view;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public ImageView getView() {
        return view;
    }
}
