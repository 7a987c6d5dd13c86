/*
 * A mutable holder for one sticker's drawable id. StickerAdapter reads it when binding.
 */
package models;

/**
 * A sticker in the grid: its drawable resource id.
 */
public final class ResourceRef {
    public int resourceId;
}
