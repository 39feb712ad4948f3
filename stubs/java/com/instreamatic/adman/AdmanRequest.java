// Stand-in for the Instreamatic Adman SDK (com.instreamatic), which is not served here: only the
// members the app calls. No ad is ever loaded or shown: no event is sent, no current ad exists.
package com.instreamatic.adman;

public class AdmanRequest {

    private AdmanRequest(Builder builder) {
    }

    public static class Builder {
        private Region region;
        private int siteId;
        private int playerId;
        private Type type;

        public Builder setRegion(Region region) {
            this.region = region;
            return this;
        }

        public Builder setSiteId(int siteId) {
            this.siteId = siteId;
            return this;
        }

        public Builder setPlayerId(int playerId) {
            this.playerId = playerId;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public AdmanRequest build() {
            return new AdmanRequest(this);
        }
    }
}
