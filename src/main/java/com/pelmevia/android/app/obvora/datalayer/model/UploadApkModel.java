/*
 * Binds the newest version record from JSON: version, change log, force flag and download URL, all
 * strings and read-only after binding.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Newest app version. force_release "1" means the update is forced.
 */
public class UploadApkModel implements Serializable {

    @JsonProperty("version")
    String version;

    @JsonProperty("changelog")
    String changelog;

    /**
     * A string, so test it with "1" using equals.
     */
    @JsonProperty("force_release")
    String force_release;

    @JsonProperty("download_url")
    String download_url;

    public String getVersion() {
        return version;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getForce_release() {
        return force_release;
    }

    public String getDownload_url() {
        return download_url;
    }
}
