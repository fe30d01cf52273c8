package com.mimelix.memory.animals.pojo;

import android.widget.ImageView;

/**
 * A turned card: its view and its column and row in the board.
 */
public class Card {
    public ImageView button;
    public int x;
    public int y;

    public Card(ImageView button, int x, int y) {
        this.button = button;
        this.x = x;
        this.y = y;
    }
}
