/*
 * Defines a callback that receives the first and last visible positions of a scrolled window,
 * wrapped in a small value object with value-based equals and hashCode.
 */
package lynx.remix.chat.vm;

public interface IOnWindowScrollListener {

    void windowScrolled(VisiblePositions visiblePositions);

    class VisiblePositions {

        /**
         * Defaults to -1, but the only constructor overwrites both fields, so the default never
         * survives construction.
         */
        private int firstVisible = -1;

        private int lastVisible = -1;

        public VisiblePositions(final int firstVisible, final int lastVisible) {
            this.firstVisible = firstVisible;
            this.lastVisible = lastVisible;
        }

        @Override
        public boolean equals(Object o) {

            if (this == o) {
                return true;
            }

            // Comparing with getClass rather than instanceof means an instance of a subclass is
            // never equal to a VisiblePositions.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            final VisiblePositions that = (VisiblePositions) o;

            if (this.firstVisible != that.firstVisible) {
                return false;
            }

            if (this.lastVisible != that.lastVisible) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Uses the 31-multiplier hash, so positions (2, 5) hash to 31*2+5 = 67, consistent
            // with equals comparing both fields.
            int result = this.firstVisible;
            result = 31 * result + this.lastVisible;
            return result;
        }

        public int getFirstVisible() {
            return this.firstVisible;
        }

        public int getLastVisible() {
            return this.lastVisible;
        }

    }

}
