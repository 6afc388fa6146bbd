// Stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

public class RequestConfiguration {

    private String maxAdContentRating;

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }

    public Builder toBuilder() {
        return new Builder().setMaxAdContentRating(maxAdContentRating);
    }

    public static class Builder {

        private final RequestConfiguration configuration = new RequestConfiguration();

        public Builder setMaxAdContentRating(String rating) {
            configuration.maxAdContentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            // Returns one shared object per builder, unlike the library, which builds a new one.
            return configuration;
        }
    }
}
