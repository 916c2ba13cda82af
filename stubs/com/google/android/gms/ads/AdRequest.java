// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on Maven Central: no ad
// network is reached; loads succeed on the main looper with ads that carry no content.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Targeting for one ad request; its text form is what the stand-in loaders log.
 */
public final class AdRequest {

    private final List<String> testDevices;
    private final boolean childDirected;
    private final Map<String, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        testDevices = builder.testDevices;
        childDirected = builder.childDirected;
        networkExtras = builder.networkExtras;
    }

    @Override
    public String toString() {
        return "AdRequest{testDevices=" + testDevices + ", childDirected=" + childDirected
                + ", extras=" + networkExtras + "}";
    }

    public static final class Builder {

        private final List<String> testDevices = new ArrayList<>();
        private boolean childDirected;
        private final Map<String, Bundle> networkExtras = new HashMap<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass.getSimpleName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
