// Stand-in for the Freshchat SDK's configuration: keeps what it is given.
package com.freshchat.consumer.sdk;

public class FreshchatConfig {

    public String domain;
    public boolean cameraCaptureEnabled;
    public boolean gallerySelectionEnabled;
    public boolean responseExpectationEnabled;

    /**
     * Drops the app ID and key, which the SDK's config keeps.
     */
    public FreshchatConfig(String appId, String appKey) {
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setCameraCaptureEnabled(boolean enabled) {
        cameraCaptureEnabled = enabled;
    }

    public void setGallerySelectionEnabled(boolean enabled) {
        gallerySelectionEnabled = enabled;
    }

    public void setResponseExpectationEnabled(boolean enabled) {
        responseExpectationEnabled = enabled;
    }
}
