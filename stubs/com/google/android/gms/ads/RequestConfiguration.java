// Stand-in for Google Mobile Ads: request settings.
package com.google.android.gms.ads;

public class RequestConfiguration {

    public Builder toBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder setMaxAdContentRating(String rating) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
