package com.mimelix.memory.animals.pojo;

/**
 * One picture of a category: its drawable, the sound played on a match and the sound of its name.
 */
public class MemoryClass {
    private final int id;
    private final int imgId;
    private final int imgSound;
    private final int imgNameSound;

    public MemoryClass(int id, int imgId, int imgSound, int imgNameSound) {
        this.id = id;
        this.imgId = imgId;
        this.imgSound = imgSound;
        this.imgNameSound = imgNameSound;
    }

    public int getImgId() {
        return imgId;
    }

    public int getImgSound() {
        return imgSound;
    }

    public int getImgNameSound() {
        return imgNameSound;
    }
}
