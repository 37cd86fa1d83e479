/*
 * Immutable settings for a crouton, made through Builder. The display time defaults to 3000 ms,
 * and both animation resource ids default to 0, which Crouton treats as no animation. DEFAULT is a
 * shared instance with those values.
 */
package com.quavalin.hazukigames.components;

/**
 * How long a crouton stays (ms) and which animations (0 = none) bring it in and out.
 */
public class Configuration {
    public static final int DURATION_DEFAULT = 3000;
    public static final Configuration DEFAULT = new Builder().build();

    /**
     * Counted from the end of the in animation, because Crouton adds the in animation's duration
     * to this value.
     */
    final int durationInMilliseconds;
    final int inAnimationResId;
    final int outAnimationResId;

    private Configuration(Builder builder) {
        durationInMilliseconds = builder.duration;
        inAnimationResId = builder.inAnimation;
        outAnimationResId = builder.outAnimation;
    }

    public static class Builder {
        private int duration = DURATION_DEFAULT;
        private int inAnimation;
        private int outAnimation;

        public Builder setDuration(int milliseconds) {
            duration = milliseconds;
            return this;
        }

        public Builder setInAnimation(int animResource) {
            inAnimation = animResource;
            return this;
        }

        public Builder setOutAnimation(int animResource) {
            outAnimation = animResource;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
