/*
 * Holds an immutable group of options, an int level and two booleans, created through the nested
 * Builder, which ORs flag bits into the level. Instances compare by value on all three fields.
 */
package gms.api;

import com.google.android.gms.common.internal.q_2;

public class FeatureFlags {
    private final boolean strict;
    private final boolean verbose;
    private final int level;

    public static class Builder {
        private int flags = 0;
        private boolean strict;
        private boolean verbose;

        public FeatureFlags build() {
            return new FeatureFlags(this.flags, this.strict, this.verbose, null);
        }

        public Builder enableVerbose() {
            this.verbose = true;
            return this;
        }

        /**
         * Replaces any earlier value with first, then ORs each extra value in. For example,
         * setFlags(1, 2, 4) yields 7, and a later call starts over rather than adding to it.
         */
        public Builder setFlags(int first, int... more) {
            this.flags = first;
            for (int flag : more) {
                this.flags = flag | this.flags;
            }
            return this;
        }
    }

    // The builder always passes null for the token.
    FeatureFlags(int level, boolean strict, boolean verbose, BuilderToken token) {
        this.level = level;
        this.strict = strict;
        this.verbose = verbose;
    }

    public final int getLevel() {
        return this.level;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    public final boolean isStrict() {
        return this.strict;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeatureFlags)) {
            return false;
        }
        FeatureFlags featureFlags = (FeatureFlags) obj;
        return this.level == featureFlags.level && this.strict == featureFlags.strict && this.verbose == featureFlags.verbose;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances hash alike.
        return q_2.c(this.level, this.strict, this.verbose);
    }
}
