/*
 * Converts a File or String into an OkHttp RequestBody for a multipart part, typed
 * multipart/form-data or text/plain.
 */
package com.pelmevia.android.app.obvora.datalayer.actions.body;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Parts of a multipart upload.
 */
public interface RequestBodyProvider<T> {

    RequestBody build(T value);

    RequestBodyProvider<File> FILE = new RequestBodyProvider<File>() {
        @Override
        public RequestBody build(File file) {
            // The body reads the file when it is written, so the file must still exist when the
            // request is sent.
            return RequestBody.create(MediaType.parse("multipart/form-data"), file);
        }
    };

    RequestBodyProvider<String> STRING = new RequestBodyProvider<String>() {
        @Override
        public RequestBody build(String text) {
            return RequestBody.create(MediaType.parse("text/plain"), text);
        }
    };
}
