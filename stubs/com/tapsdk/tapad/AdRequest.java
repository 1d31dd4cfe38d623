// Stand-in for TapAd (not rebuilt): an ad request.
package com.tapsdk.tapad;

public class AdRequest {

    int spaceId;
    String extra1;

    public static class Builder {

        private final AdRequest request = new AdRequest();

        public Builder withSpaceId(int spaceId) { request.spaceId = spaceId; return this; }
        public Builder withExtra1(String extra1) { request.extra1 = extra1; return this; }
        public AdRequest build() { return request; }
    }
}
