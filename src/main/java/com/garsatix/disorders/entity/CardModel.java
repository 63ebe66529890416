/*
 * Immutable card data, an int picture, a title and a folder, exposed only through getters.
 */
package com.garsatix.disorders.entity;

import kotlin.jvm.internal.Intrinsics;

public final class CardModel {

    private final int picture;

    private final String title;

    private final String folder;


    /**
     * Throws on a null title or folder, so those two getters never return null; picture is a
     * primitive and needs no check.
     */
    public CardModel(int picture, String title, String folder) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(folder, "folder");
        this.picture = picture;
        this.title = title;
        this.folder = folder;
    }

    public final String getFolder() {
        return this.folder;
    }

    public final int getPicture() {
        return this.picture;
    }

    public final String getTitle() {
        return this.title;
    }
}
