/*
 * Collects seven request settings through a mutable Builder and freezes them into an immutable
 * RequestOptions. Setters return the builder, so calls chain, and build() copies the values as
 * they stand at that moment. The static read methods give the private constructor access to the
 * builder's private fields.
 */
package app.parcel;

import options.NestedOptions;

 public final class RequestOptions {
    private final boolean cacheEnabled;
    private final boolean shuffle;
    private final NestedOptions callback;
    private final int priority;
    private final int maxRetries;
    private final int timeout;
    private final boolean verbose;

    /**
     * Each field is copied once here, so later builder setters do not change an object that is
     * already built. Only the callback reference is shared with the builder.
     */
    private RequestOptions(Builder builder) {
        this.shuffle = Builder.readShuffle(builder);
        this.maxRetries = Builder.readMaxRetries(builder);
        this.timeout = Builder.readTimeout(builder);
        this.verbose = Builder.readVerbose(builder);
        this.priority = Builder.readPriority(builder);
        this.callback = Builder.readCallback(builder);
        this.cacheEnabled = Builder.readCacheEnabled(builder);
    }

    public int getPriority() {
        return this.priority;
    }

    public int getMaxRetries() {
        return this.maxRetries;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public NestedOptions getCallback() {
        return this.callback;
    }

    public boolean getVerbose() {
        return this.verbose;
    }

    public boolean getShuffle() {
        return this.shuffle;
    }

    public final boolean getCacheEnabled() {
        return this.cacheEnabled;
    }


    public static final class Builder {
        private NestedOptions callback;
        private boolean verbose;
        private int maxRetries;
        private boolean shuffle;
        private boolean cacheEnabled;
        private int priority;
        private int timeout;

        /**
         * The constructor sets the defaults shown on the setters; callback is not assigned, so it
         * starts as null.
         */
        public Builder() {
            this.shuffle = false;
            this.maxRetries = -1;
            this.timeout = 0;
            this.verbose = false;
            this.priority = 1;
            this.cacheEnabled = false;
        }

        /**
         * These package-private static readers exist only so the outer constructor can read the
         * builder's fields in one place.
         */
        static int readPriority(Builder builder) {
            return builder.priority;
        }

        static int readMaxRetries(Builder builder) {
            return builder.maxRetries;
        }

        static int readTimeout(Builder builder) {
            return builder.timeout;
        }

        static NestedOptions readCallback(Builder builder) {
            return builder.callback;
        }

        static boolean readVerbose(Builder builder) {
            return builder.verbose;
        }

        static boolean readCacheEnabled(Builder builder) {
            return builder.cacheEnabled;
        }

        static boolean readShuffle(Builder builder) {
            return builder.shuffle;
        }

        /**
         * Can be called repeatedly. Each call returns a new, independent snapshot, so one builder
         * can produce variants: setPriority(2).build() and then setPriority(3).build().
         */
        public RequestOptions build(){
            return new RequestOptions(this);
        }

        /* Default: 1 */
        public Builder setPriority(int priority){
            // No range check is made on any setter: setPriority(-7) or setTimeout(-5) is stored as
            // given.
            this.priority = priority;
            return this;
        }

        /* Default: -1 */
        public Builder setMaxRetries(int maxRetries){
            this.maxRetries = maxRetries;
            return this;
        }

        /* Default: 0 */
        public Builder setTimeout(int timeout){
            this.timeout = timeout;
            return this;
        }

        /* Default: false */
        public Builder setCacheEnabled(boolean useCache){
            this.cacheEnabled = useCache;
            return this;
        }

        /* Default: false */
        public Builder setVerbose(boolean verbose){
            this.verbose = verbose;
            return this;
        }

        /* Default: false */
        public Builder setShuffle(boolean shuffle){
            this.shuffle = shuffle;
            return this;
        }

        /* Default: null */
        public Builder setCallback(NestedOptions callback){
            this.callback = callback;
            return this;
        }
    }
}
