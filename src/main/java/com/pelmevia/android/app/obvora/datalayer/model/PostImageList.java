/*
 * Binds the images key of a JSON reply into a list of strings; getImages returns that list itself,
 * which is null if the key was missing.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Paths of uploaded post images.
 */
public class PostImageList implements Serializable {

    @JsonProperty("images")
    List<String> mImages;

    public List<String> getImages() {
        return mImages;
    }
}
