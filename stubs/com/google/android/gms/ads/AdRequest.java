// Stand-in for the ad service's request; no ad network is reachable here.
package com.google.android.gms.ads;

import android.location.Location;

/**
 * Carries only the location given to its builder, unlike the Mobile Ads request, which also
 * carries keywords and other targeting.
 */
public final class AdRequest {
    private final Location location;

    private AdRequest(Location location) {
        this.location = location;
    }

    public static final class Builder {
        private Location location;

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(location);
        }
    }

    @Override
    public String toString() {
        return "AdRequest(location=" + location + ")";
    }
}
